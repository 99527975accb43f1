/*
 * Binds a card-list item into a PagerViewHolder so that each card entry becomes one ViewPager
 * page, then keeps the dot indicator and the selected card id in step with paging. bind first
 * removes the listener it left in the pager's tag on an earlier call, then installs a fresh
 * adapter, jumps to the item's selected index and registers a new listener, storing it in the tag
 * again. That listener reports every newly selected card's id through CardIdFetcher.subscribe. The
 * adapter builds a new CardImageViewHolder for every page: it loads the front image, shows the
 * not-activated message for the user's own inactive card, and adds a footer band coloured by
 * isMain, with an optional order menu, for other people's cards that carry a switch menu bar.
 */
package net.dorviria.common.ui.personDetail

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import views.loadCardImage
import app.personDetail.cards.CardIdFetcher
import app.personDetail.cards.CardImagesClickListener
import app.personDetail.cards.EvdeNoOrderClickListener
import app.personDetail.cards.PagerViewHolder
import app.personDetail.cards.VerificationMailClickListener
import app.dispatch.MultiActionClickListener
import app.cardimage.AppUiUtils
import helpers.CardImageLoader
import app.image4.Clearable
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.person.PersonId
import option.Option
import app.persondetail.CardDetailItem
import app.actionlog.ActionLogger

/**
 * カードの表示
 * 名刺交換データを複数表示する場合もあるので、ViewPager で表示する
 */
