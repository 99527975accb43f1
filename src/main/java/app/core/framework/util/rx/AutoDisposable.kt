package app.core.framework.util.rx

/** The subscription holder of app.core.util.rx.dispose, under the name these callers import. */
typealias AutoDisposable = app.core.util.rx.dispose.AutoDisposable

typealias AutoDisposeDelegate = app.core.util.rx.dispose.AutoDisposeDelegate
