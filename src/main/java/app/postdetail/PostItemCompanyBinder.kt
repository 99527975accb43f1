/*
 * Binds a joined-company news post into the list view holder. The header and message go to their
 * binders. The list container is then rebuilt with one news row per article, each row bound before
 * it is added.
 */
package app.postdetail

import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder
import app.feed.view.PostItemLinkBinder
import app.listeners.PostMessageBinder
import postdetail.MessageViewHolder
import app.feed.post.JoinedCompanyNewsPostItem
import app.feed.binding.PostMetaBinder
import app.feed.postitem.CompetitionNewsItem as NewsItemHolders
import app.feed.postitem.PostTagsHolder

class PostItemCompanyBinder(
    private val postItemHeaderSystemBinder: PostMetaBinder,
    private val postDetailMessageBinder: PostMessageBinder,
    private val postItemJoinedNewsItemBinder: PostItemLinkBinder
) {
    fun bindPostItem(viewHolder: PostDetailListPostItemViewHolder, postItemCompany: JoinedCompanyNewsPostItem) {
        postItemHeaderSystemBinder.bindPostMeta(viewHolder.header.value as PostTagsHolder, postItemCompany)
        postDetailMessageBinder.bindMessage(viewHolder.message.value as MessageViewHolder, postItemCompany)
        
        val listView = viewHolder.listView
        // Clearing first keeps rows from an earlier bind of the same holder from piling up. With
        // no articles the list ends up empty.
        listView.removeAllViews()
        for (article in postItemCompany.articles) {
            val holder = NewsItemHolders.CompetitionNewsSecondHolder(viewHolder.listView)
            // Every row gets the same two numeric ids and the post's trackingTag.
            postItemJoinedNewsItemBinder.bind(holder, article, 160012010, 160012011, postItemCompany.trackingTag)
            viewHolder.listView.addView(holder.rootView)
        }
    }
}
