/*
 * Shows the items of a SkillTagListAdapter store in a RecyclerView, one row per Header, Footer or
 * Content item. At construction it subscribes to the store's changes through toAdapterConsumer and
 * keeps that subscription in a disposable group that callers can release through the
 * DisposableContainer methods. Each item's class picks a ViewType whose ordinal is the view type.
 * onCreateViewHolder turns that ordinal back into a holder of the matching kind. Binding wires the
 * footer's tap area to a help click listener and fills content rows with TaggedItemBinder.
 */
package net.dorviria.component.myPage.ui.skill

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.myskill.click.SkillHelpClickListener
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.R
import observable.toAdapterConsumer
import app.galrilia.SkillTagListAdapter
import tag.ui.TaggedItemBinder
import app.tagging.TagListItem
import app.cardimage.AppUiUtils

class GalriLiaItemsAdapter(
    mySkillTagListItemsStore: SkillTagListAdapter,
    private val tagItemViewBinder: TaggedItemBinder,
    val actions: Actions,
) : RecyclerView.Adapter<SkillTagListItemViewHolder>(), DisposableContainer {

    private val disposables = DisposableGroup()

    private val skillTagListItemsStore = mySkillTagListItemsStore

    /**
     * The subscription lives until dispose is called, and each store change reaches this adapter
     * through the consumer.
     */
    init {
        val disposable = mySkillTagListItemsStore.observeChanges()
            .subscribe(toAdapterConsumer(this))
        disposables.putDisposable(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun getItemCount(): Int = skillTagListItemsStore.size

    override fun getItemViewType(position: Int): Int {
        // The when has one branch for each item kind, and the ordinal of the chosen ViewType
        // becomes the view type number.
        val viewType = when (skillTagListItemsStore[position]) {
            is TagListItem.Header -> ViewType.HEADER
            is TagListItem.Footer -> ViewType.FOOTER
            is TagListItem.Content -> ViewType.CONTENT
        }
        return viewType.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SkillTagListItemViewHolder {
        // This reverses getItemViewType: for example, 2 becomes CONTENT, because only ordinals of
        // this enum are ever returned.
        val viewType = ViewType.entries[viewType]

        return when (viewType) {
            ViewType.HEADER -> {
                val view = AppUiUtils.inflateView(
                    parent = parent,
                    layoutRes = R.layout.list_item_my_skill_tag_header,
                    attachToRoot = false,
                )
                SkillTagListItemViewHolder.Header(view)
            }
            ViewType.FOOTER -> SkillTagListItemViewHolder.Footer(parent)
            ViewType.CONTENT -> SkillTagListItemViewHolder.Content(parent)
        }
    }

    override fun onBindViewHolder(
        holder: SkillTagListItemViewHolder,
        position: Int
    ) {
        // ViewHolder は ListItem と必ず対応してる
        when (val item = skillTagListItemsStore[position]) {
            is TagListItem.Header -> {
            }
            is TagListItem.Footer -> {
                holder as SkillTagListItemViewHolder.Footer
                // The listener is set again on every bind and gets this adapter.
                holder.tapArea.setOnClickListener(SkillHelpClickListener(this))
            }
            is TagListItem.Content -> {
                holder as SkillTagListItemViewHolder.Content
                tagItemViewBinder.bind(holder, item.tag)
            }
        }
    }

    /**
     * The order of the entries sets the view type numbers: HEADER 0, FOOTER 1, CONTENT 2.
     */
    enum class ViewType { HEADER, FOOTER, CONTENT }

    interface Actions {
        fun openHelpPage()
    }
}
