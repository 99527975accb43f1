/*
 * Holds raw image bytes with a width and height; Format appears only in the type, not in any
 * field.
 */
package app.segmentation

class RawImage<Format>(
    val data: ByteArray,
    val width: Int,
    val height: Int,
)
