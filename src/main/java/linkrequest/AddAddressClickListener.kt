package linkrequest

import android.view.View
import android.widget.EditText
import app.ui.linkrequest.LinkRequestDisposables

/** The add button sends a link request to the address typed in the field. */
class AddAddressClickListener(
    private val binder: LinkRequestDisposables,
    private val addressText: EditText,
) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.activity.send(addressText.text.toString())
    }
}
