/*
 * Shows one settings row at adapter position 0, followed by every item of the store shifted down
 * by one. Store changes are observed from construction, passed through FirstItemMapper and handed
 * to the consumer from toAdapterConsumer. That subscription is kept in a DisposableGroup, and the
 * DisposableContainer methods forward to the same group, so disposing it also ends the feed. The
 * view type is chosen by position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills either the settings row or a card row.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.card3.QuickFenbeRaSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.fenbera.SettingSectionBinder
import app.observable.list.toAdapterConsumer
import net.dorviria.R
import option.NoneOption
import app.fenbera.FirstItemMapper
import app.util4.Preconditions
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import dagger.Lazy

class QuickFenbeRaListAdapter internal constructor(
    context: Context,
    private val store: QuickFenbeRaSource,
    private val quickFenbeRaListItemBinder: Lazy<FenbeRaItemBinder>,
    internal val settingSectionBinderProvider: Lazy<SettingSectionBinder>,
) : RecyclerView.Adapter<FenbeRaListViewHolder>(), DisposableContainer {

    private val disposables = DisposableGroup()
    private val inflater = LayoutInflater.from(context)
    /**
     * Remembers each row's swipe open or closed state by key across recycled holders; with
     * openOnlyOne set, opening one row's swipe layout closes any other open row.
     */
    private val swipeStates = com.chauthai.swipereveallayout.ViewBinderHelper().apply { openOnlyOne = true }
    /**
     * Resolved on the first bind of the settings row, not when the adapter is built.
     */
    private val settingSectionBinder by lazy { settingSectionBinderProvider.get() }

    enum class ItemType {
        SETTING_SECTION, QUICK_SCANNED_CARD;

        /**
         * The int view type is the ordinal, so SETTING_SECTION is 0 and QUICK_SCANNED_CARD is 1;
         * both directions go through this method, so they stay consistent if the enum is
         * reordered.
         */
        fun toIntValue(): Int = ordinal

        companion object {
            /**
             * A value with no matching entry, such as 5, fails the precondition with the viewType
             * in the message.
             */
            fun fromIntValue(value: Int): ItemType {
                val type = entries.firstOrNull { it.toIntValue() == value }
                Preconditions.requireNonNullValueWithMessage(type) { "Unknown viewType: $value" }
                return type as ItemType
            }
        }
    }

    init {
        // Subscribing in init means updates reach the adapter from construction; the handle goes
        // into disposables so disposing the group ends the subscription.
        val subscription = store.observeChanges()
            .map(FirstItemMapper)
            .subscribe(toAdapterConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.addDisposable(subscription)
    }

    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun getItemCount(): Int {
        return store.size + 1 // NOTE 0番目のindexは設定表示のUIを差し込むので、1スライドさせる。表示は伸びるので、この+1が必要
    }

    /**
     * Only position 0 is the settings row; every later position is a card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ItemType.SETTING_SECTION.toIntValue()
        else ItemType.QUICK_SCANNED_CARD.toIntValue()
    }

    override fun onBindViewHolder(holder: FenbeRaListViewHolder, position: Int) {
        when (holder) {
            is SettingSectionViewHolder -> {
                settingSectionBinder.bindSections(holder)
            }
            is QuickFenbeRaViewHolder -> {
                // Maps the adapter position back to a store index, for example position 3 reads
                // store[2].
                val innerPosition = position - 1
                val item = store[innerPosition] // lookup 0番目要素が設定表示
                val binder = quickFenbeRaListItemBinder.get()
                binder.cardBinder.bind(holder, item, NoneOption.NONE)

                // The invite area is visible only when the item asks for an invite and is not yet
                // linked.
                val isPhoneUser = item.shouldInvite && !item.isLinked
                holder.cardLayout.visibility = if (isPhoneUser) View.VISIBLE else View.GONE

                val status = item.sticky.value
                val statusView = holder.statusView
                // A zero text resource means no status text; the text is cleared because a
                // recycled holder would otherwise keep the previous item's text.
                if (status.textResId != 0) {
                    statusView.setText(status.textResId)
                } else {
                    statusView.text = ""
                }
                statusView.setTextColor(ContextCompat.getColor(binder.context, status.colorResId))
                statusView.setBackgroundResource(status.iconResId)

                // Listeners are reassigned on every bind so they capture this item and not one
                // from an earlier use of the holder.
                holder.itemView.setOnClickListener { binder.onClickCard(item) }
                holder.moreButton.setOnClickListener { binder.onClickDelete(item) }
                holder.cardLayout.setOnClickListener { binder.onClickInvite(item) }
                // Keys the swipe state by the item's ocrId, so a row reopens in the state it was
                // left in.
                swipeStates.bind(holder.swipeLayout, item.ocrId.value.toString())
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenbeRaListViewHolder {
        // An unknown viewType throws inside fromIntValue before any layout is inflated.
        val type = ItemType.fromIntValue(viewType)
        return when(type) {
            ItemType.SETTING_SECTION -> {
                val view = inflater.inflate(R.layout.list_item_setting_section, parent, false)
                SettingSectionViewHolder(view)
            }
            ItemType.QUICK_SCANNED_CARD -> {
                val view = inflater.inflate(R.layout.list_item_quick_scanned_card, parent, false)
                QuickFenbeRaViewHolder(view)
            }
        }

    }

}
