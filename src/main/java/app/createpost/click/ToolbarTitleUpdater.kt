/*
 * On every list change, rewrites the toolbar title as the fixed title followed by the store's
 * current item count in parentheses. For example, the title "Friends" with 3 items gives
 * "Friends(3)".
 */
package app.createpost.click

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

class ToolbarTitleUpdater(
    private val view: View,
    private val title: String,
    private val source: LabelDetailPresenter
) : Consumer<ObservableList.ListChange> {

    override fun accept(change: ObservableList.ListChange) {
        val toolBar = view.findViewById<Toolbar>(R.id.tool_bar)
        val storeSize = source.adapter.store.size
        val titleTag = "$title($storeSize)"
        toolBar.setTitle(titleTag)
    }
}
