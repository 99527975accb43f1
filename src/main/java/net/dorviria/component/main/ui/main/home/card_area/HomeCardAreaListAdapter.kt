/*
 * Turns a HomeCardAreaStore into a RecyclerView of card rows and a plus-button row. Each store
 * update goes through notify() to this adapter, and the subscription is tied to auto-disposal. The
 * view type comes from the item's subclass through the CardAreaItemType ordinal.
 * onCreateViewHolder maps that number back to a holder. onBindViewHolder reads the same store
 * position to load the card image, choose the overlay state and attach click listeners.
 */
package net.dorviria.component.main.ui.main.home.card_area

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.app.main.home.card.area.binder.CardClickListener
import net.dorviria.app.main.home.card.area.binder.HomeCardAreaItemCardBinder
import net.dorviria.app.main.home.card.area.binder.HomeCardAreaItemPlusButtonBinder
import net.dorviria.app.main.home.card.area.binder.PlusButtonClickListener
import net.dorviria.domain.common.EntryStatus
import net.dorviria.domain.common.notify
import net.dorviria.domain.home.HomeCardAreaItem
import net.dorviria.domain.home.HomeCardAreaStore
import net.dorviria.image.loader.EightImageLoader
import net.dorviria.presentation.common.helper.DialogHelper
import net.dorviria.rx.util.dispose.AutoDisposable
import net.dorviria.rx.util.dispose.AutoDisposeDelegate

class HomeCardAreaListAdapter(
    private val store: HomeCardAreaStore,
    private val homeCardAreaItemCardBinder: HomeCardAreaItemCardBinder,
    private val homeCardAreaItemPlusButtonBinder: HomeCardAreaItemPlusButtonBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Subscribed once at construction; the AutoDisposeDelegate handles disposal.
     */
    init {
        store.updates()
            .subscribe(notify())
            .autoDispose()
    }

    override fun getItemCount(): Int = store.getSize()

    override fun getItemViewType(position: Int): Int {
        val item = store.get(position)
        val type = when (item) {
            is HomeCardAreaItem.PlusButton -> CardAreaItemType.PLUS_BUTTON
            is HomeCardAreaItem.Card -> CardAreaItemType.CARD
        }
        return type.intValue()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverse lookup of the ordinal; an unknown value throws instead of returning a holder.
        val type = CardAreaItemType.values().find { it.intValue() == viewType }
        return when (type) {
            null -> throw IllegalArgumentException("intValue is $viewType")
            CardAreaItemType.PLUS_BUTTON -> HomeCardAreaItemPlusButtonViewHolder(parent)
            CardAreaItemType.CARD -> HomeCardAreaItemCardViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeCardAreaItemPlusButtonViewHolder -> {
                // A new listener is set on every bind, replacing any left from a recycled row.
                holder.plusButton.value.setOnClickListener(
                    PlusButtonClickListener(homeCardAreaItemPlusButtonBinder)
                )
            }

            is HomeCardAreaItemCardViewHolder -> {
                // The cast assumes the item at this position is still the Card type that
                // getItemViewType reported.
                val item = store.get(position) as HomeCardAreaItem.Card

                // The tag holds the last image request for this view. Cancelling it before the new
                // load keeps an earlier request made for a recycled row from finishing onto this
                // one.
                val oldTag = holder.cardImage.value.tag
                if (oldTag is EightImageLoader.Request) {
                    oldTag.cancel()
                }
                holder.cardImage.value.tag = DialogHelper.loadCardImage(homeCardAreaItemCardBinder.context, item.card, holder.cardImage.value)
                val updateStatus = item.entry.summarizedStatus
                // In-progress status takes precedence, so an updating entry shows the updating
                // message even when it is not approved.
                when {
                    updateStatus === EntryStatus.SummarizedStatus.IN_PROGRESS -> {
                        val overlay = holder.cardOverlay.value
                        overlay.visibility = View.VISIBLE
                        overlay.findViewById<View>(R.id.message_under_updating).visibility = View.VISIBLE
                        overlay.findViewById<View>(R.id.message_not_approved).visibility = View.GONE
                        holder.qrCodeIcon.value.visibility = View.GONE
                    }

                    // A null approval counts as not approved, since only true passes.
                    item.isApproved != true -> {
                        val overlay = holder.cardOverlay.value
                        overlay.visibility = View.VISIBLE
                        overlay.findViewById<View>(R.id.message_under_updating).visibility = View.GONE
                        overlay.findViewById<View>(R.id.message_not_approved).visibility = View.VISIBLE
                        holder.qrCodeIcon.value.visibility = View.GONE
                    }

                    else -> {
                        // Only this branch shows the QR code icon.
                        holder.cardOverlay.value.visibility = View.GONE
                        holder.qrCodeIcon.value.visibility = View.VISIBLE
                    }
                }

                // The listener captures this item; the next bind replaces it.
                holder.itemView.setOnClickListener(CardClickListener(homeCardAreaItemCardBinder, item))
            }

            else -> {
                throw IllegalStateException()
            }
        }
    }

    enum class CardAreaItemType {
        PLUS_BUTTON,
        CARD;

        /**
         * The ordinal is the view type. Reordering the constants changes the numbers but stays
         * consistent, because both directions use intValue.
         */
        fun intValue() = this.ordinal
    }
}