class ProfileCardDetailCardListBinder @Inject constructor(
    val context: Context,
    val cardImageLoader: CardImageLoader,
    val updateSelectedCardIdUseCase: CardIdFetcher,
    val personDetailBasicAction: PersonContactActions,
    val actionLogger: ActionLogger,
    val actions: CardActions,
) {

    fun bind(
        viewHolder: PagerViewHolder,
        item: CardDetailItem.CardList,
    ) {
        // 既存のリスナーをリリースする
        val existTag = viewHolder.viewPager.tag
        (existTag as? ViewPager.OnPageChangeListener)?.let {
            // Without this removal a reused pager would keep the old listener, which indexes the
            // previous item's cards list and would report stale or out-of-range ids.
            viewHolder.viewPager.removeOnPageChangeListener(it)
        }

        // adapterを設定する
        viewHolder.viewPager.adapter = CardListAdapter(item.cards, item.tapCardActionId)

        // 現在選択されているpositionを選択する
        val currentIndex = item.currentSelectedIndex
        // Passing false jumps straight to the page without a scroll animation.
        viewHolder.viewPager.setCurrentItem(currentIndex, false)

        // ページインディケータの表示系の処理
        if (viewHolder.dotIndicator.noOfPages != item.cards.size) {
            // When the page count changes, the indicator is first moved to page 0, which is in
            // range for any count, and only then given the new count.
            viewHolder.dotIndicator.setCurrentPage(0)
            viewHolder.dotIndicator.noOfPages = item.cards.size
        }
        // The indicator is always set to currentIndex, whether or not its count just changed.
        viewHolder.dotIndicator.setCurrentPage(currentIndex)

        // ページ変更を検知して、選択されているページのインデックスを更新する
        val callback = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixel: Int) { /* no action */ }
            override fun onPageScrollStateChanged(pos: Int) { /* no action */ }

            // position indexes item.cards, captured at bind time, the same list the adapter was
            // given, so both stay aligned.
            override fun onPageSelected(position: Int) {
                viewHolder.dotIndicator.setCurrentPage(position)

                // ページの切り替えを検知して「カードが変更された」というイベントを通知する
                updateSelectedCardIdUseCase.subscribe(item.cards[position].cardId)
            }
        }
        viewHolder.viewPager.addOnPageChangeListener(callback)
        // The tag is the only handle the next bind call has for removing this listener.
        viewHolder.viewPager.tag = callback
    }

    inner class CardListAdapter(
        val cardList: List<CardDetailItem.CardList.CardListEntry>,
        val tapCardActionId: Option<ActionId>,
    ) : PagerAdapter() {

        override fun getCount(): Int = cardList.size

        /**
         * instantiateItem returns the holder itself as the page key, so a page matches when the
         * holder's itemView is the given view; any other key type throws.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = when (val holder = obj as? CardImageViewHolder) {
            null -> throw IllegalStateException()
            else -> holder.itemView == view
        }

        /**
         * Only the holder's root view is removed; the holder object is not reused.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            when (val holder = obj as? CardImageViewHolder) {
                null -> throw IllegalStateException()
                else -> container.removeView(holder.itemView)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val cardListEntry = cardList[position]
            // A new view is inflated for every page; pages are never recycled.
            val cardImageViewHolder = CardImageViewHolder(container)
            cardImageViewHolder.cardImage.run {
                (tag as? Clearable)?.clear()
                tag = cardImageLoader.loadCardImage(cardListEntry.frontCardImage, this)
            }
            cardImageViewHolder.messageNotApproved.apply {
                // Visible only for a Me entry whose isNotActivated flag is set; Other entries
                // always hide it.
                visibility = if (cardListEntry is CardDetailItem.CardList.CardListEntry.Me &&
                    cardListEntry.isNotActivated
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The click listener is set even when the message is hidden.
                setOnClickListener(VerificationMailClickListener(cardListEntry, this@ProfileCardDetailCardListBinder))
            }
            cardImageViewHolder.cardImage.setOnClickListener(CardImagesClickListener(this@ProfileCardDetailCardListBinder, this, cardListEntry))

            // 名刺切り替えメニューの制御
            val tapCardListener = MultiActionClickListener(this@ProfileCardDetailCardListBinder, 2)
            // The switch button gets its listener on every page, including pages without a footer
            // band.
            cardImageViewHolder.switchButton.setOnClickListener(tapCardListener)

            // Only Other entries can carry a switch menu bar; a Me entry, or an Other entry
            // without one, takes the no-footer branch.
            val cardSwitchMenuBar = (cardListEntry as? CardDetailItem.CardList.CardListEntry.Other)?.cardSwitchMenuBar
            if (cardSwitchMenuBar != null) {
                cardImageViewHolder.footerBand.visibility = View.VISIBLE

                val footerBandBackgroundColor: Int
                val buttonTint: ColorStateList

                // MePersonName always uses the you-added label; for OtherPersonName, isMain picks
                // the add-by label over the set-by label, both filled with that person's name.
                cardImageViewHolder.labelText.text = when (cardSwitchMenuBar.labeledPersonName) {
                    CardDetailItem.LabeledPersonName.MePersonName -> context.getString(R.string.collected_card_footer_band_label_you_added)

                    is CardDetailItem.LabeledPersonName.OtherPersonName -> when (cardSwitchMenuBar.isMain) {
                        true -> context.getString(R.string.collected_card_footer_band_label_add_by, cardSwitchMenuBar.labeledPersonName.name)
                        false -> context.getString(R.string.collected_card_footer_band_label_set_by, cardSwitchMenuBar.labeledPersonName.name)
                    }
                }

                // isMain で帯とボタンの色を切り替える
                when (cardSwitchMenuBar.isMain) {
                    true -> {
                        // Alpha 180 of 255 makes the band about 71% opaque, while the button tint
                        // uses the same colour at full opacity.
                        footerBandBackgroundColor = ColorUtils.setAlphaComponent(context.getColor(R.color.eight_blue), 180)
                        buttonTint = context.getColorStateList(R.color.eight_blue)
                    }
                    false -> {
                        footerBandBackgroundColor = ColorUtils.setAlphaComponent(context.getColor(R.color.very_dark_gray), 180)
                        buttonTint = context.getColorStateList(R.color.very_dark_gray)
                    }
                }

                cardImageViewHolder.switchButton.backgroundTintList = buttonTint
                cardImageViewHolder.footerBand.setBackgroundColor(footerBandBackgroundColor)

                // 「メインを…」メニュー
                when (val showMenu = cardSwitchMenuBar.isVisibleMenu) {
                    // With Gone the icon is hidden and no listener is set on it.
                    CardDetailItem.MenuVisibility.Gone -> {
                        cardImageViewHolder.iconMenu.visibility = View.GONE
                    }
                    is CardDetailItem.MenuVisibility.ShowMenu -> {
                        cardImageViewHolder.iconMenu.visibility = View.VISIBLE

                        // The listener is given both the ShowMenu value and the whole menu bar.
                        cardImageViewHolder.iconMenu.setOnClickListener(
                            EvdeNoOrderClickListener(
                                this@ProfileCardDetailCardListBinder,
                                showMenu,
                                cardSwitchMenuBar,
                            ),
                        )
                    }
                }
            } else {
                // フッターはなし
                cardImageViewHolder.footerBand.visibility = View.GONE
            }

            // The page view must be in the container before the holder is returned as its key, or
            // isViewFromObject would find no matching view.
            container.addView(cardImageViewHolder.itemView)

            return cardImageViewHolder
        }
    }

    /**
     * RecyclerView.ViewHolder is used here only to hold the inflated itemView and its child views.
     */
    inner class CardImageViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(AppUiUtils.inflateView(parent, R.layout.profile_card_detail_item_card, false)) {

        val cardImage: DorviRiaView = itemView.findViewById(R.id.card_image)
        val messageNotApproved: ViewGroup = itemView.findViewById(R.id.message_not_approved)
        val footerBand: ViewGroup = itemView.findViewById(R.id.footer_band)
        val labelText: TextView = itemView.findViewById(R.id.label_text)
        val switchButton: ImageButton = itemView.findViewById(R.id.switch_button)
        val iconMenu: View = itemView.findViewById(R.id.icon_menu)
    }

    /**
     * Actions reachable from a card page: opening the order menu for a person with their isMain
     * state, and switching the primary card display.
     */
    interface CardActions {
        fun showEvdeNoUpdateOrderMenu(personId: PersonId, isMain: Boolean)
        fun switchPrimaryCardDisplay()
    }
}
