package app.ui.action2

import android.view.View
import app.actionlog2.ActionLog
import app.actionlog2.ActionLogElement
import app.actionlog2.ActionLogger
import app.actionlog2.ColorActionLog
import app.cardimage.setPluralText
import app.cardimage.trackImpression
import app.feed.FeedImpressionLogger
import app.feed.binding.PostMetaBinder
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.postitem.CompetitionNewsItem
import app.feed.view.PostItemCompanyBinder
import app.post.PersonPostNavigator
import app.postdetail.PostDetailActivity
import net.dorviria.R
import net.dorviria.post.ui.viewHolders.LinkedCompanyNewsViewHolder

class PostItemLinkedCompanyNewsBinder(
    private val postItemHeaderSystemBinder: PostMetaBinder,
    val postItemListActions: PersonPostNavigator,
    val postItemImpressionLogger: FeedImpressionLogger,
    val postItemLinkedCompanyNewsItemBinder: PostItemCompanyBinder,
    val actionLogger: ActionLogger,
) {

    fun bind(viewHolder: LinkedCompanyNewsViewHolder, postItem: LinkedCompanyNewsPostItem) {
        with(viewHolder) {
            postItemHeaderSystemBinder.bindPostMeta(header.value, postItem)

            val newsList = newsListLayout.value
            // Emptied before adding articles, since a reused holder still holds the rows of the
            // previous post.
            newsList.removeAllViews()

            // Only the first maxVisibleListNum articles are listed. The rest are counted toward
            // the other-news button.
            postItem.articles
                .take(postItem.maxVisibleListNum)
                .forEach { article ->
                    CompetitionNewsItem.LinkedCompanyNewsHolder(newsList).also { holder ->
                        // アクションログの要素ID
                        postItemLinkedCompanyNewsItemBinder.bind(
                            holder = holder,
                            linkedCompanyNewsItem = article,
                            linkedCompanyNewsElementId = 111031001,
                            linkedCompanyNewsProfileElementId = 111031004,
                            linkedCompanyNewsProfileClickElementName = 111031003
                        )
                        newsList.addView(holder.rootView)
                    }
                }

            // Articles beyond the limit, floored at 0, plus totalTargetNewsCount. For example, 5
            // articles with a limit of 3 and 2 targets gives 2 + 2 = 4. 2 articles with a limit of
            // 3 and 0 targets gives 0, which hides the button.
            val otherNewsCount = (postItem.totalArticleCount - postItem.maxVisibleListNum)
                .coerceAtLeast(0) + postItem.totalTargetNewsCount
            otherNewsButton.value.visibility = if (otherNewsCount > 0) View.VISIBLE else View.GONE
            otherNewsButton.value.setOnClickListener {
                postItemListActions.openPostDetail(
                    it.context,
                    postItem,
                    PostDetailActivity.From.POST_LIST_ITEM,
                    false
                )
            }
            // The plural text is set even when the button is hidden, so it always matches the
            // current count.
            otherNewsButton.value.setPluralText(
                R.plurals.feed_post_profile_education_other,
                otherNewsCount
            )

            // The row tap logs with the ad flag, then opens the same detail screen as the
            // other-news button.
            itemView.setOnClickListener {
                actionLogger.sendPostActionLog(
                    section = postItem.sectionKey,
                    element = ActionLogElement(id = ActionLog.ElementId.POST_CLI_TXT.value),
                    action = ColorActionLog.ColorOnTap.POST_CLI_TXT,
                    adFlg = postItem.isAdPost
                )
                postItemListActions.openPostDetail(
                    it.context,
                    postItem,
                    PostDetailActivity.From.POST_LIST_ITEM,
                    false
                )
            }

            // The impression log also carries isAdPost, matching the tap log.
            trackImpression(
                impressionView = itemView,
                clickableView = container,
                impressionCallback = {
                    postItemImpressionLogger.logPostItem(
                        postItem.idValue, postItem.sectionKey, it, postItem.isAdPost
                    )
                },
            )
        }
    }
}
