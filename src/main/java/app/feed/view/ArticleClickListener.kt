package app.feed.view

import android.view.View
import app.actionlog.articlePropsJson
import app.feed.post.JsonNodeWrapper
import app.feed.post.UpdateItem

/** A tap on a news row: logs the row's element id with the article and the post's tracking tag, then opens the article. */
class ArticleClickListener(
    private val binder: PostItemArticleBinder,
    private val elementId: Int,
    private val article: UpdateItem,
    private val trackingTag: JsonNodeWrapper?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.actionLogger.logIndexed(elementId, articlePropsJson(article.kind, trackingTag))
        binder.postItemActions.openUrl(article.subtitle)
    }
}
