package net.dorviria.common.ui.activities

import android.os.Bundle
import net.dorviria.common.ui.dialogs.AlertDialogFragment

/** Base of the screens shown once signed in: the signed-in base activity that takes its alert dialogs' clicks (none by default). */
abstract class EightLoggedInBaseActivity : EightBaseActivity(), AlertDialogFragment.DialogCallbacks {
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isLongClick: Boolean) {}

    override fun onDialogCancelled(tag: String?, params: Bundle?) {}
}
