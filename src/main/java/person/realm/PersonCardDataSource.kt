/*
 * Exposes the contacts of one person as an observable list of person list items, backed by live
 * Realm results. The shared change stream runs ContactQueryFunction, and its doOnSubscribe
 * callback, ResultsAssigner, stores the query results in `results`. Both get and size read that
 * field, so before it is set size is 0 and get throws. Each item is built on demand from the
 * entity's secondary data.
 */
package person.realm

import app.person.data.MyPersonIdRawValueRepository

import app.person2.LinkStatusIcon
import app.person2.PersonListItem.PersonListItemData
import app.person2.PersonListItemImpl

import app.realm.LiveRealm

import app.ui.viewsupplier.AlertViewSupplier

import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator

import io.reactivex.rxjava3.core.Observable

import io.realm.RealmResults

import net.dorviria.datasource.realm.entity.ContactEntity
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

import option.NoneOption
import option.SomeOption

import enums.ImageSize

import ixrolia.queryObservableMapped

class PersonCardDataSource(
    val personId: PersonId,
    val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    realmManager: LiveRealm,
) : ObservableList<PersonListItemData> {

    /**
     * This is null until ResultsAssigner sets it, and it is public so that ResultsAssigner can
     * write it.
     */
    var results: RealmResults<ContactEntity>? = null

    /**
     * share() lets every observer reuse one upstream query subscription, which starts with the
     * first subscriber; doFinally runs when that upstream ends or is disposed.
     */
    private val shared = realmManager.queryObservableMapped(
        query = ContactQueryFunction(this),
        doOnSubscribe = ResultsAssigner(this),
        doFinally = { AlertViewSupplier(this, 1)() }
    ).share()

    override fun observeChanges(): Observable<ObservableList.ListChange> = shared

    override fun get(position: Int): PersonListItemData {
        // Throws when results are not yet assigned; an out-of-range position is left to
        // RealmResults to reject.
        val one = results?.get(position) ?: throw IllegalStateException()
        // A contact without secondary data is treated as an error rather than skipped.
        val secondary = one.getSecondary() ?: throw IllegalStateException()

        val uri = CardImageUrlFactory.PersonCareerImageSource(secondary.personId).defaultUrl(
            size = ImageSize.THUMBNAIL
        )

        // A new item is built on every call. A blank photo URL gives SomeOption(NoImage) rather
        // than NoneOption, while the remaining option slots are always NoneOption.
        return PersonListItemImpl(
            secondary.personId,
            secondary.kindType,
            LinkStatusIcon.resolve(secondary.kindType, secondary.linked),
            uri,
            secondary.companyName,
            secondary.department,
            secondary.position,
            secondary.postalCode,
            NoneOption,
            if (secondary.photoUrl.isNotBlank()) {
                SomeOption(UserIcon.Url(secondary.photoUrl))
            } else {
                SomeOption(UserIcon.NoImage)
            },
            NoneOption,
            NoneOption
        )
    }

    /**
     * This is 0 before results are assigned, so iteration yields nothing until then.
     */
    override val size: Int
        get() = results?.size ?: 0

    override fun iterator(): Iterator<PersonListItemData> {
        return ObservableListIterator(this)
    }
}
