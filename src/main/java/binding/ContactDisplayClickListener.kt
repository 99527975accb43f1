package binding

import android.view.View
import net.dorviria.component.main.ui.main.contact.SharedContactsBinder

/** The shared-contacts "display" area opens the display-mode dialog. */
class ContactDisplayClickListener(private val binder: SharedContactsBinder) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.actions.showContactDisplayModeDialog()
    }
}
