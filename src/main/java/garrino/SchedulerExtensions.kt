package garrino

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

// Hands the items of a stream on to the main thread (as app.rx.zip's observeOnMain* do).

fun <T : Any> Observable<T>.observeOnMainObservable(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Flowable<T>.observeOnMainFlowable(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

/** Subscribes on the io scheduler and hands the items on to the main thread. */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
