// Stand-in names: vc = minified io.reactivex.rxjava3.internal.operators.observable (RxJava 3); where the code only names
// such an operator as a type it is an Observable, joined here by typealias (built operators were mended at the call site).
package vc

typealias l0_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias z_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias e0_2<T, U> = io.reactivex.rxjava3.core.Observable<U>
typealias h_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias e_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias g0_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias SharedObservable<T> = io.reactivex.rxjava3.core.Observable<T>
typealias j_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias f<T> = io.reactivex.rxjava3.core.Observable<T>
typealias r0_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias w0_2<T, D> = io.reactivex.rxjava3.core.Observable<T>
typealias ObservableWrapper2 = io.reactivex.rxjava3.core.Observable<*>
