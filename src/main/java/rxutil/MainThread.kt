package rxutil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.rx.zip.observeOnMainObservable as observeOnMain
import app.rx.zip.observeOnMainSingle as observeOnMainThread

// The main-thread hops of app.rx.zip under the package these callers import.

fun <T : Any> Observable<T>.observeOnMainObservable(): Observable<T> = observeOnMain()

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> = observeOnMainThread()
