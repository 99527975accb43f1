package garrino

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

// The LiveData-bound streams of package disposable, in the forms that these callers use.

fun <T : Any> toLiveData(owner: LifecycleOwner, source: Observable<T>): Observable<T> =
    disposable.toLiveData(owner, source)

@JvmName("toLiveDataOf")
fun <T : Any> LifecycleOwner.toLiveData(source: Observable<T>): Observable<T> = disposable.toLiveData(this, source)
