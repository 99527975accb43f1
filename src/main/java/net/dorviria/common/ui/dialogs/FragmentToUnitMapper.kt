/*
 * An RxJava mapping function that turns any dialog fragment into a single-item stream of Unit,
 * ignoring the fragment itself.
 */
package net.dorviria.common.ui.dialogs

import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

object FragmentToUnitMapper : Function<DialogFragment, Observable<Unit>> {
    override fun apply(t: DialogFragment) =
            Observable.just(Unit)
}
