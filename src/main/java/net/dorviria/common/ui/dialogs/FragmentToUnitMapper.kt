package net.dorviria.common.ui.dialogs

import androidx.fragment.app.DialogFragment
import jc.l_2
import mc.h_2
import io.reactivex.rxjava3.core.Observable

/**
 * Ignores the given fragment; the result depends only on Unit.
 */
object FragmentToUnitMapper : h_2<DialogFragment, l_2<Unit>> {
    override fun apply(t: DialogFragment) =
            Observable.just(Unit)
}
