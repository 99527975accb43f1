/*
 * Two capture modes, SINGLE and DOUBLE, with no properties of their own.
 */
package app.photo2

enum class CaptureMode {
  SINGLE, DOUBLE
}
