package net.dorviria.common.ui.dialogs

import androidx.fragment.app.DialogFragment
import mc.e_2

/**
 * Dismisses whichever dialog fragment it is given.
 */
object DismissAction : e_2<DialogFragment> {
    override fun accept(t: DialogFragment) {
        t.dismiss()
    }
}
