package app.cardimage

import app.image4.Clearable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

/**
 * Exposes the wrapped disposable through the Clearable interface.
 */
class DisposableAdapter(private val disposable: qc.g_2<*>) : Clearable {

    override fun clear() {
        DisposableHelper.dispose(disposable)
    }
}
