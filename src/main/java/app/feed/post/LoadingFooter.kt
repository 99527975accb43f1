/*
 * A feed list entry that marks a loading position and records whether further items follow.
 */
package app.feed.post

data class LoadingFooter(
    override val index: Int,
    val hasNext: Boolean,
) : PostItem(), FeedItem.Indexed {
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
