/*
 * Binds a joined-company article: the shared article fields first, then the media name in the
 * company-name view and a share listener.
 */
package app.feed.view

import app.actionlog2.ActionLogger
import app.feed.post.JoinedCompanyNewsPostItem
import app.feed.post.JsonNodeWrapper
import app.feed.postitem.CompetitionNewsItem
import app.post.PostNavigator

class PostItemLinkBinder(
    val postItemArticleBinder: PostItemArticleBinder,
    val actionLogger: ActionLogger,
    val postItemActions: PostNavigator
) {
    fun bind(
        viewHolder: CompetitionNewsItem.CompetitionNewsSecondHolder,
        article: JoinedCompanyNewsPostItem.Article,
        position: Int,
        containerIndex: Int,
        update: JsonNodeWrapper?
    ) {
        // Position and update go only to the shared binder's click listener.
        postItemArticleBinder.bind(viewHolder, article, position, update)
        viewHolder.companyNameView.text = article.mediaName
        // containerIndex, not position, reaches LinkClickListener.
        viewHolder.shareButton.setOnClickListener(
            LinkClickListener(this, containerIndex, article)
        )
    }
}
