package app.core.common.ui.dialog

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import net.dorviria.common.ui.dialogs.AlertDialogHelper

/** AlertDialogHelper's message dialog under the name its callers use. */
object DialogHelper {
    fun showMessageDialog(fragmentManager: FragmentManager, @StringRes messageId: Int, tag: String) =
        AlertDialogHelper.showMessage(fragmentManager, messageId, tag)
}
