package app.core.common.lifecycle.disposable

/** The subscription holder that takes children (app.rx.zip), under the name these callers import. */
typealias AutoDisposable = app.rx.zip.DisposableContainer

typealias AutoDisposeDelegate = app.rx.zip.DisposableGroup
