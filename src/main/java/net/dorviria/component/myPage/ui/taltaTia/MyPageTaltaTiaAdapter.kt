/*
 * Shows the entries of a CareerListStore in a RecyclerView, with one row kind per entry class.
 * getItemViewType maps each entry class to an ItemViewType ordinal, onCreateViewHolder turns that
 * ordinal back into a holder subclass, and onBindViewHolder casts the holder to the subclass that
 * matches the entry, so these three mappings must stay in step. The store's change stream is
 * subscribed once in init and fed to the adapter, and that subscription lives in the same
 * DisposableGroup the DisposableContainer methods delegate to. The constructor's binders supply
 * the context, click actions, logging and drag handling used while binding.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.priletia.TaltaTiaActions
import app.priletia.TaltaTiaContext
import app.priletia.TaltaTiaListDelegate
import app.priletia.TaltaTiaListHolder
import binders.DraggableTouchListener
import binders.NonDraggableMenuClickListener
import app.taltatia.TaltaTiaItem
import career.ui.state.CareerListEvent.AddCard
import career.ui.state.CareerListEvent.ContentItem.DraggableContent
import career.ui.state.CareerListEvent.ContentItem.NonDraggableContent
import career.ui.state.CareerListEvent.ContentHeader
import career.ui.state.CareerListEvent.Footer
import career.ui.state.CareerListEvent.Placeholder
import career.ui.state.CareerListStore
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import observablelist.toAdapterConsumer
import viewutils.inflateView
import viewutils.setVisibleOrInvisible
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Each binder serves one row kind: the add-card click, header strings, the drag touch handling and
 * the non-draggable menu.
 */
