package app.feed.mapper

import app.model.PostRef

/**
 * 投稿からmapとしたアイテムを創出する。
 */
internal class PostMapper {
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
