/*
 * Binds a trend news post. The summary message and system header go through wrapper holders, and a
 * shared listener logs article, link and action events. Up to maxVisibleListNum article rows are
 * rebuilt in the footer, and a "see more" label appears only when the list is longer than that
 * limit. The card and the label both navigate to the same trend news list.
 */
package app.ui.action2

import android.view.View
import app.actionlog.articlePropsJson
import app.actionlog2.ActionLogger
import app.cardimage.setPluralText
import app.cardimage.trackImpression
import app.feed.FeedImpressionLogger
import app.feed.FeedItemImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.TitleBinder
import app.feed.post.RawStringValue
import app.feed.post.TrendNewsPostItem
import app.feed.postitem.PostLinkHolder2
import app.feed.postitem.PostQuoteHolder
import app.feed.view.TrendNewsActionListener
import app.feed.view.TrendNewsArticleBinder
import app.post.PersonPostNavigator
import net.dorviria.R
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder
import net.dorviria.post.ui.viewHolders.TrendNewsPostItemViewHolder

/** Twitterトレンド投稿アイテムバインディングクラス */
class TrendNewsPostItemBinder(
    private val articleBinder: TrendNewsArticleBinder,
    private val postItemHeaderSystemBinder: TitleBinder,
    private val postItemMessageBinder: MentionableMessageBinder,
    private val postItemListActions: PersonPostNavigator,
    private val postItemImpressionLogger: FeedImpressionLogger,
    private val actionLogger: ActionLogger,
) {
    fun bindTrendNews(holder: TrendNewsPostItemViewHolder, postItem: TrendNewsPostItem) {
        // 概要
        postItemMessageBinder.bindMessage(PostQuoteHolder(holder.summary), postItem.message,
                useQuoteText = false)

        // システム投稿者
        postItemHeaderSystemBinder.bind(PostLinkHolder2(holder.header), postItem)

        holder.itemView.setOnClickListener {
            postItemListActions.goTrendNewsList(postItem)
        }

        // One listener object is created per bind and shared by every article row. It captures
        // postItem, so selected-action logs carry this post's tracking tag along with the article
        // id.
        val listener = object : TrendNewsActionListener {
            override fun onArticleClick() {
                actionLogger.logIndex(
                    111034003
                )
            }

            override fun onLinkClick() {
                actionLogger.logIndex(
                    111034004
                )
            }

            override fun onActionSelected(articleId: RawStringValue) {
                actionLogger.logIndexed(
                    111034001,
                    articlePropsJson(
                        articleUUID = articleId,
                        trackingTag = postItem.trackingTag
                    ),
                )
            }
        }

        // 記事
        (holder.footer).removeAllViews()
        val articles = postItem.articleList
        val maxVisibleListNum = postItem.maxVisibleListNum
        // take needs a non-negative limit, since Kotlin throws on a negative count; a limit above
        // the size simply yields all articles.
        val visibleList = articles.take(maxVisibleListNum)
        // Each row gets its own holder created against the footer and is added after binding, so
        // rows appear in list order.
        for (article in visibleList) {
            val articleHolder =
                TrendNewsArticleViewHolder(holder.footer)
            articleBinder.bindArticle(articleHolder, article, listener)
            holder.footer.addView(articleHolder.itemView)
        }

        // 記事の数を表記
        if (articles.size > maxVisibleListNum) {
            holder.titleView.visibility = View.VISIBLE
            holder.titleView.setPluralText(
                pluralResId = R.plurals.feed_post_twitter_trend_news_seemore_ja,
                quantity = articles.size
            )
        } else {
            holder.titleView.visibility = View.GONE
        }

        holder.titleView.setOnClickListener {
            postItemListActions.goTrendNewsList(postItem)
        }

        // A new FeedItemImpressionLogger wrapping the shared logger is built inside the callback
        // each time it fires.
        holder.itemView.trackImpression(holder.container) {
            FeedItemImpressionLogger(postItemImpressionLogger).logImpression(postItem)
        }
    }
}