class MyPageTaltaTiaAdapter(
    val store: CareerListStore,
    private val myPageTaltaTiaListItemAddCardBinder: TaltaTiaActions,
    private val myPageTaltaTiaListItemContentHeaderBinder: TaltaTiaContext,
    private val myPageTaltaTiaListItemDraggableContentBinder: TaltaTiaListHolder,
    private val myPageTaltaTiaListItemNonDraggableContentBinder: TaltaTiaListDelegate,
) : RecyclerView.Adapter<MyPageTaltaTiaViewHolder>(), DisposableContainer {

    /**
     * Holds the store subscription plus anything registered through add or addChild, so disposing
     * it by key also stops store updates.
     */
    private val disposables = DisposableGroup()

    /**
     * The int view type is the constant's ordinal, and onCreateViewHolder reads it back with
     * entries[viewType], so DRAGGABLE_CONTENT becomes 5 and entries[5] gives DRAGGABLE_CONTENT
     * again; an int not made by getItemViewType would index out of range.
     */
    enum class ItemViewType {
        CONTENT_HEADER,
        ADD_CARD,
        CONTENT_SPACE,
        SECTION_SPACE,
        NON_DRAGGABLE_CONTENT,
        DRAGGABLE_CONTENT
    }

    interface ActionListener {
        fun openCamera()
        fun openMenu(taltaTiaItem: TaltaTiaItem)
    }

    /**
     * Subscribing at construction means changes are forwarded from then on, with a fresh consumer
     * built from this adapter for each emission.
     */
    init {
        val disposable = store.observeChanges()
            .subscribe(
                { toAdapterConsumer(this).accept(it) },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        disposables.putDisposable(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    /**
     * The count is read live from the store, so it stays correct only while the store and the
     * adapter are notified together.
     */
    override fun getItemCount(): Int = store.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPageTaltaTiaViewHolder =
        when (MyPageTaltaTiaAdapter.ItemViewType.entries[viewType]) {
            MyPageTaltaTiaAdapter.ItemViewType.CONTENT_HEADER -> MyPageTaltaTiaViewHolder.ContentHeader(parent)
            MyPageTaltaTiaAdapter.ItemViewType.ADD_CARD -> MyPageTaltaTiaViewHolder.AddCard(parent)
            MyPageTaltaTiaAdapter.ItemViewType.CONTENT_SPACE -> MyPageTaltaTiaViewHolder.ContentSpace(
                inflateView(
                    parent,
                    R.layout.my_page_career_history_list_content_space_item,
                    false,
                ),
            )
            MyPageTaltaTiaAdapter.ItemViewType.SECTION_SPACE -> MyPageTaltaTiaViewHolder.SectionSpace(
                inflateView(
                    parent,
                    R.layout.my_page_career_history_list_section_space_item,
                    false,
                ),
            )
            MyPageTaltaTiaAdapter.ItemViewType.NON_DRAGGABLE_CONTENT -> MyPageTaltaTiaViewHolder.CareerContent.NonDraggable(parent)
            MyPageTaltaTiaAdapter.ItemViewType.DRAGGABLE_CONTENT -> MyPageTaltaTiaViewHolder.CareerContent.Draggable(parent)
        }

    /**
     * The casts rely on the holder having been created for the view type of the entry now at this
     * position; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: MyPageTaltaTiaViewHolder, position: Int) {
        val item = store[position]
        when (item) {
            is ContentHeader -> {
                val contentHeader = viewHolder as MyPageTaltaTiaViewHolder.ContentHeader
                // The title is stored as a resource id and resolved through the header binder's
                // context on every bind.
                contentHeader.headerText.text =
                    myPageTaltaTiaListItemContentHeaderBinder.context.getString(item.titleResId)
            }
            is AddCard -> {
                val addCard = viewHolder as MyPageTaltaTiaViewHolder.AddCard
                addCard.addCardView.isEnabled = item.isEnabled
                // Recycled holders get a new listener on each bind, so the click always reflects
                // the current row.
                addCard.addCardView.setOnClickListener {
                    myPageTaltaTiaListItemAddCardBinder.actionLogger.logIndex(142010030)
                    myPageTaltaTiaListItemAddCardBinder.actions.openCamera()
                }
            }
            is Placeholder -> { /* no-op */ }
            is Footer -> { /* no-op */ }
            is NonDraggableContent -> {
                val nonDraggableContent =
                    viewHolder as MyPageTaltaTiaViewHolder.CareerContent.NonDraggable
                val taltaTiaItem = item.taltaTiaItem
                myPageTaltaTiaListItemNonDraggableContentBinder.myPageTaltaTiaListItemBinder
                    .bind(nonDraggableContent, taltaTiaItem)

                // This only asks whether the actions iterable has a first element, without
                // counting or copying it.
                val hasActions = item.taltaTiaItem
                    .actions
                    .iterator()
                    .hasNext()
                // The menu button is shown only for items that have at least one action.
                nonDraggableContent.menuButton
                    .setVisibleOrInvisible(hasActions)
                nonDraggableContent.menuButton
                    .setOnClickListener(NonDraggableMenuClickListener(myPageTaltaTiaListItemNonDraggableContentBinder, item))
            }
            is DraggableContent -> {
                val draggableContent =
                    viewHolder as MyPageTaltaTiaViewHolder.CareerContent.Draggable
                val taltaTiaItem = item.taltaTiaItem
                myPageTaltaTiaListItemDraggableContentBinder.myPageTaltaTiaListItemBinder
                    .bind(draggableContent, taltaTiaItem)

                // Dragging starts from a touch on the drag icon, and the listener gets both the
                // binder and this holder.
                draggableContent.dragIcon.setOnTouchListener(
                    DraggableTouchListener(
                        myPageTaltaTiaListItemDraggableContentBinder,
                        draggableContent
                    )
                )
            }
        }
    }

    /**
     * Placeholder maps to CONTENT_SPACE and Footer to SECTION_SPACE; the other four entry classes
     * map to the constant of the same name.
     */
    override fun getItemViewType(position: Int): Int =
        when (store[position]) {
            is ContentHeader -> MyPageTaltaTiaAdapter.ItemViewType.CONTENT_HEADER
            is AddCard -> MyPageTaltaTiaAdapter.ItemViewType.ADD_CARD
            is Placeholder -> MyPageTaltaTiaAdapter.ItemViewType.CONTENT_SPACE
            is Footer -> MyPageTaltaTiaAdapter.ItemViewType.SECTION_SPACE
            is NonDraggableContent -> MyPageTaltaTiaAdapter.ItemViewType.NON_DRAGGABLE_CONTENT
            is DraggableContent -> MyPageTaltaTiaAdapter.ItemViewType.DRAGGABLE_CONTENT
        }.ordinal
}
