/*
 * Shows the items of an observable settings list, reading it live by position. The init block
 * subscribes to the list's changes and feeds them to this adapter; the subscription sits in a
 * disposable group that the owner ends through dispose. getItemViewType picks a type from the
 * item's class, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item
 * to the class that type implies.
 */
package net.dorviria.component.myPage.ui.settings

import adapters.toAdapterConsumer
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.observable.list.ObservableList
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.viewitem.SettingsItem
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import net.dorviria.R

/**
 * The rows of the other-settings screen: section titles, text rows, the version and the resign
 * row. A tap on a text row or the resign row goes to the action; the store's changes reach the
 * list as they happen.
 */
class SettingListAdapter(
    private val store: ObservableList<SettingsItem>,
    private val action: ItemClickListener,
) : RecyclerView.Adapter<SettingsViewHolder>(), DisposableContainer {

    fun interface Action {
        fun onItemClick(item: SettingsItem.SettingsRow)
    }

    /**
     * Adds no members, so a lambda can still stand for it.
     */
    fun interface ItemClickListener : Action

    private val disposables = DisposableGroup()

    init {
        // No error handler is given, so an error in the change stream goes to RxJava's
        // missing-handler path.
        disposables.add(
            store.observeChanges().subscribe(toAdapterConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            null
        )
    }

    override fun add(disposable: Disposable, groupName: String?) {
        disposables.add(disposable, groupName)
    }

    override fun dispose(groupName: String?) {
        disposables.dispose(groupName)
    }

    /**
     * Read live from the store, so the count follows its changes with no copy kept here.
     */
    override fun getItemCount(): Int = store.size

    /**
     * Only a title at position 0 gets the first-title type; e.g. a list of title, text row, title
     * yields 0, 2, 1. Any other item class throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = when (val item = store[position]) {
        is SettingsItem.SettingsTitle -> if (position == 0) VIEW_TYPE_FIRST_TITLE else VIEW_TYPE_TITLE
        is SettingsItem.SettingsRow.SettingsTextRow -> VIEW_TYPE_ITEM
        is SettingsItem.SettingsRow.VersionName -> VIEW_TYPE_VERSION_NAME
        is SettingsItem.SettingsRow.Resign -> VIEW_TYPE_RESIGN
        else -> error("Unknown settings item: $item")
    }

    /**
     * The else branch serves VIEW_TYPE_RESIGN, the only type left.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder = when (viewType) {
        VIEW_TYPE_FIRST_TITLE -> SettingsViewHolder.FirstTitle(textView(parent))
        VIEW_TYPE_TITLE -> SettingsViewHolder.Title(textView(parent))
        VIEW_TYPE_ITEM -> SettingsViewHolder.Item(parent, action)
        VIEW_TYPE_VERSION_NAME -> SettingsViewHolder.VersionName(textView(parent))
        else -> SettingsViewHolder.Resign(parent, action)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = store[position]
        val context = holder.itemView.context
        // Each cast holds because the holder's type came from this same position's item class in
        // getItemViewType.
        when (holder) {
            is SettingsViewHolder.Title, is SettingsViewHolder.FirstTitle ->
                (holder.itemView as TextView).setText((item as SettingsItem.SettingsTitle).stringRes)
            is SettingsViewHolder.VersionName -> (item as SettingsItem.SettingsRow.VersionName).let {
                (holder.itemView as TextView).text = context.getString(it.stringRes) + " " + it.versionName
            }
            is SettingsViewHolder.Item -> (item as SettingsItem.SettingsRow.SettingsTextRow).let { row ->
                holder.itemView.findViewById<TextView>(R.id.settings_list_item_text).text =
                    if (row.text.isEmpty()) context.getString(row.stringRes) else context.getString(row.stringRes) + " " + row.text
                // Built from the package-level ItemClickListener class, not the nested interface
                // of the same name.
                holder.itemView.setOnClickListener(net.dorviria.component.myPage.ui.settings.ItemClickListener(0, holder, row))
            }
            is SettingsViewHolder.Resign -> {
                holder.itemView.findViewById<TextView>(R.id.settings_list_item_text).setText(R.string.activity_resign_title)
                holder.itemView.setOnClickListener(ResignClickListener(0, holder, item))
            }
        }
    }

    private fun textView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Sixteen dp turned into pixels and truncated; at density 2.0 each side gets 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private companion object {
        /**
         * Values only have to differ; onCreateViewHolder maps each back to a holder.
         */
        const val VIEW_TYPE_FIRST_TITLE = 0
        const val VIEW_TYPE_TITLE = 1
        const val VIEW_TYPE_ITEM = 2
        const val VIEW_TYPE_VERSION_NAME = 3
        const val VIEW_TYPE_RESIGN = 4
    }
}
