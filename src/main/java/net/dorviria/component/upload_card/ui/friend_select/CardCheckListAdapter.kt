/*
 * Shows the items of a FriendCardList in a RecyclerView as section headers and selectable card
 * rows. The init block subscribes to the store's change stream and forwards each change to this
 * adapter through toAdapterConsumer, and that subscription lives in the adapter's own
 * DisposableGroup. Each item's ItemType value is its view type, so onCreateViewHolder picks the
 * holder class from it and onBindViewHolder casts the item to the matching subclass. A tap only
 * asks the store to toggle the card, so the check icon changes when the store emits a change and
 * the row is bound again.
 */
package net.dorviria.component.upload_card.ui.friend_select

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import db.PersonKind
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import enums.CardSide
import enums.ImageSize
import app.image4.EightImageLoader
import net.dorviria.R
import net.dorviria.component.upload_card.ui.friend_select.CardCheckListItem.ItemType
import net.dorviria.domain.store.profile.NormalFriendProfile
import observable.toAdapterConsumer
import util.isJapaneseLocale
import views.cancelImageLoad
import views.showShimmerPlaceholder
import app.cardimage.setEndDrawable
import app.cardimage.setTextOrGone

class CardCheckListAdapter(
    val cardCheckListStore: FriendCardList,
    private val eightImageLoader: EightImageLoader
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DisposableContainer by DisposableGroup() {

    /**
     * The subscription is tied to this adapter's DisposableGroup, so it stops only when the
     * adapter is disposed; the activity registers the adapter with addChild.
     */
    init {
        cardCheckListStore.observeChanges()
            .subscribe(toAdapterConsumer())
            .autoDispose()
    }

    override fun getItemCount(): Int {
        return cardCheckListStore.items.size
    }

    /**
     * For example, a SectionTitle item gives view type 0 and a Card item gives 1, and
     * onCreateViewHolder maps the number back to the enum.
     */
    override fun getItemViewType(position: Int): Int {
        return cardCheckListStore.items[position].type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type that no ItemType carries throws instead of creating a holder.
        return when (ItemType.entries.find { it.value == viewType } ?: throw IllegalArgumentException()) {
            ItemType.SectionTitle -> CardCheckListSectionHeaderViewHolder(parent)
            ItemType.Card -> CardCheckViewHolder(parent, eightImageLoader)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardCheckListSectionHeaderViewHolder -> {
                // This cast relies on getItemViewType having chosen the holder from the item at
                // the same position; a mismatch would throw ClassCastException.
                val item = cardCheckListStore.items[position] as CardCheckListItem.SectionTitle
                holder.titleView.text = item.title
            }
            is CardCheckViewHolder -> {
                val item = cardCheckListStore.items[position] as CardCheckListItem.Card
                // The click does not redraw the row itself, so a changed check icon depends on the
                // store emitting a change to the init subscription.
                val clickAction: (CardCheckListItem.Card) -> Unit = { cardCheckListStore.toggle(it) }
                val person = item.person
                val cardId = person.firstCard.cardId
                holder.checkIcon.setImageResource(
                    // unchecked state icon
                    if (item.selections.contains(cardId)) R.drawable.check_pf_icon_copy else 2131230978
                )
                holder.personName.text = person.firstCard.fullName
                // 会社名
                holder.companyName.setTextOrGone(person.firstCard.companyName)

                // Outside a Japanese locale, the department view shows the title and the title
                // view shows the department.
                holder.department.apply {
                    if (isJapaneseLocale()) {
                        // 部課名
                        setTextOrGone(person.firstCard.department)
                    }else{
                        setTextOrGone(person.firstCard.title)
                    }
                }

                holder.title.apply {
                    if (isJapaneseLocale()) {
                        // 肩書き
                        setTextOrGone(person.firstCard.title)
                    } else {
                        setTextOrGone(person.firstCard.department)
                    }
                }


                // The listener is set again on every bind, so a recycled holder acts on its
                // current item.
                holder.itemView.setOnClickListener { clickAction(item) }

                holder.cardView.apply {
                    // Any load still pending on this recycled view is cancelled before the new
                    // thumbnail URL is requested.
                    cancelImageLoad()
                    val url = NormalFriendProfile.makeDisplayCardImageUrl(
                        person.personId,
                        ImageSize.THUMBNAIL,
                        CardSide.FRONT
                    )
                    imageView.tag = holder.eightImageLoader.loadImage(
                        url,
                        showShimmerPlaceholder(this, R.drawable.item_card_loading, R.drawable.item_card_loading)
                    )
                }

                when (person.personKind) {
                    // Friend rows clear all compound drawables, because a recycled row may still
                    // carry the icon that an Eight row set.
                    PersonKind.Friend -> holder.personName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    PersonKind.Eight -> holder.personName.setEndDrawable(R.drawable.icon_eight_blue)
                    PersonKind.Profile -> {
                        // NoticeFriendsSelectActivityからしかよばれないので Profileにはならない
                        throw IllegalStateException("NoticeFriendsSelectActivityからしかよばれないので Profileにはならない")
                    }
                }
            }
        }
    }
}
