package app.binding

import android.view.View
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter

class ContactAttachListener(val owner: SharedContactsPresenter) : View.OnAttachStateChangeListener {
    /**
     * Redraws every row each time the view attaches; detaching does nothing.
     */
    override fun onViewAttachedToWindow(v: View) {
        owner.adapter.notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}

/** The attach listener under the name the contact list screen uses. */
typealias ContactListAttachHooks = ContactAttachListener
