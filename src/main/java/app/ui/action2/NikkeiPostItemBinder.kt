/*
 * Binds one Nikkei post into its view holder, switching the row between two layouts according to
 * whether the Nikkei account is linked. bind sets the row click, header and message, then toggles
 * the parts, fills a company list through either the after-link or the before-link binder and sets
 * the education text. Impression tracking is registered last.
 */
package app.ui.action2

import app.cardimage.setVisibleOrGone
import app.cardimage.trackImpression
import app.feed.FeedImpressionLogger
import app.feed.FeedItemImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemListAdapter
import app.feed.binding.PostItemListHolder2
import app.feed.binding.PostSelectClickListener
import app.feed.binding.TimelinePostBinder
import app.feed.post.NikkeiPostItem
import app.post.PersonPostNavigator
import app.postui.bindEducationText
import net.dorviria.post.ui.viewHolders.NikkeiPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostItemParts

class NikkeiPostItemBinder(
    private val postItemHeaderNikkeiBinder: TimelinePostBinder,
    private val postItemMessageBinder: MentionableMessageBinder,
    val postItemListActions: PersonPostNavigator,
    private val postItemNikkeiBeforeLinkContentBinder: PostItemListHolder2,
    private val postItemNikkeiAfterLinkContentBinder: PostItemListAdapter,
    val postItemImpressionLogger: FeedImpressionLogger
) {
    /**
     * Created once when the binder is constructed, so every row this binder binds shares the same
     * wrapper around postItemImpressionLogger.
     */
    @JvmField val impressionLogger = FeedItemImpressionLogger(postItemImpressionLogger)

    fun bind(holder: NikkeiPostItemViewHolder, post: NikkeiPostItem) {
        // Read once and used for every visibility and branch choice below, so all parts of the row
        // agree on one state.
        val isLinked = post.isNikkeiAccountLinked
        // The whole row opens the post detail.
        holder.itemView.setOnClickListener {
            postItemListActions.goPostDetail(post.postId)
        }

        postItemHeaderNikkeiBinder.bind(holder.headerView, post)
        postItemMessageBinder.bindMessage(holder.messageView, post.message, false)

        // These three calls must agree: button1 is visible only when not linked and
        // updateMessageView only when linked, so exactly one of the two shows.
        PostItemParts.Visibility.setPartsVisible(holder, isLinked)
        holder.recommendActionView.button1.setVisibleOrGone(
            !isLinked
        )
        holder.checkboxActionView.updateMessageView.setVisibleOrGone(
            isLinked
        )
        // Binds to the full list; each branch trims it on its own.
        val companies = post.companies
        if (isLinked) {
            // Linked rows show at most the first 3 companies in list order; for example, 7
            // companies bind only the first 3.
            postItemNikkeiAfterLinkContentBinder.bindCompanies(
                holder.checkboxActionView,
                companies.take(3), post.deliveryPeriodKind, null
            )
            // Receives the full company count rather than the trimmed one, together with the same
            // limit of 3, e.g. 7 and 3.
            holder.checkboxActionView.updateMessageView.bindEducationText(
                companies.size, post, 3, postItemNikkeiAfterLinkContentBinder.postItemListActions
            )
        } else {
            // take(5) runs before distinctBy, so duplicates are removed only within the first five
            // and later companies never fill the gap: [A,B,A,C,D,E] gives [A,B,A,C,D], then
            // [A,B,C,D].
            postItemNikkeiBeforeLinkContentBinder.bind(
                holder.recommendActionView,
                companies
                    .take(5)
                    .distinctBy { it.name }
            )
            // Passes the full count with limit 5, matching take(5) even when distinctBy left fewer
            // than five visible.
            holder.recommendActionView.button1.bindEducationText(
                companies.size, post, 5,
                postItemNikkeiBeforeLinkContentBinder.postItemListActions
            )
            // The listener is built from the before-link binder and this post, so a tap acts on
            // the post bound here.
            holder.recommendActionView.button1.apply {
                setOnClickListener(
                    PostSelectClickListener(
                        postItemNikkeiBeforeLinkContentBinder,
                        post
                    )
                )
            }
        }
        // Runs after all views are bound; the callback is given this binder and the post.
        holder.itemView.trackImpression(
            holder.container,
            ActionUpdateCallback(this, post)
        )
    }
}
