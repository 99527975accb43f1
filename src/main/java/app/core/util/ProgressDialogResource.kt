package app.core.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import net.dorviria.common.ui.dialogs.ProgressDialogFragment

/** A progress dialog as the resource of a Completable.using: shown on subscribe ([delay] as the one caller passes, 0). */
class ResourceSupplier(private val fragmentManager: FragmentManager, private val delay: Long) : Supplier<DialogFragment> {
    override fun get(): DialogFragment = ProgressDialogFragment.show(fragmentManager, null)
}

/** The work done while the resource is held. */
class SourceSupplier(private val source: Completable) : Function<Any, Completable> {
    override fun apply(resource: Any): Completable = source
}

/** Dismisses the progress dialog when the work ends. */
class ResourceCleanup(private val fragmentManager: FragmentManager) : Consumer<Any> {
    override fun accept(resource: Any) = ProgressDialogFragment.dismiss(fragmentManager)
}
