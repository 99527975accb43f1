/*
 * Shows each GalriLiaList item as a row with its display name, icon and person count, and sends
 * row taps to GalriLiaActions with that item's skillTagID. The init block subscribes to
 * itemsStream through toAdapterConsumer and registers the subscription with the delegated
 * DisposableGroup through autoDispose. getItemCount and onBindViewHolder read the store's current
 * items list directly, not the stream's values, so that list must agree with what the stream has
 * already signalled.
 */
package net.dorviria.component.label.ui.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import app.observable.list.toAdapterConsumer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.tagging.GalriLiaList
import net.dorviria.R
import net.dorviria.domain.skill.SkillTag
import tag.resolveDisplayName

/**
 * Mirrors GalriLiaList into a RecyclerView. The items subscription made in init lives until
 * this adapter's DisposableGroup is disposed.
 */
class GalriLiaItemAdapter(
    private val context: Context,
    private val galriLiaItemsStore: GalriLiaList,
    private val imageLoader: EightImageLoader,
    internal val actions: GalriLiaActions,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup() {

    // コンストラクタ
    init {
        // itemsを購読
        galriLiaItemsStore.itemsStream.subscribe(
            this.toAdapterConsumer(),
        ).autoDispose()
    }

    /**
     * The count comes from the store's live list, so binding positions are valid only while that
     * list still matches what the adapter was last told.
     */
    override fun getItemCount(): Int = galriLiaItemsStore.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GalriLiaItemViewHolder(parent)

    // 個々のRow作り、関連付け
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail because onCreateViewHolder returns only GalriLiaItemViewHolder.
        holder as GalriLiaItemViewHolder

        // position is in 0 until items.size as reported by getItemCount; a list that shrank
        // without notification would throw here.
        val galriLiaItem = galriLiaItemsStore.items[position]

        (holder.iconView.tag as? Clearable)?.clear()

        holder.nameText.text = galriLiaItem.tagName.resolveDisplayName(context)

        // The Clearable returned for this load is kept in the icon's tag so that, when the holder
        // is recycled, the clear step above cancels the earlier load before the new one starts.
        holder.iconView.tag = imageLoader.loadImageDefault(galriLiaItem.icon, holder.iconView)

        holder.personCountText.text = context.getString(R.string.skill_taggings_number, galriLiaItem.personCount)

        // The listener is replaced on every bind and captures this item's value, so a recycled row
        // never opens the tag it showed before.
        holder.itemView.setOnClickListener {
            actions.openSkillTaggedDetail(galriLiaItem.skillTagID)
        }
    }

    /*
    スキルタグ各々の個別詳細画面に遷移する
     */
    interface GalriLiaActions {
        fun openSkillTaggedDetail(skillTag: SkillTag)
    }
}
