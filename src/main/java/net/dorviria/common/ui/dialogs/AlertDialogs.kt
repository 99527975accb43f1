package net.dorviria.common.ui.dialogs

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.dorviria.R

/** The one-button alerts of AlertDialogHelper in the forms that screens call. */
object AlertDialogs {
    /** A title and a message with an OK button; clicks go to [targetFragment], or to the activity when it is null. */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, targetFragment: Fragment?, @StringRes titleId: Int, @StringRes messageId: Int, tag: String) =
        AlertDialogHelper.showTitleMessage(fragmentManager, targetFragment, titleId, messageId, tag)

    /** An error alert: the common error title over [messageId]. */
    @JvmStatic
    fun showError(fragmentManager: FragmentManager, @StringRes messageId: Int, tag: String) =
        AlertDialogHelper.showTitleMessage(fragmentManager, null, R.string.v8_dialog_title_error_string, messageId, tag)
}
