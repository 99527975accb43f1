/*
 * Wraps the raw Long identifier that ImageMemo puts into its image URL.
 */
package memo

data class ImageMemoId(
        val rawValue: Long
)
