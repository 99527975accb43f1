/*
 * Renders scanned-card detail rows in a RecyclerView, reading each row from a ScanItemFlow and
 * showing it in a view holder that matches the item's subtype. getItemViewType maps each ScanItem
 * subtype to an ItemViewType value. onCreateViewHolder maps that value back to a layout and holder
 * class, and onBindViewHolder casts the holder back to that class and fills it. The store's change
 * stream is subscribed at construction and fed to the adapter through toAdapterConsumer. That
 * subscription, and anything handed to the DisposableContainer methods, lives in one
 * DisposableGroup.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import adapterupdate.toAdapterConsumer
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cardcapture.CardScanActionLogger
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.R
import app.presentation.ProfileIconBinder
import app.card3.PremiumStatus
import app.card3.ScanItem
import app.card3.ScanItemFlow
import app.card3.ScanMode
import app.scan.click.FenbeRaClickListener
import staffcheck.StaffCheckClickListener
import viewext.setStartDrawable

@StabilityInferred(parameters = 0)
class FenbeRaDetailItemAdapter(
    private val context: Context,
    private val store: ScanItemFlow,
    val actions: FenbeRaDetailActions,
    val cardStatus: PremiumStatus,
    val cardScanType: ScanMode,
    val actionLogger: CardScanActionLogger,
    private val userIconImageBinder: ProfileIconBinder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DisposableContainer
{
    // Holds the store subscription made in init plus whatever is passed to add or addChild; add,
    // dispose and addChild only forward to this group.
    private val disposables = DisposableGroup()
    // Built once from the constructor context and reused for every row that onCreateViewHolder
    // inflates.
    private val inflater = LayoutInflater.from(context)

    init {
        // Subscribing in init means store changes reach the adapter from construction on, even
        // before it is attached to a RecyclerView; the resulting Disposable is kept in disposables
        // rather than returned.
        disposables.putDisposable(store.observeChanges().subscribe(toAdapterConsumer(this)))
    }

    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    // The size comes straight from the store, so the count and the store[position] lookups below
    // read the same source.
    override fun getItemCount() = store.size

    // The when covers all five ScanItem subtypes, so a new subtype also needs an ItemViewType
    // entry, a case in onCreateViewHolder and a branch in onBindViewHolder; a TextItem, for
    // example, yields 4.
    override fun getItemViewType(position: Int) = when (store[position]) {
        is ScanItem.EmptyItem -> ItemViewType.STICKY.value
        is ScanItem.PersonInfo -> ItemViewType.PERSON_INFO.value
        is ScanItem.PromotionItem -> ItemViewType.PROMOTION_MESSAGE.value
        is ScanItem.FieldItem.ValueItem -> ItemViewType.PARAM_PROFILE.value
        is ScanItem.FieldItem.TextItem -> ItemViewType.PARAM_FRIEND.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast and the per-branch casts rely on onCreateViewHolder having built the holder
        // for the view type that getItemViewType returned for the same position; a mismatch throws
        // ClassCastException.
        val viewHolder = holder as FenbeRaDetailItemViewHolder

        when (val item = store[position]) {
            is ScanItem.EmptyItem -> {
                viewHolder as FenbeRaDetailItemViewHolder.Sticky
                viewHolder.stickyView.value.setText(R.string.card_shooting_scan_hand_correction_staff)
                viewHolder.stickyView.value.setTextColor(ContextCompat.getColor(context, R.color.stickyTextColorYellow))
                viewHolder.stickyView.value.setBackgroundResource(R.drawable.img_premium_large_staff_input_svg)
            }
            is ScanItem.PersonInfo -> {
                viewHolder as FenbeRaDetailItemViewHolder.PersonInfo
                viewHolder.nameView.value.text = item.name
                // The item name fills the placeholder in the formatted description string as well
                // as the name view above.
                viewHolder.descriptionView.value.text = context.getString(R.string.card_shooting_eight_user_already, item.name)
                userIconImageBinder.bindProfileIcon(viewHolder.iconView.value, item.userIcon, null)
            }
            is ScanItem.PromotionItem -> {
                viewHolder as FenbeRaDetailItemViewHolder.PromotionMessage
                viewHolder.messageView.value.setText(item.labelResId)
                viewHolder.messageView.value.setStartDrawable(item.iconResId)
                // A new listener is built on every bind, so a recycled holder always clicks
                // through with the item currently bound to it.
                viewHolder.itemView.setOnClickListener(FenbeRaClickListener(this, item, 1))
            }
            is ScanItem.FieldItem.ValueItem -> {
                viewHolder as FenbeRaDetailItemViewHolder.Info
                viewHolder.titleView.value.setText(item.title.textResId)
                // A value item sets only the title and the message text; its value is shown as
                // given.
                viewHolder.messageView.text = item.value
            }
            is ScanItem.FieldItem.TextItem -> {
                viewHolder as FenbeRaDetailItemViewHolder.Info
                viewHolder.titleView.value.setText(item.title.textResId)
                val itemText = item.value
                // Both branches set the guide visibility, message text, colour and listener, so a
                // recycled Info holder keeps nothing from an earlier text item. A non-empty value
                // shows in dark gray with the guide visible, while an empty string hides the guide
                // and shows a fixed string in light gray.
                when (itemText.isEmpty()) {
                    false -> {
                        viewHolder.messageView.text = itemText
                        viewHolder.guideView.value.visibility = View.VISIBLE
                        viewHolder.guideView.value.setText(R.string.card_shooting_scan_staff_check_guide)
                        viewHolder.messageView.setTextColor(ContextCompat.getColor(context, R.color.very_dark_gray))
                        viewHolder.messageView.setOnClickListener(StaffCheckClickListener())
                    }

                    true -> {
                        viewHolder.guideView.value.visibility = View.GONE
                        viewHolder.messageView.setText(R.string.card_shooting_scan_hand_correction_staff_now)
                        viewHolder.messageView.setTextColor(ContextCompat.getColor(context, R.color.light_gray))
                        viewHolder.messageView.setOnClickListener(StaffCheckClickListener())
                    }
                }
            }
        }
    }

    // Finds the entry whose value equals viewType with a linear search, and throws for any number
    // not listed. PARAM_PROFILE and PARAM_FRIEND inflate the same layout into the same Info
    // holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (ItemViewType.entries.find { it.value == viewType }) {
        ItemViewType.STICKY -> FenbeRaDetailItemViewHolder.Sticky(inflater.inflate(R.layout.list_item_scanned_card_detail_sticky, parent, false))
        ItemViewType.PERSON_INFO -> FenbeRaDetailItemViewHolder.PersonInfo(inflater.inflate(R.layout.list_item_scanned_card_detail_person, parent, false))
        ItemViewType.PROMOTION_MESSAGE -> FenbeRaDetailItemViewHolder.PromotionMessage(inflater.inflate(R.layout.list_item_scanned_card_detail_premium_promotion, parent, false))
        ItemViewType.PARAM_PROFILE -> FenbeRaDetailItemViewHolder.Info(inflater.inflate(R.layout.list_item_scanned_card_detail_info, parent, false))
        ItemViewType.PARAM_FRIEND -> FenbeRaDetailItemViewHolder.Info(inflater.inflate(R.layout.list_item_scanned_card_detail_info, parent, false))
        null -> throw IllegalArgumentException("Unexpected view type ($viewType) is given.")
    }

    // value is the int that RecyclerView passes around; each one must stay unique, because
    // onCreateViewHolder takes the first entry that matches.
    enum class ItemViewType(val value: Int) {
        STICKY(0), PERSON_INFO(1), PROMOTION_MESSAGE(2), PARAM_PROFILE(3), PARAM_FRIEND(4)
    }

    interface FenbeRaDetailActions {
        fun premiumPromotion(promotion: String)
    }
}
