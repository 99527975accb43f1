package app.feed.view

import android.view.View
import app.actionlog.articlePropsJson
import app.feed.post.LinkedCompanyNewsPostItem

/** The share button of a linked-company news row: logs its element id with the article, then shares the article's URL. */
class CompanyClickListener(
    private val binder: PostItemCompanyBinder,
    private val elementId: Int,
    private val article: LinkedCompanyNewsPostItem.Article,
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.actionLogger.logIndexed(elementId, articlePropsJson(article.articleUUID, null))
        binder.postItemActions.shareUrl(article.url)
    }
}
