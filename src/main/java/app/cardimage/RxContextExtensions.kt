package app.cardimage

import android.content.Context
import android.util.Log
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference

/**
 * A null context returns the receiver unchanged, so no logging is added. Only a weak reference is
 * held, so errors after the context is collected are not logged.
 */
fun Completable.doOnErrorWeak(context: Context?): Completable {
    if (context == null) {
        return this
    }
    val weakRef = WeakReference(context)

    // Same as doOnError: only the error callback is set, the completion action stays empty.
    return this.doOnError { throwable ->
            weakRef.get()?.also {
                Log.e(it.javaClass.simpleName, "@doOnErrorWeak Failed!!!!", throwable)
            }
        }
}

/**
 * Same rule as doOnErrorWeak, applied to the single-value stream.
 */
fun <T> Observable<T>.doOnErrorWeakSingle(context: Context?): Observable<T> {
    if (context == null) {
        return this
    }
    val weakRef = WeakReference(context)

    // Same as doOnError: next and completion callbacks stay empty.
    return this.doOnError({ throwable ->
            weakRef.get()?.also {
                Log.e(it.javaClass.simpleName, "@doOnError Failed!!!!", throwable)
            }
        })
}
