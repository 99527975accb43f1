/*
 * Extension operators on RxJava types, built from this package's function objects. mapValues and
 * filterSomeValues unwrap optional-like items and drop empty ones. mapIndexed numbers the items.
 * The observeOnMain variants move delivery to the Android main thread. toLiveData passes a stream
 * through LiveData bound to a lifecycle.
 */
package app.rx.zip

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import option.Option

fun <T : Any, R : Any> Observable<T>.mapValues(transform: (T) -> RxOptional<R>): Observable<Any> =
        map(transform)
                .filter(NonNullPredicate)
                .map(ValueExtractor)

fun Observable<Option<*>>.filterSomeValues(): Observable<Any> =
        filter(EventTypePredicate)
                .map(EventValueMapper)

/**
 * One IndexedMapper is created per mapIndexed call. A second subscription to the result therefore
 * continues the count instead of restarting at 0.
 */
fun Observable<Any>.mapIndexed(mapFunc: (Any, Int) -> Any): Observable<Any> =
        map(IndexedMapper(mapFunc))

fun <T : Any> Flowable<T>.observeOnMainFlowable(): Flowable<T> =
        observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.observeOnMainObservable(): Observable<T> =
        observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> =
        observeOn(AndroidSchedulers.mainThread())

/**
 * Each subscription builds its own LiveDataBridge and subscribes to that bridge's hidden relay.
 * ResourceReleaser frees the bridge when the subscription ends.
 */
fun <T : Any> Observable<T>.toLiveData(lifecycleOwner: LifecycleOwner): Observable<Any> =
        Observable.using<Any, LiveDataBridge<T>>(
                {
                    LiveDataBridge(
                            lifecycleOwner,
                            sourceObservable = this)
                },
                ToHiddenObservable,
                ResourceReleaser)
