/*
 * Binds a trend news post detail: the message and title first, then one article view for each
 * article in the post. A single listener object is shared by all of this post's articles. It logs
 * article clicks, link clicks and selected actions with fixed index ids. The selected-action log
 * also adds a props JSON built from the article id and the post's tracking tag.
 */
package app.postdetail

import androidx.compose.runtime.internal.StabilityInferred
import app.feed.binding.TitleBinder
import app.feed.view.TrendNewsArticleBinder
import app.feed.view.TrendNewsActionListener
import app.actionlog.articlePropsJson
import app.actionlog2.ActionLogger
import app.feed.post.RawStringValue
import app.feed.post.TrendNewsPostItem
import app.listeners.PostMessageBinder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailTrendNewsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder

@StabilityInferred(parameters = 0)
class PostDetailTrendNewsPostItemBinder(
    private val articleBinder: TrendNewsArticleBinder,
    postItemHeaderSystemBinder: TitleBinder,
    private val postDetailMessageBinder: PostMessageBinder,
    private val actionLogger: ActionLogger,
) {
    fun bind(
        viewHolder: PostDetailTrendNewsPostItemViewHolder,
        postItem: TrendNewsPostItem
    ) {
        postDetailMessageBinder.bindMessage(viewHolder.messageViewHolder, postItem)
        TitleBinder.bind(viewHolder.titleViewHolder, postItem)
        // A new listener is created on each bind and captures this postItem, so every action log
        // from these articles carries this post's tracking tag.
        val articleItemListeners = object : TrendNewsActionListener {
            override fun onArticleClick() {
                actionLogger.logIndex(160013011)
            }

            override fun onLinkClick() {
                actionLogger.logIndex(160013013)
            }

            override fun onActionSelected(articleId: RawStringValue) {
                actionLogger.logIndexed(
                    160013010,
                    articlePropsJson(
                        articleId,
                        postItem.trackingTag
                    )
                )
            }
        }
        viewHolder.articleContainer.run {
            // Old article views are removed first, so a rebind replaces the articles instead of
            // appending to them.
            removeAllViews()
            postItem.articleList.forEach { article ->
                TrendNewsArticleViewHolder(this).also {
                    articleBinder.bindArticle(it, article, articleItemListeners)
                    addView(it.itemView)
                }
            }
        }
    }
}
