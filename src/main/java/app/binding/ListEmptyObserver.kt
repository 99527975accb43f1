/*
 * After each adapter data change, waits for the list view's next global layout, then lets
 * EmptyStateNotifier publish whether all items are shown.
 */
package app.binding

import android.database.DataSetObserver
import android.widget.ListView
import cardimage.doOnGlobalLayout
import com.jakewharton.rxrelay3.PublishRelay
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter

class ListEmptyObserver(
      val listView: ListView,
      val owner: SharedContactsPresenter,
      val emptyNotifier: PublishRelay<Boolean>,
) : DataSetObserver() {
    override fun onChanged() {
        super.onChanged()
        // Child views reflect the new data only after layout, which is why the check is deferred.
        listView.doOnGlobalLayout(EmptyStateNotifier(listView, owner, emptyNotifier))
    }
}
