/*
 * Declares the two values DISPLAY and SHARE, which carry no data.
 */
package app.cardimage

enum class DisplayMode {
  DISPLAY,
  SHARE
}
