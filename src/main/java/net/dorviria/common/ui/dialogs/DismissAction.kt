/*
 * An RxJava consumer that dismisses each dialog fragment it receives.
 */
package net.dorviria.common.ui.dialogs

import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.functions.Consumer

object DismissAction : Consumer<DialogFragment> {
    override fun accept(t: DialogFragment) {
        t.dismiss()
    }
}
