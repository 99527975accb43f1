/*
 * Renders a LabelItemList as rows: LabelListItemNone becomes a header row that starts tag
 * creation, and each LabelListItemContent becomes a tag row with name, count and menu button.
 * Clicks are forwarded to the TagNavigator it is given. In init it subscribes to the store's
 * change stream and feeds those changes to itself through toAdapterConsumer. The subscription
 * lives in a private DisposableGroup, and the DisposableContainer methods delegate to that group,
 * so disposing the adapter ends the subscription.
 */
package net.dorviria.component.label.ui.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.inflateView
import label.selection.LabelItemList
import app.label.ui.LabelListItem
import net.dorviria.R
import recycler.toAdapterConsumer
import tags.ui.TagNavigator
import io.reactivex.rxjava3.disposables.Disposable

class MyTaggingItemAdapter(
    private val context: Context,
    private val myTaggingListItemsStore: LabelItemList,
    internal val actions: TagNavigator
) : RecyclerView.Adapter<MyTaggingItemViewHolder>(), DisposableContainer {

    private val delegate = DisposableGroup()

    override fun dispose(tag: String?) {
        delegate.dispose(tag)
    }

    override fun add(disposable: Disposable, tag: String?) {
        delegate.add(disposable, tag)
    }

    override fun addChild(child: DisposableContainer) {
        delegate.addChild(child)
    }

    enum class ItemType {
        HEADER,
        CONTENT,
    }

    /**
     * The view type is the ItemType ordinal, which onCreateViewHolder maps back through entries; a
     * content item gives 1, and entries[1] is CONTENT.
     */
    override fun getItemViewType(position: Int): Int {
        val item = myTaggingListItemsStore[position]
        return when (item) {
            LabelListItem.LabelListItemNone -> ItemType.HEADER.ordinal
            is LabelListItem.LabelListItemContent -> ItemType.CONTENT.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTaggingItemViewHolder {
        val itemType = ItemType.entries[viewType]
        return when (itemType) {
            ItemType.HEADER -> {
                val view = inflateView(parent, R.layout.list_item_create_my_tag, false)
                MyTaggingItemViewHolder.Header(view)
            }
            ItemType.CONTENT -> {
                MyTaggingItemViewHolder.Content(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: MyTaggingItemViewHolder, position: Int) {
        val item = myTaggingListItemsStore[position]
        when (item) {
            LabelListItem.LabelListItemNone -> {
                // The header row carries no data; tapping anywhere on it starts tag creation.
                holder.itemView.setOnClickListener { actions.createMyTag() }
            }
            is LabelListItem.LabelListItemContent -> {
                // The cast relies on getItemViewType having given content positions the CONTENT
                // type, which makes a Content holder.
                val contentHolder = holder as MyTaggingItemViewHolder.Content
                contentHolder.nameText.text = item.name
                // The count is formatted into the skill_taggings_number string with item.number as
                // its argument.
                contentHolder.personCountText.text =
                        context.getString(R.string.skill_taggings_number, item.number)
                holder.itemView.setOnClickListener { actions.openTagDetail(item) }

                // A tap on the row opens the detail screen, while a tap on the menu button opens
                // the action menu.
                val menuListener = View.OnClickListener { actions.openTagMenu(item) }
                contentHolder.menuButton.setOnClickListener(menuListener)
            }
        }
    }

    override fun getItemCount(): Int {
        return myTaggingListItemsStore.size
    }

    /**
     * Placed after the delegate initializer, so the group already exists when it runs;
     * with(delegate) scopes autoDispose so the subscription is registered in that group.
     */
    init {
        with(delegate) {
            myTaggingListItemsStore.observeChanges().subscribe(
                toAdapterConsumer(this@MyTaggingItemAdapter)
            ).autoDispose()
        }
    }
}
