/*
 * Shows the memo image drafts in a RecyclerView, one row per entry of the MemoDraftImageList
 * store. The init block subscribes to the store's changes and forwards them to the adapter. That
 * subscription sits in a DisposableGroup, which the add, dispose and addChild overrides also
 * manage, so disposing the group ends the sync. Each entry's state sets a view type in
 * getItemViewType, and onCreateViewHolder inflates the layout for that type. onBindViewHolder then
 * casts the holder back and wires click listeners that lead to the adapter itself or to its
 * Actions, along with its ScanMode.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cardcapture.CardScanActionLogger
import app.card3.ImageMemoState
import app.card3.ScanMode
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.util4.ImageUtils
import io.reactivex.rxjava3.disposables.Disposable
import app.cardscan.photo.MemoDraftImageList
import net.dorviria.R
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaImageMemoItemViewHolder.Attach
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaImageMemoItemViewHolder.Content
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaImageMemoItemViewHolder.Placeholder
import observablelist.toAdapterConsumer
import option.Option
import app.fenbera.MemoEditClickListener
import app.fenbera.FenbeRaImageMemoClearListener
import app.fenbera.FenbeRaImageMemoClickListener

class FenbeRaImageMemoListAdapter(
    private val context: Context,
    private val store: MemoDraftImageList,
    internal val actions: Actions,
    internal val cardScanType: ScanMode,
    val actionLogger: CardScanActionLogger
) : RecyclerView.Adapter<FenbeRaImageMemoItemViewHolder>(), DisposableContainer {

    /**
     * getItemViewType returns these numbers and onCreateViewHolder looks them up, so each value
     * must stay unique and belong to exactly one holder class.
     */
    enum class ViewType(val value: Int) {
        CONTENT(0),
        ATTACH(1),
        PLACEHOLDER(2)
    }

    /**
     * Holds the store subscription from init together with anything added through the
     * DisposableContainer overrides.
     */
    private val disposables = DisposableGroup()

    /**
     * Created once from the context and reused for every row inflated in onCreateViewHolder.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Keeps the adapter in sync with changes of the store's list
        val disposable = store.observeChanges().subscribe(toAdapterConsumer(this))
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun getItemCount(): Int {
        return store.size
    }

    /**
     * The casts in onBindViewHolder rely on this mapping: for example, an ImageMemoIdle entry
     * gives 1, which onCreateViewHolder turns into an Attach holder, so the later cast to Attach
     * holds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (store[position]) {
            is ImageMemoState.Content -> ViewType.CONTENT.value
            is ImageMemoState.ImageMemoIdle -> ViewType.ATTACH.value
            is ImageMemoState.ImageMemoCleared -> ViewType.PLACEHOLDER.value
        }
    }

    override fun onBindViewHolder(viewHolder: FenbeRaImageMemoItemViewHolder, position: Int) {
        val viewModel = store[position]
        when (viewModel) {
            is ImageMemoState.Content -> {
                // Decodes the image at the entry's path on every bind, scaled against the
                // thumbnail view's measured width at that moment.
                val bitmap = ImageUtils.decodeScaledBitmap(
                    context.contentResolver,
                    viewModel.path,
                    (viewHolder as Content).thumbnailView.measuredWidth.toFloat()
                )
                with(viewHolder.thumbnailView) {
                    setImageBitmap(bitmap)
                    // The listener receives the adapter, the bound entry and the position as it
                    // was at bind time.
                    setOnClickListener(MemoEditClickListener(this@FenbeRaImageMemoListAdapter, viewModel, position))
                }

                viewHolder.deleteIconView.setOnClickListener(FenbeRaImageMemoClickListener(this, position))
            }
            is ImageMemoState.ImageMemoIdle -> {
                (viewHolder as Attach).rootView.setOnClickListener(FenbeRaImageMemoClearListener(this))
            }
            is ImageMemoState.ImageMemoCleared -> {
                (viewHolder as Placeholder).rootView.setOnClickListener { onAttachImages() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenbeRaImageMemoItemViewHolder {
        // Looks the enum up by its stored value rather than by ordinal, and an unknown number
        // throws instead of falling back to some layout.
        val type = ViewType.entries.find { it.value == viewType }
            ?: throw IllegalArgumentException("Unexpected view type ($viewType) is given.")
        return when (type) {
            ViewType.CONTENT -> {
                val layout = inflater.inflate(R.layout.list_item_scanned_card_image_memo, parent, false)
                Content(layout)
            }
            ViewType.ATTACH -> {
                val layout = inflater.inflate(R.layout.list_item_scanned_card_image_memo_attach, parent, false)
                Attach(layout)
            }
            ViewType.PLACEHOLDER -> {
                val layout =
                    inflater.inflate(R.layout.list_item_scanned_card_image_memo_placeholder, parent, false)
                Placeholder(layout)
            }
        }
    }

    /**
     * Hands the adapter's scan mode (QUICK or SEQUENTIAL) on to start attaching an image.
     */
    private fun onAttachImages() {
        actions.onCardScanTypeChanged(cardScanType)
    }

    /**
     * Within this class only onCardScanTypeChanged is called; the other callbacks are reachable
     * through the internal actions property.
     */
    interface Actions {
        fun onItemRemoved(position: Int)
        fun onCardScanTypeChanged(cardScanType: ScanMode)
        fun onMemoUpdated(imageDraftId: String, content: String, contactId: Option<Int>, cardScanType: ScanMode)
    }
}
