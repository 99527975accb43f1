package disposable

/** DisposableContainer of app.rx.zip under the package name these callers import. */
typealias DisposableContainer = app.rx.zip.DisposableContainer
