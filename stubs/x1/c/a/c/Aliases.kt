// Stand-in names: x1.c.a.c = a second minified copy of io.reactivex.rxjava3.disposables (RxJava 3), joined by typealias.
package x1.c.a.c

typealias b = io.reactivex.rxjava3.disposables.Disposable
typealias b_2 = io.reactivex.rxjava3.disposables.Disposable
