/*
 * A fragment with no view, added by show, that picks an AlertDialogFragment for a LoginError and
 * removes itself when that alert reports a click or a cancel. onCreate shows the alert only on
 * first creation, because after recreation the alert shown earlier comes back with the fragment
 * manager's saved state. A locked account gets a non-cancelable alert whose positive button opens
 * the password reset page. No internet gets its own message, and every other error, including
 * null, gets the generic login failure alert.
 */
package net.dorviria.common.ui.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.environment.EnvironmentConfiguration
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.onboarding.LoginError

class LoginErrorDialogFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks {

    companion object {
        private const val ARGUMENT_KEY_ERROR = "ARGUMENT_KEY_ERROR"
        private const val DIALOG_TAG_LOCKED_ACCOUNT = "DIALOG_TAG_LOCKED_ACCOUNT"

        /**
         * The fragment is added with no container and no tag, so it has no view and cannot be
         * looked up by tag later.
         */
        fun show(fragmentManager: FragmentManager, error: LoginError?) {
            fragmentManager
                .beginTransaction()
                .add(
                    LoginErrorDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(ARGUMENT_KEY_ERROR, error)
                        }
                    },
                    null
                )
                .commit()
        }
    }

    /**
     * DaggerFragment injects this during attach, before onCreate reads anything.
     */
    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val error = arguments?.getParcelable<LoginError>(ARGUMENT_KEY_ERROR)
        if (savedInstanceState == null) {
            showDialog(error)
        }
    }

    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, isChecked: Boolean) {
        // Only the locked-account alert is shown with a tag. The other two use an empty tag, so
        // they go straight to finish.
        when (tag) {
            DIALOG_TAG_LOCKED_ACCOUNT -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The address is the base URL and the reset path joined by plain
                    // concatenation, so any separator must come from one of those two strings.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(environmentConfiguration.baseUrl + getString(R.string.path_re_set_password))
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    requireContext().startActivity(intent)
                }
            }
        }
        // This runs for every tag and every button, so any click on any of the alerts ends this
        // fragment.
        finish()
    }

    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
        finish()
    }

    private fun finish() {
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    /**
     * Public, so it can be called directly as well. Each call shows one more alert on the parent
     * manager.
     */
    fun showDialog(error: LoginError?) {
        when (error) {
            is LoginError.NoInternet -> showNoInternetDialog("")
            is LoginError.LockedAccount -> showLockedAccountDialog(DIALOG_TAG_LOCKED_ACCOUNT)
            else -> showIDErrorDialog("")
        }
    }

    private fun showIDErrorDialog(tag: String) {
        val alerter = AlertDialogFragment.Builder().apply {
            messageId = R.string.v8_dialog_message_login_error_login_failed_string
            titleId = R.string.v8_dialog_title_error_string
            positiveTextId = R.string.v8_dialog_button_ok_string
            targetFragment = this@LoginErrorDialogFragment
            requestCode = 0
        }.build()
        alerter.show(parentFragmentManager, tag)
    }

    private fun showLockedAccountDialog(tag: String) {
        val alerter = AlertDialogFragment.Builder().apply {
            titleId = R.string.v8_dialog_locked_account_title
            messageId = R.string.v8_dialog_locked_account_message
            positiveTextId = R.string.v8_dialog_locked_account_re_setting
            // This is the only one of the three alerts built as non-cancelable, so it can be left
            // only through its button.
            cancelable = false
            targetFragment = this@LoginErrorDialogFragment
            requestCode = 0
        }.build()
        alerter.show(parentFragmentManager, tag)
    }

    private fun showNoInternetDialog(tag: String) {
        val alerter = AlertDialogFragment.Builder().apply {
            messageId = R.string.v8_common_error_no_internet_connection
            titleId = R.string.v8_dialog_title_error_string
            positiveTextId = R.string.v8_dialog_button_ok_string
            targetFragment = this@LoginErrorDialogFragment
            requestCode = 0
        }.build()
        alerter.show(parentFragmentManager, tag)
    }
}
