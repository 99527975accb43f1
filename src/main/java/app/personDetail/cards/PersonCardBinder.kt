/*
 * Binds a company card row: its name, a usage-period subtitle built from optional start and end
 * dates, the department and title, and the card image with its click listener. Any earlier image
 * load is cancelled before a new one starts, because a view holder can be rebound to another item.
 */
package app.personDetail.cards

import android.content.Context
import app.image4.EightImageLoader
import app.image4.loadShimmerImage
import app.persondetail.CardDetailItem
import app.presentation.DepartmentTitleBinder
import app.util4.formatShortDate
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import option.NoneOption
import option.SomeOption
import ui.editing.CardImageView
import views.cancelImageLoad

class PersonCardBinder(
    private val context: Context,
    private val eightImageLoader: EightImageLoader,
    val actions: CardImageView,
    displayDepartmentAndTitleBinder: DepartmentTitleBinder
) {
    fun bind(viewHolder: CompanyCardViewHolder, item: CardDetailItem.TaltaTiaItem) {
        viewHolder.name.text = item.companyName

        // The period destructures into an optional start date, an optional end date and whether
        // the card is current.
        val (fromDate, toDate, isCurrentCard) = item.period

        viewHolder.subtitle.text =
            when {
                fromDate is NoneOption && toDate is NoneOption && !isCurrentCard -> {
                    // どれも不明の場合は、使用期間未設定にする
                    context.getString(R.string.common_unset_usage_period_not_set)
                }

                else -> {
                    // A missing start shows the placeholder string. For example, no start, no end
                    // and a current card give placeholder, the from text, then the now text.
                    val from = when (fromDate) {
                        is SomeOption -> fromDate.value.formatShortDate(context)
                        is NoneOption -> context.getString(R.string.common_unset_placeholder)
                    }
                    val fromText = context.getString(R.string.common_unset_usage_period_from)
                    // A current card always ends with the now text and ignores any end date.
                    // Otherwise a missing end shows the placeholder, so a known start on a past
                    // card with no end reads as start, from text, placeholder.
                    val to = when {
                        isCurrentCard -> {
                            context.getString(R.string.common_unset_usage_period_now)
                        }

                        else -> {
                            when (toDate) {
                                is SomeOption -> toDate.value.formatShortDate(context)
                                is NoneOption -> context.getString(R.string.common_unset_placeholder)
                            }
                        }
                    }
                    "$from$fromText$to"
                }
            }

        DepartmentTitleBinder.bindDepartmentTitle(
            viewHolder.department,
            viewHolder.title,
            item.departmentAndTitle
        )
        // Cancelling first keeps a load started for a previously bound item from finishing into
        // this logo.
        viewHolder.logo.cancelImageLoad()
        when (val cardImage = item.cardImage) {
            is CardImage.Url -> {
                val cardView = viewHolder.logo
                // The value returned by loadShimmerImage is kept in the image view's tag.
                cardView.imageView.tag = eightImageLoader.loadShimmerImage(
                    cardImage,
                    cardView.imageView,
                    cardView.shimmerLayout,
                    false,
                    null
                )
            }
            is CardImage.NoImage -> viewHolder.logo.setImageResource(cardImage.placeholderRes)
        }
        // The click listener is given this binder and the current item.
        viewHolder.logo.setOnClickListener(CardImageClickListener(this, item))
    }
}
