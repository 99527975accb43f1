/*
 * Adapter that shows one settings section at position 0, followed by one row per entry in `store`.
 * In `init`, store changes are mapped through `FirstImageMapper` and fed to the adapter via
 * `toAdapterConsumer`. That subscription is registered with the `DisposableGroup` delegate through
 * `autoDispose`. Every adapter position after 0 maps to store index `position - 1`. Per-row
 * dependencies come from the provider on every bind, while the setting binder is created once,
 * lazily.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cardscan.photo.ScannedPhotoList
import app.listeners.CardClickListener
import app.listeners.CardLayoutClickListener
import app.listeners.MenuClickListener
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import functions.Functions
import json.formatYearMonthDay
import json.requireNonNullValueWithMessage
import net.dorviria.R
import observable.toAdapterConsumer
import app.fenbera.FirstImageMapper
import app.fenbera.SettingSectionBinder
import app.presentation.SwipeRevealBinder
import views.cancelImageLoad
import views.loadCardImage
import java.util.Date
import javax.inject.Provider

internal class SequentialFenbeRaListAdapter(
        context: Context,
        private val store: ScannedPhotoList,
        private val sequentialFenbeRaListItemBinder: Provider<FenbeRaDependencies>,
        internal val settingSectionBinderProvider: Provider<SettingSectionBinder>,
) : RecyclerView.Adapter<FenbeRaListViewHolder>(),
    DisposableContainer by DisposableGroup() {

    /**
     * The provider is called only on the first bind of the settings section. That instance is
     * reused for every later bind.
     */
    private val settingSectionBinder : Lazy<SettingSectionBinder> = lazy {
        settingSectionBinderProvider.get()
    }
    /**
     * A single instance is shared by every card row. Each row registers with it through
     * `bindSwipeReveal`, keyed by the item's photo id.
     */
    private val thumbnailLoader = SwipeRevealBinder().apply { openOnlyOne = true }

    /**
     * Subscribes when the adapter is constructed, so store updates reach the adapter from the
     * start.
     */
    init {
        store.observeChanges()
            .map(FirstImageMapper)
            .subscribe(toAdapterConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    private val inflater = LayoutInflater.from(context)

    /**
     * The extra 1 is the settings row, so an empty store still yields one item.
     */
    override fun getItemCount(): Int = store.count() + 1

    /**
     * Position 0 is always the settings section and every other position is a card. This must stay
     * consistent with the `- 1` offset in `onBindViewHolder`.
     */
    override fun getItemViewType(position: Int): Int = if (0 == position) {
        ItemViewType.SETTING_SECTION.toIntValue()
    } else {
        ItemViewType.SEQUENTIAL_SCANNED_CARD.toIntValue()
    }

    override fun onBindViewHolder(holder: FenbeRaListViewHolder, position: Int) {
        when (holder) {
            is SettingSectionViewHolder ->
                settingSectionBinder.value.bindSections(holder)
            is SequentialFenbeRaViewHolder -> run {

                // Removes the settings row's offset. For example, adapter position 3 reads store
                // index 2.
                val index = position - 1

                val item = store[index]

                val dependencies = sequentialFenbeRaListItemBinder.get()

                // True only for the final store entry. With 5 entries, index 4 hides the overlay
                // below.
                val isLastItem = index == store.count() - 1

                holder.dateText.value.text = formatYearMonthDay(Date(item.createdAt), dependencies.context)
                // Holders are recycled, so any load started for a previous item is cancelled
                // first. The view is made visible again before possibly being hidden. The handle
                // returned by `loadCardImage` is kept in the image view's tag.
                holder.frontImage.value.run {
                    cancelImageLoad()
                    val frontCardImage = item.frontCardImage
                    visibility = View.VISIBLE
                    when {
                        frontCardImage != null -> imageView.tag = dependencies.cardImageLoader.loadCardImage(frontCardImage, this)
                        else -> visibility = View.GONE
                    }
                }
                holder.backImage.value.run {
                    // The back image is optional. Without one the view is hidden, after cancelling
                    // whatever load the recycled view still had.
                    val backCardImage = item.backCardImage.orNull()
                    visibility = View.VISIBLE
                    cancelImageLoad()
                    when {
                        backCardImage != null -> imageView.tag = dependencies.cardImageLoader.loadCardImage(backCardImage, this)
                        else -> visibility = View.GONE
                    }
                }
                holder.overlay.value.visibility = if(isLastItem) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                holder.cardLayout.value.visibility = if(item.shouldInvite) View.VISIBLE else View.GONE
                holder.statusText.value.run {
                    item.inviteStrategy.apply {
                        // A `textResId` of 0 means "no text", so the view's text is cleared
                        // instead of keeping a recycled row's text. Colour and background are
                        // applied unconditionally.
                        if (textResId != 0) setText(textResId) else text = ""
                        setTextColor(ContextCompat.getColor(dependencies.context, colorResId))
                        setBackgroundResource(iconResId)
                    }
                }

                // Listeners are rebuilt on every bind around the current item, so a recycled
                // holder never acts on the item it showed before.
                holder.contentView.value.setOnClickListener(CardClickListener(1, item, dependencies))
                holder.menuButton.value.setOnClickListener(MenuClickListener(1, dependencies, item))
                holder.cardLayout.value.setOnClickListener(CardLayoutClickListener(1, dependencies, item))
                thumbnailLoader.bindSwipeReveal(holder.swipeLayout.value, item.photoId.rawValue)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenbeRaListViewHolder {
        // View types are enum ordinals, so reordering `ItemViewType` changes the ints. An int
        // matching no constant fails with the message below rather than creating a holder.
        val type = ItemViewType.values().find { it.toIntValue() == viewType }
        val checkedType = type.requireNonNullValueWithMessage {
            "Given view type $viewType is undefined. Please check binding between ItemViewType and view type"
        }
        return when (checkedType) {
            ItemViewType.SETTING_SECTION -> {
                val v = inflater.inflate(R.layout.list_item_setting_section, parent, false)
                SettingSectionViewHolder(v)
            }
            ItemViewType.SEQUENTIAL_SCANNED_CARD -> {
                val v = inflater.inflate(R.layout.list_item_sequential_scanned_card, parent, false)
                SequentialFenbeRaViewHolder(v)
            }
        }
    }



    /**
     * `toIntValue` returns the ordinal: `SETTING_SECTION` is 0 and `SEQUENTIAL_SCANNED_CARD` is 1.
     */
    enum class ItemViewType {
        SETTING_SECTION,
        SEQUENTIAL_SCANNED_CARD;

        fun toIntValue() = ordinal
    }
}
