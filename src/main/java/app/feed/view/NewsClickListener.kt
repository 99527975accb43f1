package app.feed.view

import android.view.View
import app.feed.post.CompetitorNewsPostItem

/** The share button of a competitor news row: shares the article's URL. */
class NewsClickListener(
    private val binder: PostItemNewsBinder,
    private val article: CompetitorNewsPostItem.Article,
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.postItemActions.shareUrl(article.url)
    }
}
