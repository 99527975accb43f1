/*
 * Builds a feed list of currently active posts plus one sentinel entry that the implementer
 * creates. withSentinel keeps posts whose start and end window contains the current time, drops
 * existing sentinels, sorts newest first, then appends a fresh sentinel.
 */
package app.feed.mapper

import app.feed.parser.getPostType
import app.feed.post.PostKind
import app.model.PostEntity
import java.util.AbstractList
import java.util.Date

interface PostItemSource {

    fun createSentinel(
        sentinelId: String,
        isFirstSentinel: Boolean,
    ): PostEntity

    /**
     * Zero stands in for an empty list.
     */
    val AbstractList<PostEntity>.firstTimestampOrZero: Long
        get() = firstOrNull()?.timestamp ?: 0L

    fun ArrayList<PostEntity>.withSentinel(
        isFirstSentinel: Boolean,
        sentinelId: String,
    ): List<PostEntity> {
        val now = Date().time
        // Both bounds are exclusive, so a post whose startTime equals now is left out.
        val inPeriod = filter { it.startTime < now && now < it.endTime }
        val candidate = inPeriod
            .filter { it.getPostType() != PostKind.SENTINEL }
            .sortedWith(ByTimestampComparator<PostEntity>())

        val sentinel = createSentinel(sentinelId, isFirstSentinel)
        // Both branches append the sentinel at the end; the first returns the mutable list itself,
        // the second a read-only copy.
        val result = if (isFirstSentinel) {
            candidate.toMutableList().apply {
                add(sentinel)
            }
        } else {
            candidate.toMutableList().apply {
                add(size, sentinel)
            }.toList()
        }
        return result
    }

}
