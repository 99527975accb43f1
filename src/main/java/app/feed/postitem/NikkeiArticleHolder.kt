/*
 * Inflates the article part layout against the given LinearLayout and exposes its title, image,
 * summary and source views as fields made through LazyFactory.
 */
package app.feed.postitem

import android.view.View
import android.widget.LinearLayout
import app.cardimage.AppUiUtils
import app.aldanor.ActionViewProvider
import app.aldanor.ArticleViewProvider
import app.aldanor.ContentViewProvider2
import android.widget.TextView
import lazyinit.LazyFactory
import net.dorviria.R

class NikkeiArticleHolder(view: LinearLayout) {
    @JvmField val rootView: View = AppUiUtils.inflateView(view, R.layout.post_item_part_nikkei_article, false)
    @JvmField val titleText = LazyFactory.create(ArticleViewProvider(this, 1))
    @JvmField val imageView = LazyFactory.create(ContentViewProvider2(this, 1))
    @JvmField val summaryText = LazyFactory.create(ActionViewProvider(this, 1))
    /**
     * This field is declared after rootView, so whenever the lambda runs it sees the inflated
     * view, and it looks up company_name inside that root.
     */
    @JvmField val sourceText = LazyFactory.create { rootView.findViewById<TextView>(R.id.company_name) }
}
