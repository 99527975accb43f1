// Stand-in names: x1.c.a.b = a second minified copy of io.reactivex.rxjava3.core (RxJava 3), joined by typealias.
package x1.c.a.b

typealias v<T> = io.reactivex.rxjava3.core.Single<T>
typealias p<T> = io.reactivex.rxjava3.core.Observable<T>
