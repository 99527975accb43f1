// Stand-in names: sc = minified io.reactivex.rxjava3.internal.operators.flowable (RxJava 3); named as a type it is a Flowable.
package sc

typealias w_2<T> = io.reactivex.rxjava3.core.Flowable<T>
