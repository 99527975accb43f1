// Stand-in names: x1.c.a.e = a second minified copy of io.reactivex.rxjava3.functions (RxJava 3), joined by typealias.
package x1.c.a.e

typealias m<T> = io.reactivex.rxjava3.functions.Predicate<T>
typealias f<T> = io.reactivex.rxjava3.functions.Consumer<T>
