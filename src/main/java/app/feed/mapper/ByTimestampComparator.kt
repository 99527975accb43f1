/*
 * Sorts posts by descending timestamp, so newer posts come first.
 */
package app.feed.mapper

import app.model.PostEntity

class ByTimestampComparator<T> : Comparator<PostEntity> {

    override fun compare(o1: PostEntity, o2: PostEntity) = compareValues(o2.timestamp, o1.timestamp)

}
