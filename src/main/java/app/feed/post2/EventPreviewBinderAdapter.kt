/*
 * Pairs an event detail view binder with its own disposable group. It forwards each add, dispose
 * and addChild call to that group unchanged, so the adapter can stand in wherever a
 * DisposableContainer is expected while the group keeps the subscriptions by key.
 */
package app.feed.post2

import app.onair.eventdetail.EventDetailViewBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable

/**
 * [EventDetailViewBinder]を保持し、購読をキーごとに[DisposableGroup]へまとめる。
 */
class EventPreviewBinderAdapter(internal val eventPreviewBinder: EventDetailViewBinder) : DisposableContainer {
    private val disposables = DisposableGroup()

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
