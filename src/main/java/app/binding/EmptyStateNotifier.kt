package app.binding

import android.view.View
import android.widget.ListView
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter
import s7.c_2

class EmptyStateNotifier(val listView: ListView, presenter: SharedContactsPresenter, val notifier: c_2<Boolean>) :
      Function1<View, Unit> {
    override fun invoke(p1: View) {
        // True when every item has a child view, meaning all rows fit on screen.
        notifier.accept(listView.count == listView.childCount)
    }
}
