/*
 * Maps each image size to its two-letter string code.
 */
package enums

enum class ImageSize(val value: String) {
    ORIGINAL("NO"),
    LARGE("NL"),
    MEDIUM("NM"),
    SMALL("NS"),
    THUMBNAIL("NT");

    companion object {
    }
}
