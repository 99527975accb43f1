/*
 * Binds a person row either from data already at hand or by loading the person by id first. For an
 * id, the row's views are hidden and the card load is observed on the main thread.
 * PersonItemConsumer shows and binds the views when the result arrives. Errors go to an empty
 * consumer, so a failed load leaves the row hidden. The in-flight observer is kept both as
 * nameView's tag and in disposables.
 */
package app.ui.aldanor

import android.view.View
import app.person2.PersonListItem
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.zip.observeOnMainSingle
import net.dorviria.common.ui.userList.SimpleUserListItemViewHolder
import net.dorviria.domain.actionlog.ActionId
import option.Option
import person.lookup.PersonCardRepository
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class UserListItemBinder(
    val personListItemDataLoader: PersonCardRepository,
    val userListItemViewBinder: UserListItemBinder2
) : DisposableContainer {

    val disposables = DisposableGroup()

    fun bindItem(holder: SimpleUserListItemViewHolder, item: PersonListItem, actionId: Option<ActionId>) {
        when (item) {
            is PersonListItem.Id -> {
                // The row stays hidden until the person's data has been loaded
                val currentDisposable = holder.nameView.tag as? Disposable

                // Disposing the load left from a previous bind of this recycled holder keeps
                // another person's data from landing in it.
                currentDisposable?.dispose()

                holder.nameView.visibility = View.GONE
                holder.companyNameView.visibility = View.GONE
                holder.department.visibility = View.GONE
                holder.title.visibility = View.GONE
                holder.cardImageView.imageView.visibility = View.GONE
                holder.userIconView.visibility = View.GONE
                holder.statusView.visibility = View.GONE
                holder.subtitleView.visibility = View.GONE

                val view = holder.nameView
                val single = personListItemDataLoader.loadCard(item.personId)
                    .observeOnMainSingle()
                val observer = ConsumerSingleObserver(PersonItemConsumer<Any>(
                        holder,
                        this,
                        actionId
                    ), Functions.emptyConsumer())
                single.subscribe(observer)
                disposables.addDisposable(observer)
                // The next bindItem on this holder reads this tag to cancel the load.
                view.tag = observer
            }
            is PersonListItem.PersonListItemData -> {
                (holder.nameView.tag as? Disposable)?.dispose()
                // The tagged load was disposed just above, so a pending result can't overwrite the
                // data bound here.
                userListItemViewBinder.bind(holder, item, actionId)
            }
        }
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
