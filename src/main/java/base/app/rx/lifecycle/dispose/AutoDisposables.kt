package base.app.rx.lifecycle.dispose

// The subscription holder of app.core.util.rx.dispose under the package name these callers import.

typealias AutoDisposable = app.core.util.rx.dispose.AutoDisposable

typealias AutoDisposeDelegate = app.core.util.rx.dispose.AutoDisposeDelegate
