/*
 * Fills a competitor news post into its detail view holder. The item view gets the post metadata
 * and the body view gets the message. Then one news row is built for each article and added to the
 * list view.
 */
package app.postdetail

import app.feed.binding.PostMetaBinder
import app.feed.postitem.CompetitionNewsItem
import app.feed.postitem.PostTagsHolder
import app.feed.view.PostItemNewsBinder
import app.feed.post.CompetitorNewsPostItem
import app.listeners.PostMessageBinder
import postdetail.MessageViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder

class PostDetailListPostItemBinder(
    postItemHeaderSystemBinder: PostMetaBinder,
    val postDetailMessageBinder: PostMessageBinder,
    val postItemCompetitorNewsItemBinder: PostItemNewsBinder
) {
    fun bindView(
        viewHolder: PostDetailListPostItemViewHolder,
        postItem: CompetitorNewsPostItem
    ) {
        PostMetaBinder.bindPostMeta(PostTagsHolder(viewHolder.itemView), postItem)
        postDetailMessageBinder.bindMessage(MessageViewHolder(viewHolder.bodyView), postItem)
        // Removes the rows of an earlier bind so a reused holder does not stack articles. With no
        // articles the list stays empty.
        viewHolder.listView.removeAllViews()
        postItem.articles.forEach {
            val itemHolder = CompetitionNewsItem.CompetitionNewsHolder(viewHolder.listView)
            // Every row gets the same constant and the post's trackingTag.
            postItemCompetitorNewsItemBinder.bind(itemHolder, it, 160010010, postItem.trackingTag)
            viewHolder.listView.addView(itemHolder.rootView)
        }
    }
}
