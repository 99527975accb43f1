package disposable

/** The subscription holder that screens delegate AutoDisposable to, under the name they import. */
typealias AutoDisposableImpl = app.core.util.rx.dispose.AutoDisposeDelegate
