package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

// Hands the items of a stream on to the main thread (as app.rx.zip's observeOnMain* do).

fun <T : Any> Observable<T>.observeOnMainObservable(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
