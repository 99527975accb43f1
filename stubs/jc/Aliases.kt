// Stand-in names: jc = minified io.reactivex.rxjava3.core (RxJava 3), joined to the real classes by typealias.
package jc

typealias q_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias Single<T> = io.reactivex.rxjava3.core.Single<T>
typealias Single2<T> = io.reactivex.rxjava3.core.Single<T>
typealias l_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias Observable<T> = io.reactivex.rxjava3.core.Observable<T>
typealias b = io.reactivex.rxjava3.core.Completable
typealias Completable = io.reactivex.rxjava3.core.Completable
typealias f<T> = io.reactivex.rxjava3.core.Flowable<T>
typealias Flowable<T> = io.reactivex.rxjava3.core.Flowable<T>
typealias a_2 = io.reactivex.rxjava3.core.BackpressureStrategy
typealias BackpressureStrategy = io.reactivex.rxjava3.core.BackpressureStrategy
typealias t_2<T> = io.reactivex.rxjava3.core.SingleOnSubscribe<T>
typealias m_2<T> = io.reactivex.rxjava3.core.ObservableOnSubscribe<T>
typealias n_2<T> = io.reactivex.rxjava3.core.ObservableSource<T>
typealias u_2<T> = io.reactivex.rxjava3.core.SingleSource<T>
typealias o_2<T> = io.reactivex.rxjava3.core.Observer<T>
