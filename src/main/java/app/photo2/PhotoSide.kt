/*
 * The two sides of a photo, FRONT and BACK.
 */
package app.photo2

enum class PhotoSide {
  FRONT, BACK
}
