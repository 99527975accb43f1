// Stand-in names: kc = minified io.reactivex.rxjava3.disposables (RxJava 3), joined to the real types by typealias.
package kc

typealias b = io.reactivex.rxjava3.disposables.Disposable
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
typealias a_2 = io.reactivex.rxjava3.disposables.CompositeDisposable
