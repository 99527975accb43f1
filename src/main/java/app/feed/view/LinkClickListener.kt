package app.feed.view

import android.view.View
import app.actionlog.articlePropsJson
import app.feed.post.JoinedCompanyNewsPostItem

/** The share button of a joined-company news row: logs its element id with the article, then shares the article's URL. */
class LinkClickListener(
    private val binder: PostItemLinkBinder,
    private val elementId: Int,
    private val article: JoinedCompanyNewsPostItem.Article,
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.actionLogger.logIndexed(elementId, articlePropsJson(article.articleUUID, null))
        binder.postItemActions.shareUrl(article.url)
    }
}
