/*
 * Bundles the LinkRequestWithEmailActivity and its PersonDetailHeaderStore with a private
 * DisposableGroup. Every DisposableContainer operation (add, dispose and addChild) forwards to
 * that group unchanged, keys included. Binders such as MailAddressAttentionBinder reach the
 * activity through this object.
 */
package app.ui.linkrequest

import app.persondetail2.PersonDetailHeaderStore
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity

class LinkRequestDisposables(
    scope: LinkRequestWithEmailActivity,
    internal val personDetailHeaderStore: PersonDetailHeaderStore,
    private val messageSender: LinkRequestWithEmailActivity
) : DisposableContainer {
    val activity: LinkRequestWithEmailActivity = scope
    private val disposables = DisposableGroup()

    override fun add(disposable: Disposable, key: String?) = disposables.add(disposable, key)
    override fun dispose(key: String?) = disposables.dispose(key)
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)
}
