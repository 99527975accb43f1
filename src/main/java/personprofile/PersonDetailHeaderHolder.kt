/*
 * Bundles what the person detail header needs: context, icon binder, presenter and action sender.
 * The header binder and click handler read these fields through it. It acts as a disposable
 * container by forwarding every add, dispose and addChild call to one private group.
 */
package personprofile

import android.content.Context
import io.reactivex.rxjava3.disposables.Disposable
import person.header.PersonDetailPresenter
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.presentation.ProfileIconBinder

class PersonDetailHeaderHolder(
    val context: Context,
    val userIconImageBinder: ProfileIconBinder,
    val personDetailHeaderStore: PersonDetailPresenter,
    val action: PersonProfileActionSender,
) : DisposableContainer {

    override fun add(disposable: Disposable, key: String?) = disposables.add(disposable, key)

    override fun dispose(key: String?) = disposables.dispose(key)
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    /**
     * This property is initialized at construction, before any forwarding method can run, even
     * though it is declared after them.
     */
    private val disposables = DisposableGroup()
}
