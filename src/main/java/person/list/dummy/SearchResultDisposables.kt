/*
 * Implements DisposableContainer by forwarding add, dispose and addChild to a DisposableGroup
 * built from the adapter. It also keeps the adapter and title source alongside.
 */
package person.list.dummy

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.search.ui.results.eight.SearchResultForEightAdapter
import tabs.TitleSource

class SearchResultDisposables(
    val adapter: SearchResultForEightAdapter,
    val store: TitleSource
): DisposableContainer{

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }

    /**
     * The group is built once per instance from the adapter, and the keys passed to add and
     * dispose, including null, are forwarded to it unchanged.
     */
    val disposables: DisposableGroup = DisposableGroup(adapter)

}
