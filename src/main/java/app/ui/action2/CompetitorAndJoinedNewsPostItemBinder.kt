/*
 * Binds a combined competitor and joined-company news post. Header metadata and the message are
 * bound first, then up to maxVisibleListNum article rows. A plural "more" label covers the
 * articles not shown, and click and impression handlers cover the whole card. Article rows are
 * recreated on each bind.
 */
package app.ui.action2

import app.hiring.click.HiringActionClickListener
import app.actionlog2.ActionLogger
import app.cardimage.setPluralText
import app.cardimage.setVisibleOrGone
import app.cardimage.trackImpression
import app.feed.FeedImpressionLogger
import app.feed.FeedItemImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostMetaBinder
import app.feed.post.JoinedCompanyNewsPostItem
import app.feed.postitem.CompetitionNewsItem
import app.feed.view.PostItemLinkBinder
import app.post.PersonPostNavigator
import net.dorviria.R
import net.dorviria.post.ui.viewHolders.CompetitorAndJoinedNewsViewHolder

/** 競合ニュースとジョインニュースポストをバインドする */
class CompetitorAndJoinedNewsPostItemBinder(
    private val postItemHeaderSystemBinder: PostMetaBinder,
    private val postItemMessageBinder: MentionableMessageBinder,
    val postItemListActions: PersonPostNavigator,
    private val postItemImpressionLogger: FeedImpressionLogger,
    private val postItemJoinedNewsItemBinder: PostItemLinkBinder,
    val actionLogger: ActionLogger,
) {

    fun bindCompetitorAndJoinedNews(viewHolder: CompetitorAndJoinedNewsViewHolder, item: JoinedCompanyNewsPostItem) {
        postItemHeaderSystemBinder.bindPostMeta(viewHolder.lazyView1.value, item)
        postItemMessageBinder.bindMessage(
            viewHolder.lazyView2.value,
            item.message,
            useQuoteText = false
        )

        // Removed before adding, so rebinding a recycled holder does not append duplicate article
        // rows. Because of take, the list may be shorter than the limit.
        viewHolder.linearLayout.removeAllViews()
        // ニュースの記事
        item.articles
            .take(item.maxVisibleListNum)
            .forEach {
                val articleViewHolder =
                    CompetitionNewsItem.CompetitionNewsSecondHolder(viewHolder.linearLayout)
                postItemJoinedNewsItemBinder.bind(
                    articleViewHolder,
                    it,
                    111033001,
                    111033003,
                    item.trackingTag,
                )
                viewHolder.linearLayout.addView(articleViewHolder.rootView)
            }

        // Counts the articles left hidden, clamped at zero: 5 total with a limit of 3 gives 2,
        // while 2 total with a limit of 3 gives 0 instead of -1.
        val moreCount = Math.max(0, item.totalArticleCount - item.maxVisibleListNum)
        viewHolder.textView.setPluralText(
            pluralResId = R.plurals.feed_post_profile_education_other,
            quantity = moreCount,
        )
        // With nothing hidden the label is removed from the layout, though its click listener is
        // still set below.
        viewHolder.textView.setVisibleOrGone(moreCount != 0)
        viewHolder.textView.setOnClickListener {
            postItemListActions.goCompetitorAndJoinedNewsList(item)
        }

        // The card click goes through a listener that receives this binder and the item along with
        // a fixed selector value.
        viewHolder.itemView.setOnClickListener(HiringActionClickListener(1, this, item))

        viewHolder.itemView.trackImpression(viewHolder.container) {
            FeedItemImpressionLogger(postItemImpressionLogger).logImpression(item)
        }
    }
}
