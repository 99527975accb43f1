package app.core.shared.view.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.dorviria.common.ui.dialogs.AlertDialogHelper

/** AlertDialogHelper.showAlert under the name its callers use. */
fun showAlertDialog(fragmentManager: FragmentManager, targetFragment: Fragment?, titleId: Int, messageId: Int,
                    positiveTextId: Int, negativeTextId: Int, tag: String, params: Bundle?) =
    AlertDialogHelper.showAlert(fragmentManager, targetFragment, titleId, messageId, positiveTextId, negativeTextId, tag, params)
