package disposable

import androidx.lifecycle.LifecycleOwner
import app.rx.zip.toLiveData as bridgeToLiveData
import io.reactivex.rxjava3.core.Observable

/**
 * Passes [source]'s items through LiveData bound to [owner]: they arrive on the main thread and only while the
 * owner is started.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> toLiveData(owner: LifecycleOwner, source: Observable<T>): Observable<T> =
    source.bridgeToLiveData(owner) as Observable<T>

@JvmName("toLiveDataOf")
fun <T : Any> LifecycleOwner.toLiveData(source: Observable<T>): Observable<T> = toLiveData(this, source)
