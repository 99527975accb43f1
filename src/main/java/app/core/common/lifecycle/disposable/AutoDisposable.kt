package app.core.common.lifecycle.disposable

/** The subscription holder of app.core.util.rx.dispose, under the name these callers import. */
typealias AutoDisposable = app.core.util.rx.dispose.AutoDisposable

typealias AutoDisposeDelegate = app.core.util.rx.dispose.AutoDisposeDelegate
