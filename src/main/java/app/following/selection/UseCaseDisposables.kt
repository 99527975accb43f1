package app.following.selection

import app.rx.disposable.Disposable
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.sync.paging.PagedDataSource

/**
 * The group is built without arguments, so dataSource is only held here for the adapter's paging and
 * is not passed to it.
 */
internal class UseCaseDisposables(
    val dataSource: PagedDataSource,
) : DisposableContainer {

    val disposables: DisposableGroup = DisposableGroup()

    override fun add(disposable: Disposable, group: String?) {
        disposables.add(disposable, group)
    }

    override fun dispose(group: String?) {
        disposables.dispose(group)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
