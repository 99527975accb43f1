package app.rx.disposable

/** RxJava's Disposable under the package name these callers import. */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
