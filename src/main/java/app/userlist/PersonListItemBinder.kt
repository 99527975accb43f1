/*
 * Fills a full person row's views from a person row and tracks Rx subscriptions by container name.
 * bindPerson first makes the card image visible, then shows or hides the name, company,
 * department, title and icon views from the row's visibility flags, and finally hands the holder,
 * row and action id to the shared item binder.
 */
package app.userlist

import android.view.View
import app.cardimage.setVisibleOrGone
import app.contact.ContactListRow
import app.ui.aldanor.UserListItemBinder2
import io.reactivex.rxjava3.disposables.Disposable
import person.lookup.PersonCardRepository as PersonLoader
import app.rx.zip.DisposableGroup
import app.rx.zip.DisposableContainer

class PersonListItemBinder(
    internal val personLoader: PersonLoader,
    private val userListItemViewBinder: UserListItemBinder2
) : DisposableContainer {
    /**
     * add and dispose forward to this group, so callers can release the subscriptions filed under
     * one container key.
     */
    internal val disposables = DisposableGroup()
    override fun add(disposable: Disposable, container: String?) = disposables.add(disposable, container)
    override fun dispose(container: String?) = disposables.dispose(container)

    internal fun bindPerson(holder: PersonViewHolder.FullPersonViewHolder, person: ContactListRow.PersonRow) {
        holder.cardImageView.imageView.visibility = View.VISIBLE
        with(holder) {
            val visibilities = person.visibilities
            nameView.setVisibleOrGone(visibilities.exchanged)
            companyNameView.setVisibleOrGone(visibilities.shared)
            department.setVisibleOrGone(visibilities.company)
            title.setVisibleOrGone(visibilities.person)
            userIconView.setVisibleOrGone(visibilities.unknown)
        }
        userListItemViewBinder.bind(holder, person, person.actionId)
    }
}
