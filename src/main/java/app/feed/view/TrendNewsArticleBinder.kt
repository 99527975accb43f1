/*
 * Fills one trending-news article row and switches the layout on the article's image size. LARGE
 * rows show the ranking icon in the headline view, a thumbnail and, when an image exists, the
 * summary. SMALL rows put the ranking icon inline before the title and show a badge only when an
 * image exists. Each bind first clears any image load kept in the view tags, because the holder
 * may still carry a load from an earlier article. Taps report to the action listener first and
 * then open a web view through PostNavigator.
 */
package app.feed.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.cardimage.setVisibleOrGone
import app.feed.post.TrendNewsPostItem
import app.feed.post.TrendNewsPostItem.TrendNewsArticle
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import app.post.PostNavigator
import net.dorviria.R
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder
import option.None
import option.Some
import java.lang.ref.WeakReference

class TrendNewsArticleBinder(
    private val context: Context,
    private val eightImageLoader: EightImageLoader,
    private val postItemActions: PostNavigator,
) {
    fun bindArticle(
        holder: TrendNewsArticleViewHolder,
        article: TrendNewsArticle,
        actionLogger: TrendNewsActionListener,
    ) {
        with(holder.source as TextView) {
            // LARGE rows get a 16sp title and SMALL rows get 14sp.
            textSize = if (article.imageSize == TrendNewsPostItem.ImageSize.LARGE) 16f else 14f
        }

        // SMALL rows set the headline image to null so a reused holder does not keep the previous
        // rank icon.
        if (article.imageSize == TrendNewsPostItem.ImageSize.LARGE) {
            (holder.headline as ImageView).setImageResource(getRankingIconResId(article))
        } else {
            (holder.headline as ImageView).setImageDrawable(null)
        }

        holder.summary.visibility =
            when (article.imageSize) {
                // The summary shows only for a LARGE row that has an image.
                TrendNewsPostItem.ImageSize.LARGE -> if (article.image is None) View.GONE else View.VISIBLE
                TrendNewsPostItem.ImageSize.SMALL -> View.GONE
            }

        (holder.source as TextView).text = when (article.imageSize) {
            TrendNewsPostItem.ImageSize.LARGE -> {
                article.title
            }
            TrendNewsPostItem.ImageSize.SMALL -> {
                // The leading "+" is a placeholder that the span covering index 0 to 1 draws as
                // the rank icon, so "+ Title" shows as the icon, a space, then the title.
                SpannableString("+ ${article.title}").apply {
                    val drawable = getRankingIconResId(article)
                    setSpan(CachedDrawableSpan(context, drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        (holder.date as TextView).text = context.getString(
            R.string.feed_post_twitter_trend_news_tweeting,
            String.format("%,d", article.sharedCount))

        /*
            1. When ImageSize is Large, the thumbnail is visible.
            2. When ImageSize is Small and the image exists, the badge is visible.
        */
        (holder.thumbnail.tag as? Clearable)?.clear()
        (holder.badge.tag as? Clearable)?.clear()

        // Every LARGE row shows the thumbnail, which falls back to icon_no_image when there is no
        // image.
        holder.thumbnail.setVisibleOrGone(article.imageSize == TrendNewsPostItem.ImageSize.LARGE)
        holder.badge.setVisibleOrGone(article.image is Some && article.imageSize == TrendNewsPostItem.ImageSize.SMALL)

        when (article.image) {
            // image exists
            is Some -> when (article.imageSize) {
                // The load result goes into the view tag so the next bind's clear() call can
                // cancel it.
                TrendNewsPostItem.ImageSize.LARGE -> holder.thumbnail.tag = eightImageLoader.loadImageDefault(article.image.value, holder.thumbnail)
                TrendNewsPostItem.ImageSize.SMALL -> holder.badge.tag = eightImageLoader.loadImageDefault(article.image.value, holder.badge)
            }
            // image does not exist
            is None -> when (article.imageSize) {
                TrendNewsPostItem.ImageSize.LARGE -> holder.thumbnail.setImageResource(R.drawable.icon_no_image)
                // A SMALL row without an image has its badge hidden already, so nothing is loaded.
                TrendNewsPostItem.ImageSize.SMALL -> Unit
            }
        }

        // The author view opens twitterURL, while the row and the footer open the article url.
        holder.author.setOnClickListener {
            actionLogger.onLinkClick()
            // The author link opens the article's tweet page.
            postItemActions.handleWebViewNavigation(article.twitterURL)
        }
        holder.itemView.setOnClickListener {
            actionLogger.onArticleClick()
            postItemActions.handleWebViewNavigation(article.url)
        }
        // The footer reports the article's articleUUID as the selected action.
        holder.footer.setOnClickListener {
            actionLogger.onActionSelected(article.articleUUID)
            postItemActions.handleWebViewNavigation(article.url)
        }
    }

    /**
     * Drawable を使い回す ImageSpan
     */
    private class CachedDrawableSpan(
        context: Context,
        @DrawableRes resourceId: Int,
    ) : ImageSpan(context, resourceId) {
        /**
         * The first drawable fetched is held weakly and reused until it is collected, and then the
         * next draw fetches it again.
         */
        private var cachedDrawable: WeakReference<Drawable>? = null

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val drawable = cachedDrawable?.get() ?: drawable.also { cachedDrawable = WeakReference(it) }
            // The save and restore calls keep this translate from shifting any text drawn after
            // the icon.
            canvas.save()

            // With ALIGN_BASELINE the icon's bottom sits on the baseline y. Otherwise the icon is
            // pushed down by 60% of (height + ascent), where ascent is negative. For example,
            // height 40 and ascent -30 give an offset of (10 * 0.6) = 6px below the baseline.
            val transY = if (mVerticalAlignment == ALIGN_BASELINE) {
                y - drawable.bounds.bottom
            } else {
                y - drawable.bounds.bottom +
                    ((drawable.bounds.height() + paint.fontMetricsInt.ascent) * 0.6).toInt()
            }
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    companion object {
        @DrawableRes
        private fun getRankingIconResId(article: TrendNewsArticle): Int {
            // Only ranks 1 to 10 have icons, and any other rank makes error() throw
            // IllegalStateException during the bind.
            return when (article.rankingNumber) {
                1 -> R.drawable.icon_ranking_1
                2 -> R.drawable.icon_ranking_2
                3 -> R.drawable.icon_ranking_3
                4 -> R.drawable.icon_ranking_4
                5 -> R.drawable.icon_ranking_5
                6 -> R.drawable.icon_ranking_6
                7 -> R.drawable.icon_ranking_7
                8 -> R.drawable.icon_ranking_8
                9 -> R.drawable.icon_ranking_9
                10 -> R.drawable.icon_ranking_10
                else -> error("ranking number = ${article.rankingNumber}")
            }
        }
    }
}
