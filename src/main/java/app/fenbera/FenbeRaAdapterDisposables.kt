/*
 * Wraps a FenbeRaImageMemoListAdapter as a DisposableContainer and delegates add, dispose and
 * addChild to a private DisposableGroup.
 */
package app.fenbera

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaImageMemoListAdapter

class FenbeRaAdapterDisposables(
    val adapter: FenbeRaImageMemoListAdapter,
) : DisposableContainer {

    /**
     * This group is built with the adapter, unlike the groups in the other holders, which take no
     * arguments.
     */
    private val disposables = DisposableGroup(adapter)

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
