/*
 * Pushes to the relay whether the list's item count equals its attached child views, meaning every
 * item has a view. An empty list pushes true.
 */
package app.binding

import android.view.View
import android.widget.ListView
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter
import relay.BaseRelay

class ListCountCallback(val listView: ListView, presenter: SharedContactsPresenter, val relay: BaseRelay<Boolean>) : Function1<View, Unit> {
  override fun invoke(view: View) {
    val isVisible = listView.count == listView.childCount
    relay.accept(isVisible)
  }
}
