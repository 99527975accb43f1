package app.rx.zip

import io.reactivex.rxjava3.disposables.Disposable

interface DisposableContainer {
    /**
     * DisposableGroup takes a null group name here to mean every group.
     */
    fun dispose(groupName: String?)

    fun add(disposable: Disposable, groupName: String?)
}
