package disposable

/** The subscription holder interface of app.core.util.rx.dispose under the package name these callers import. */
typealias AutoDisposable = app.core.util.rx.dispose.AutoDisposable
