/*
 * Writes each incoming text into the search box view holder, unhooking the adapter's filter
 * watcher while the text is set.
 */
package net.dorviria.component.label.ui.attach

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.tag.TagId

class SearchTextConsumer<T>(
    val viewHolder: AttachedLabelItemViewHolder,
    val adapter: AttachedLabelListAdapter<*>
) : Consumer<String> {
    override fun accept(text: String) {
        (viewHolder as AttachedLabelItemViewHolder.SearchBox).searchBox.apply {
            // Removing the watcher first keeps this setText from firing the filter again; the cast
            // above throws if the holder is not a SearchBox.
            removeTextChangedListener(adapter.filterWatcher)
            viewHolder.searchBox.setText(text)
            addTextChangedListener(adapter.filterWatcher)
        }
    }
}
