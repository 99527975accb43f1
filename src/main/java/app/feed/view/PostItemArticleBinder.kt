/*
 * Fills a shared news-item view holder with an article's title, formatted date and optional icon,
 * and attaches the click listener. The other binders call it first and then set their own fields.
 */
package app.feed.view

import app.actionlog2.ActionLogger
import app.cardimage.setVisibleOrGone
import app.feed.post.JsonNodeWrapper
import app.feed.post.UpdateItem
import app.feed.postitem.CompetitionNewsItem
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import app.post.PostNavigator
import json.getDateFormat
import net.dorviria.R

class PostItemArticleBinder(
    val eightImageLoader: EightImageLoader,
    val actionLogger: ActionLogger,
    val postItemActions: PostNavigator,
) {
    /**
     * position and update are not used for display here; they are only passed to
     * ArticleClickListener.
     */
    fun bind(viewHolder: CompetitionNewsItem, article: UpdateItem, position: Int, update: JsonNodeWrapper?) {
        val context = viewHolder.getView().context
        viewHolder.getTitle().text = article.title

        viewHolder.getPostedAt().text =
            getDateFormat(context, R.string.rival_company_list_news_item_time).format(article.date)

        // An empty image URL hides the icon, but the loader is still called with that image.
        viewHolder.getIcon().setVisibleOrGone(article.image.url.isNotEmpty())
        eightImageLoader.loadImageDefault(article.image, viewHolder.getIcon())

        // A new listener is set on every bind and replaces the earlier one, so a reused holder
        // never keeps an older article's click.
        viewHolder.getView().setOnClickListener(
            ArticleClickListener(this, position, article, update)
        )
    }
}
