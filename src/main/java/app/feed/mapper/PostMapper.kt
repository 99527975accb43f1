package app.feed.mapper

import app.model.PostRef
import imageloading.LoadableImage
import net.dorviria.R

/**
 * 投稿からmapとしたアイテムを創出する。
 */
class PostMapper {
    /** An article image fetched from its URL; the no-image placeholder shows while it loads and when it fails. */
    data class UrlLink(override val url: String) : LoadableImage {
        override val placeholderImageResId: Int get() = R.drawable.no_image_placeholder
        override val errorImageResId: Int get() = placeholderImageResId
    }

    /** 終了時間の昇順で並べる。 */
    class EndTimeComparator : Comparator<PostRef> {
        /**
         * If getEndTime returns null, compareValues orders that entry before any non-null time.
         */
        override fun compare(first: PostRef, second: PostRef): Int {
            return compareValues(first.endTime, second.endTime)
        }
    }
}
