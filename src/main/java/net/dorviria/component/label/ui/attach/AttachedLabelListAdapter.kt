/*
 * Renders attached labels plus a search box row from a label store, pushing store changes into the
 * adapter from construction on. Placeholder items become the search box and Content items become
 * label-name rows; tapping a name asks the actions to detach that tag. Typing reaches
 * actions.changeFilterText through filterWatcher, while empty emissions from the filter text
 * source go to a consumer tied to the search holder. Both are attached on bind and removed on
 * recycle, so a search box holds them only while bound.
 */
package net.dorviria.component.label.ui.attach

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import recycler.toAdapterConsumer
import app.label.ui.TitleSource
import tag.TagLabel
import tag.TagLabelFlow

import net.dorviria.R
import net.dorviria.domain.tag.TagId

/**
 * タグ一覧の描画用Adapter。フィルタ用のタグ入力欄を含む。
 */
class AttachedLabelListAdapter<TagIdType : TagId>(
    context: Context,
    private val store: TagLabelFlow<TagIdType>,
    private val actions: LabelActions<TagIdType>,
    private val filterTextStore: TitleSource,
) : RecyclerView.Adapter<AttachedLabelItemViewHolder>(), DisposableContainer by DisposableGroup() {
    companion object {
        private const val AUTO_DISPOSE_KEY_FILTER_TEXT = "AUTO_DISPOSE_KEY_FILTER_TEXT"
    }

    /**
     * Callbacks to the owner: detach a tag when its row is tapped, and report the current filter
     * text on every keystroke.
     */
    interface LabelActions<TagIdType> {
        fun detachLabel(tagId: TagIdType)
        fun changeFilterText(text: String)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Subscribed once at construction and registered with this container, so store changes reach
     * the adapter for its whole life.
     */
    init {
        store.observeChanges().subscribe(toAdapterConsumer(this))
            .autoDispose()
    }

    /**
     * A single shared instance, so the exact object added on bind can be removed in
     * onViewRecycled; a null text is reported as an empty string.
     */
    val filterWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            actions.changeFilterText(s?.toString().orEmpty())
        }
    }

    /**
     * Example: a Placeholder item gives 1 and a Content item gives 0; onCreateViewHolder maps the
     * number back to a holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (store[position]) {
            is TagLabel.Content -> ViewType.CONTENT.value
            is TagLabel.Placeholder -> ViewType.SEARCH_BOX.value
        }
    }

    override fun onViewRecycled(holder: AttachedLabelItemViewHolder) {
        super.onViewRecycled(holder)
        // Content rows need no cleanup because their click listener is replaced on the next bind.
        when (holder) {
            is AttachedLabelItemViewHolder.Content -> {
                // do nothing
            }

            is AttachedLabelItemViewHolder.SearchBox -> {
                // Drops the keyed filter-text subscription and the watcher so a recycled search
                // box no longer forwards or receives text.
                dispose(AUTO_DISPOSE_KEY_FILTER_TEXT)
                holder.searchBox.removeTextChangedListener(filterWatcher)
            }
        }
    }

    override fun getItemCount(): Int = store.size

    override fun onBindViewHolder(holder: AttachedLabelItemViewHolder, position: Int) {
        with(holder) {
            // The casts below hold because getItemViewType picked the holder kind from the same
            // item at this position.
            when (val item = store[position]) {
                is TagLabel.Content -> {
                    with(this as AttachedLabelItemViewHolder.Content) {
                        nameView.text = item.labelName
                        root.setOnClickListener { actions.detachLabel(item.tagId) }
                    }
                }

                is TagLabel.Placeholder -> {
                    with(this as AttachedLabelItemViewHolder.SearchBox) {
                        // Keyed so the subscription can be released when the view is recycled
                        filterTextStore.observe().distinctUntilChanged().filter { it.isEmpty() }
                            .subscribe(SearchTextConsumer<String>(this, this@AttachedLabelListAdapter))
                            .autoDispose(AUTO_DISPOSE_KEY_FILTER_TEXT)
                        searchBox.addTextChangedListener(filterWatcher)
                        // Focus is requested on every bind of the search row.
                        searchBox.requestFocus()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachedLabelItemViewHolder {
        // Reverse lookup over the enum; a number with no matching entry throws.
        return when (ViewType.entries.find { it.value == viewType }) {
            ViewType.CONTENT -> {
                val view = inflater.inflate(R.layout.list_item_attached_label_content, parent, false)
                AttachedLabelItemViewHolder.Content(view)
            }

            ViewType.SEARCH_BOX -> {
                val view = inflater.inflate(R.layout.list_item_attached_label_search_box, parent, false)
                AttachedLabelItemViewHolder.SearchBox(view)
            }

            null -> throw IllegalArgumentException("Unexpected view type ($viewType) is given.")
        }
    }

    /**
     * Values must stay distinct, since onCreateViewHolder takes the first matching entry.
     */
    private enum class ViewType(val value: Int) {
        CONTENT(0),
        SEARCH_BOX(1)
    }
}
