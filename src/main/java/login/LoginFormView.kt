/*
 * Inflates the login layout without attaching it and reads the user ID field and the password text
 * from it.
 */
package login

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.cardimage.AppUiUtils
import net.dorviria.R

class LoginFormView(parentView: ViewGroup) {

    val rootView = AppUiUtils.inflateView(parentView, R.layout.activity_login, false)

    /**
     * Looked up again on each access; no view reference is cached.
     */
    val userIdText: EditText
        get() = rootView.findViewById<View>(R.id.activity_login_userid_text) as EditText

    fun getPassword(): String =
        (rootView.findViewById<View>(R.id.activity_login_password_text) as EditText).text.toString()
}
