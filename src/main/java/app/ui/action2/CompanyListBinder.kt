/*
 * Fills a list container with one row per company article. Each row gets a title, a formatted
 * publish date and a source name, then either loads the article image or hides its frame, and gets
 * click handlers for the row and its summary. Rows are rebuilt from scratch on every call, so the
 * container matches the given list.
 */
package app.ui.action2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.feed.post.NikkeiPostItem
import app.feed.postitem.ContentContainer as ArticleListViewHolder
import app.feed.postitem.NikkeiArticleHolder
import app.image4.EightImageLoader
import app.image4.FadeInImageCallback
import app.listeners.ActionPresenter
import app.post.PostNavigator
import app.util4.createFormat
import enums.DayPart
import net.dorviria.R

open class CompanyListBinder(
        private val context: Context,
        private val eightImageLoader: EightImageLoader,
        val postItemActions: PostNavigator,
) {

    fun bindCompanies(
            viewHolder: ArticleListViewHolder,
            companies: List<NikkeiPostItem.Company>,
            deliveryPeriodKind: DayPart,
            actionPresenter: ActionPresenter?
    ) {
        // Clearing first stops a rebind of a recycled holder from stacking new rows below the old
        // ones.
        viewHolder.contentLayout.removeAllViews()

        companies.forEach {
            val nikkeiViewHolder =
                    NikkeiArticleHolder(viewHolder.contentLayout)

            // getOrThrow means a company without an article aborts the whole bind instead of
            // skipping that row.
            val article = it.article.getOrThrow()

            (nikkeiViewHolder.titleText.value as TextView).text = article.title

            (nikkeiViewHolder.imageView.value as TextView).text = createFormat(context, R.string.feed_list_item_nikkei_date_format)
                    .format(article.publishedAt)
            nikkeiViewHolder.sourceText.value.text = it.name

            val imageUrl = article.image.getOrThrow().path
            val imageView = nikkeiViewHolder.rootView
            // The image is loaded into the row root, where the extension below looks up the image
            // and progress views by id.
            imageView.imageLoader(imageUrl)

            imageView.setOnClickListener(
                    PostActionClickListener(this, article, deliveryPeriodKind))

            (nikkeiViewHolder.summaryText.value as View).setOnClickListener(
                    ActionDetailClickListener(actionPresenter, this, article))
            viewHolder.contentLayout.addView(imageView)
        }
    }

    /**
     * An empty path skips loading and hides the whole image frame group. Otherwise the loader
     * fills the image view through a fade-in callback that also drives the progress bar, which may
     * be absent.
     */
    private fun View.imageLoader(image: String) {
        if (image.isNotEmpty()) {
            val imageView: ImageView = this.findViewById(R.id.article_title_image)
            val progressBar: ProgressBar? = this.findViewById(R.id.imageLoadProgress)
            val imageCallback =
                    FadeInImageCallback(
                            placeholderResId = 2131231467,
                            imageView = imageView,
                            progressBar = progressBar
                    )
            eightImageLoader.loadImage(image, imageCallback)
        } else {
            val imageFrame = this.findViewById<Group>(R.id.image_frame)
            imageFrame.visibility = View.GONE
        }
    }
}
