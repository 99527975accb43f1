/*
 * An image attached to a memo, with its thumbnail dimensions; buildUrl forms the image address
 * from the image id and a chosen size.
 */
package memo

import app.environment.EnvironmentConfiguration
import net.dorviria.domain.memo.MemoId

data class ImageMemo(
        val imageId: ImageMemoId,
        val memoId: MemoId,
        val thumbnailWidth: Int,
        val thumbnailHeight: Int
) {
    enum class ImageSize {
        S, L
    }

    /**
     * The image id's rawValue goes into the path, and the size name (S or L) becomes the size
     * query value.
     */
    fun buildUrl(environmentConfiguration: EnvironmentConfiguration, size: ImageSize): String {
        return "https://memos.example/personal_memos/image_memos/${imageId.rawValue}/image?size=${size.name}"
    }
}
