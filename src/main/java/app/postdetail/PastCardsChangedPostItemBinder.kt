/*
 * Binds a post-detail item about changed past cards. The class passes the item to three injected
 * binders, one per lazy view, then hands the header lazy view to bindCardChange with the
 * card-image dependencies. bindCardChange empties the container and inflates one row per card,
 * filling title and department, company name, a period text and an image whose URL comes from the
 * publisher's person id and the card's update id.
 */
package app.postdetail

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.setTextOrInvisible
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.feed.post.PastCardsChangedPostItem
import app.listeners.CardImageDeps
import app.listeners.JobInfoViews
import app.listeners.PostMessageBinder
import presentation.bindDepartmentTitle
import io.supercharge.shimmerlayout.ShimmerLayout
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardsChangedPostItemViewHolder
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.card.CardImageUrlFactory
import option.NoneOption
import postdetail.ChangedPastCardsHolder

class PastCardsChangedPostItemBinder(
    private val postHeaderPersonBinder: UserItemBinder,
    private val postItemReactionsBinder: PostItemViewBinder2,
    private val postDetailMessageBinder: PostMessageBinder,
    private val postDetailChangedPastCardsBinder: CardImageDeps,
) {
    fun bind(viewHolder: PostDetailPastCardsChangedPostItemViewHolder, postItem: PastCardsChangedPostItem) {
        postHeaderPersonBinder.bind(viewHolder.primaryLazyView.value, postItem)

        postItemReactionsBinder.bind(viewHolder.bodyLazyView.value, postItem)

        postDetailMessageBinder.bindMessage(viewHolder.secondaryLazyView.value, postItem)

        viewHolder.headerLazyView.value
            .bindCardChange(postItem, postDetailChangedPastCardsBinder)
    }
}

private fun ChangedPastCardsHolder.bindCardChange(postItem: PastCardsChangedPostItem, deps: CardImageDeps) {
    val inflater = LayoutInflater.from(deps.context)

    val listView = container.value as LinearLayout
    // Emptying first keeps a rebound holder from showing rows of an earlier item alongside this
    // one's.
    container.value.removeAllViews()

    postItem.cards.forEachIndexed { index, card ->
        val cardView = inflater.inflate(R.layout.post_detail_part_changed_past_card, null)

        JobInfoViews(cardView).bindDepartmentTitle(card.title, card.department)
        cardView.findViewById<TextView>(R.id.company_name).apply {
            setTextOrInvisible(card.companyName)
        }
        cardView.findViewById<TextView>(R.id.career_date).apply {
            val context = cardView.context
            val period = card.period
            // The first card is the current one, so its end is shown as "now".
            val periodText = when {
                period.fromDate !is NoneOption || period.toDate !is NoneOption -> {
                    // Parts are joined with no separator: row 0 gives the from date, the
                    // unset-from string, then the now string; row 2 gives the from date, the
                    // unset-from string, then its formatted to date.
                    listOf(
                        period.formatFromDate(context),
                        context.getString(R.string.common_unset_usage_period_from),
                        if (index == 0) context.getString(R.string.common_unset_usage_period_now) else period.formatToDate(context),
                    ).joinToString("")
                }
                else -> null
            }
            setTextOrInvisible(periodText)
        }

        val personPublisher = postItem.header.publisher
        val imageView = cardView.findViewById<DorviRiaView>(R.id.card_image).imageView
        val shimmerLayout = cardView.findViewById<ShimmerLayout>(R.id.shimmer_layout)

        // Each row builds its URL from the same publisher person id and its own update card id,
        // with noCard false; a blank URL falls back to NoImage instead of a URL load.
        val imageUrl = CardImageUrlFactory.PersonCareerImageSource(personPublisher.personId)
            .createUrl(card.updateCardId, noCard = false).url
        val image = if (imageUrl.isBlank()) {
            CardImage.NoImage
        } else {
            CardImage.Url(imageUrl)
        }

        deps.cardImageLoader.load(image, imageView, shimmerLayout)

        // Rows are appended in the order of postItem.cards, so the row for index 0 comes first in
        // the list.
        listView.addView(cardView)
    }
}
