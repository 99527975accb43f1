package app.rx.zip

import io.reactivex.rxjava3.disposables.Disposable

interface DisposableContainer {
    /**
     * DisposableGroup takes a null group name here to mean every group.
     */
    fun dispose(groupName: String?)

    fun add(disposable: Disposable, groupName: String?)

    // The forms the containers' users call: no group name means the null group, and a child container is
    // disposed with this one.
    fun add(disposable: Disposable) = add(disposable, null)

    fun dispose() = dispose(null)

    // A container that keeps no child list of its own disposes the child with its null group, which
    // dispose(null) clears.
    fun addChild(child: DisposableContainer) = add(Disposable.fromAction { child.dispose() })

    fun Disposable.autoDispose() = add(this)

    fun Disposable.autoDispose(key: String?) = add(this, key)
}
