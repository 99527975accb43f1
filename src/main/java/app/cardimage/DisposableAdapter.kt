/*
 * Lets a single-observer subscription be cleared through Clearable: clear disposes the wrapped
 * observer.
 */
package app.cardimage

import app.image4.Clearable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class DisposableAdapter(private val disposable: ConsumerSingleObserver<*>) : Clearable {

    override fun clear() {
        DisposableHelper.dispose(disposable)
    }
}
