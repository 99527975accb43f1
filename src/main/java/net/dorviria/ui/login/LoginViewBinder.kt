/*
 * Wires the login screen's submit, forgot-password and change-environment views to a LoginActions
 * callback, and fills the user ID field when an ID is given. All wiring runs once in the
 * constructor, so the view holder's views must already exist.
 */
package net.dorviria.ui.login

import android.view.View
import app.environment.EnvironmentConfiguration
import login.LoginFormView
import net.dorviria.R

class LoginViewBinder(
    viewHolder: LoginFormView,
    environmentConfiguration: EnvironmentConfiguration,
    val actions: LoginActions,
    userId: String?
) {
    init {
        val loginButton = viewHolder.rootView.findViewById<View>(R.id.activity_login_login_button)
        loginButton.setOnClickListener {
            // The ID text and password are read when the button is tapped, so the callback gets
            // whatever is entered at that moment.
            actions.onLoginSubmitted(viewHolder.userIdText.text.toString(), viewHolder.getPassword())
        }
        val forgotText = viewHolder.rootView.findViewById<View>(R.id.activity_login_forget_id_pass_text)
        forgotText.setOnClickListener { actions.onForgotPassword() }
        val changeEnvButton = viewHolder.rootView.findViewById<View>(R.id.change_environment_button)
        changeEnvButton.setOnClickListener { actions.onChangeEnvironment() }

        if (userId != null) {
            viewHolder.userIdText.setText(userId)
        }
    }

    interface LoginActions {
        fun onForgotPassword()
        fun onChangeEnvironment()
        fun onLoginSubmitted(username: String, password: String)
    }
}
