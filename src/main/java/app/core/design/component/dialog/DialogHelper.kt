package app.core.design.component.dialog

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.dorviria.common.ui.dialogs.AlertDialogHelper

/** AlertDialogHelper's title-and-message dialog (one OK button) under the name its callers use. */
object DialogHelper {
    fun showAlertDialog(fragmentManager: FragmentManager, targetFragment: Fragment?, @StringRes titleId: Int,
                        @StringRes messageId: Int, tag: String) =
        AlertDialogHelper.showTitleMessage(fragmentManager, targetFragment, titleId, messageId, tag)
}
