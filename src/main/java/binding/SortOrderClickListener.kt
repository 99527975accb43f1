package binding

import android.view.View
import net.dorviria.component.main.ui.main.contact.SharedContactsBinder

/** The shared-contacts sort button opens the sort-order dialog with the current order checked. */
class SortOrderClickListener(private val binder: SharedContactsBinder) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.actions.showSetPersonSortOrderDialog(binder.sortOrderStore.value)
    }
}
