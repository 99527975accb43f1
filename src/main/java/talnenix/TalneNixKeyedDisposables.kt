/*
 * A disposable container tied to an item binder. Each add, dispose and addChild call goes
 * straight, with the same arguments, to a private DisposableGroup built from that binder. Keys may
 * be null.
 */
package talnenix

import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.myPage.ui.publishingPolicies.TalneNixItemBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class TalneNixKeyedDisposables(val itemBinder: TalneNixItemBinder) : DisposableContainer {

    private val disposables = DisposableGroup(itemBinder)

    override fun add(disposable: Disposable, key: String?) = disposables.add(disposable, key)

    override fun dispose(key: String?) = disposables.dispose(key)

    override fun addChild(child: DisposableContainer) = disposables.addChild(child)
}
