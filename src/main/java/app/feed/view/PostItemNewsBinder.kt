/*
 * Binds a competitor news article through the shared article binder, then sets the company name
 * and a share listener.
 */
package app.feed.view

import app.feed.post.CompetitorNewsPostItem
import app.feed.post.JsonNodeWrapper
import app.feed.postitem.CompetitionNewsItem
import app.post.PostNavigator

class PostItemNewsBinder(
    val postItemArticleBinder: PostItemArticleBinder,
    val postItemActions: PostNavigator
) {
    fun bind(
        viewHolder: CompetitionNewsItem.CompetitionNewsHolder,
        article: CompetitorNewsPostItem.Article,
        position: Int,
        update: JsonNodeWrapper?
    ) {
        // position and update are used only for the article click listener.
        postItemArticleBinder.bind(viewHolder, article, position, update)
        viewHolder.companyNameView.text = article.companyName
        // The share listener gets only this binder and the article, with no position.
        viewHolder.shareButton.setOnClickListener(NewsClickListener(this, article))
    }
}
