/*
 * Sorts posts newest first: swapping the arguments to compareValues on sortDate reverses the
 * natural ascending order.
 */
package app.feed

import app.model.PostEntity

/**
 * [PostEntity.sortDate] の降順にソートする [Comparator] 実装。
 */
internal class DescendingDateComparator : Comparator<PostEntity> {
    override fun compare(
        o1: PostEntity,
        o2: PostEntity
    ): Int {
        return compareValues(o2.sortDate, o1.sortDate)
    }
}
