/*
 * Handles a click in one of two ways, chosen by kind. owner and payload are cast to types that
 * depend on kind, so a mismatched pair fails with ClassCastException when clicked.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import app.feed.post.PastCardAddPostItem
import login.LoginFormView
import net.dorviria.R
import net.dorviria.ui.login.LoginViewBinder

// kind 0 opens the publisher's profile, any other kind submits the login form.
class ActionClickListener constructor(
  val kind: Int,
  val owner: Any,
  val payload: Any,
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        // Reads the publisher's personId through the item's header and hands it to the binder's
        // navigator.
        val binder = owner as PostDetailBinder
        val header = payload as PastCardAddPostItem
        val person = header.header.publisher
        binder.postItemActions.openPersonProfile(person.personId)
      }
      else -> {
        val binder2 = owner as LoginViewBinder
        val form = payload as LoginFormView
        val userId = form.userIdText.text.toString()
        val rootView = form.rootView
        // The user id comes from a field on the form, while the password is found by id under the
        // form's root view.
        val passwordText = rootView.findViewById<EditText>(R.id.activity_login_password_text)
        val password = passwordText.text.toString()
        binder2.actions.onLoginSubmitted(userId, password)
      }
    }
  }

}
