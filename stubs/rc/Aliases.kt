// Stand-in names: rc = minified io.reactivex.rxjava3.internal.operators.completable (RxJava 3); named as a type it is a Completable.
package rc

typealias c_2 = io.reactivex.rxjava3.core.Completable
typealias h_2<T> = io.reactivex.rxjava3.core.Single<T>
