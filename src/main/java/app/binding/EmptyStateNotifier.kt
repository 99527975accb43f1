/*
 * Once a view is laid out, publishes whether the list view has a child view for every one of its
 * items.
 */
package app.binding

import android.view.View
import android.widget.ListView
import com.jakewharton.rxrelay3.PublishRelay
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter

class EmptyStateNotifier(val listView: ListView, presenter: SharedContactsPresenter, val notifier: PublishRelay<Boolean>) :
      Function1<View, Unit> {
    override fun invoke(p1: View) {
        // This is also true for an empty list, since both counts are then zero.
        notifier.accept(listView.count == listView.childCount)
    }
}
