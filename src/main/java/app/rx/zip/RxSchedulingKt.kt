package app.rx.zip

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/** Delivers the items on the main thread (the form of observeOnMainObservable its callers use). */
fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/** Waits for both singles and combines their values; fails as soon as either fails. */
fun <A : Any, B : Any, R : Any> zipPair(first: Single<A>, second: Single<B>, zipper: BiFunction<in A, in B, out R>): Single<R> =
    Single.zip(first, second, zipper)

@JvmName("zipPairWith")
fun <A : Any, B : Any, R : Any> Single<A>.zipPair(other: Single<B>, zipper: BiFunction<in A, in B, out R>): Single<R> =
    Single.zip(this, other, zipper)
