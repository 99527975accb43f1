/*
 * Implements the disposable container by passing add, dispose and addChild straight to a
 * disposable group built from the adapter, keeping no state beyond that group.
 */
package app.following.selection

import app.rx.disposable.Disposable
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.component.following.ui.adapter.ManageFollowingCompaniesAdapter

class CompanyDisposables(
    val adapter: ManageFollowingCompaniesAdapter,
) : DisposableContainer {
    val disposables: DisposableGroup = DisposableGroup(adapter)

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
