/*
 * Binds a linked-company news post into its view holder: header meta first, then a rebuilt list of
 * article rows, then the other-news button, click handlers and impression tracking. Each article
 * gets a new LinkedCompanyNewsHolder, bound by postItemLinkedCompanyNewsItemBinder with fixed
 * element IDs and appended to the news list. This binder and the post item are handed to each
 * listener and callback it creates.
 */
package app.ui.action2

import android.view.View
import app.actionlog2.ActionLogger
import app.cardimage.setPluralText
import app.cardimage.trackImpression
import app.feed.FeedImpressionLogger
import app.feed.binding.PostMetaBinder
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.postitem.CompetitionNewsItem
import app.feed.postitem.PostTagsHolder
import app.feed.view.PostItemCompanyBinder
import app.post.PersonPostNavigator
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
            postItemHeaderSystemBinder.bindPostMeta(PostTagsHolder(itemView.findViewById(R.id.header_system_area)), postItem)

            val newsList = newsListLayout.value
            // Cleared first so rebinding a reused holder does not append rows onto those left from
            // an earlier post.
            newsList.removeAllViews()

            // Builds at most maxVisibleListNum rows: 5 articles with a limit of 3 builds 3, and
            // fewer articles builds them all. A negative limit would make take throw.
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

            // Articles beyond the limit, floored at 0, plus totalWelrerioTargetNews. For example, 5
            // articles with a limit of 3 and 2 targets gives 2 + 2 = 4. 2 articles with a limit of
            // 3 and 0 targets gives 0, which hides the button.
            val otherNewsCount = (postItem.totalArticleCount - postItem.maxVisibleListNum)
                .coerceAtLeast(0) + postItem.totalWelrerioTargetNews
            // GONE rather than INVISIBLE, so a post with nothing more to show leaves no gap.
            otherNewsButton.value.visibility = if (otherNewsCount > 0) View.VISIBLE else View.GONE
            otherNewsButton.value.setOnClickListener(ActionSelectClickListener(this@PostItemLinkedCompanyNewsBinder, postItem))
            // The plural resource picks its wording from otherNewsCount, the same number that
            // decides visibility.
            otherNewsButton.value.setPluralText(
                R.plurals.feed_post_profile_education_other,
                otherNewsCount
            )

            // The row tap opens the same detail screen as the other-news button.
            itemView.setOnClickListener(ActionSelectClickListener(this@PostItemLinkedCompanyNewsBinder, postItem))

            itemView.trackImpression(container, ActionReloadCallback(this@PostItemLinkedCompanyNewsBinder, postItem))
        }
    }
}
