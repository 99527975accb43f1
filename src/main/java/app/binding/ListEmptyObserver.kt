package app.binding

import android.database.DataSetObserver
import android.widget.ListView
import cardimage.doOnGlobalLayout
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter
import s7.c_2

class ListEmptyObserver(
      val listView: ListView,
      val owner: SharedContactsPresenter,
      val emptyNotifier: c_2<Boolean>,
) : DataSetObserver() {
    override fun onChanged() {
        super.onChanged()
        // Waits for the next layout so childCount reflects the changed data before the comparison.
        listView.doOnGlobalLayout(EmptyStateNotifier(listView, owner, emptyNotifier))
    }
}
