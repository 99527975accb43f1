package disposable

import app.rx.zip.DisposableContainer
import io.reactivex.rxjava3.disposables.Disposable

/** A holder of subscriptions that is disposed with its owner (app.rx.zip's DisposableContainer). */
typealias ChildDisposable = DisposableContainer

/** The container that screens delegate ChildDisposable to. */
typealias DisposableDelegate = app.rx.zip.DisposableGroup

/** Hands this subscription to [container], which disposes it with the rest. */
fun Disposable.addTo(container: DisposableContainer) = container.add(this)
