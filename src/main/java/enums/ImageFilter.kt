/*
 * Lists the image filter choices, none or blur, with no extra data.
 */
package enums

enum class ImageFilter {
    NONE,
    BLUR
}
