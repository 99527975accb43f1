/*
 * Casts each emitted state to OgpPreview, stores it on the adapter and redraws the whole list; any
 * other state type throws ClassCastException.
 */
package net.dorviria.component.createPost.ui.selectCompanyTag

import app.feed.createpost.PostComposer.ComposeState.OgpPreview
import io.reactivex.rxjava3.functions.Consumer


class AdapterUpdater<T>(
    private val adapter: SelectCompanyTagAdapter
) : Consumer<T> {
    override fun accept(state: T) {
        adapter.optionalInfo = state as OgpPreview
        adapter.notifyDataSetChanged()
    }
}
