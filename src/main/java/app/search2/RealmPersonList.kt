/*
 * Exposes the persons of the global search Realm query as user section rows. The shared query
 * writes the first matching Category into realmEntity, and size and get read that entity's items,
 * so both reflect the most recent query result.
 */
package app.search2

import app.person2.LinkStatusIcon
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import ixrolia.queryObservableMapped
import io.realm.RealmResults
import app.search.section.SectionItem
import app.util.requireNonNullValue
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.SomeOption
import enums.ImageSize
import career.model.EntryStatus

/**
 * The cast of GlobalSearchQuery's result to RealmResults<Category> is unchecked, so the warning is
 * suppressed.
 */
@Suppress("UNCHECKED_CAST")
class RealmPersonList(realmManager: LiveRealm) : ObservableList<SectionItem> {

    var realmEntity: Category? = null

    /**
     * share lets this list, the separator and footer lists and the combined store use one Realm
     * query rather than one per subscriber.
     */
    val sharedChange: Observable<ObservableList.ListChange> = realmManager
        .queryObservableMapped<Category>({ store, realm -> GlobalSearchQuery()(store, realm) as RealmResults<Category> },
            { results -> realmEntity = results.firstOrNull() },
            { realmEntity?.items })
        .share()

    override fun observeChanges(): Observable<ObservableList.ListChange> = sharedChange

    override fun iterator(): Iterator<SectionItem> = ObservableListIterator(this)

    /**
     * A missing category or item list counts as an empty list.
     */
    override val size: Int
        get() = realmEntity?.items?.size ?: 0
    /**
     * Builds a user row: the link icon comes from the kind and linked flag, the thumbnail career
     * image from personId, and the status from the summarized entry status. A blank photoUrl gives
     * NoImage. A null entity or item list yields null, which is passed to requireNonNullValue.
     */
    override fun get(index: Int): SectionItem =
        realmEntity?.items
            ?.get(index)
            ?.let { personProfile ->
                SectionItem.User(
                    personProfile.personId,
                    personProfile.kindType,
                    LinkStatusIcon.resolve(personProfile.kindType, personProfile.linked),
                    CardImageUrlFactory.PersonCareerImageSource(personProfile.personId)
                        .defaultUrl(size = ImageSize.THUMBNAIL),
                    personProfile.companyName,
                    personProfile.department,
                    personProfile.position,
                    personProfile.fullName,
                    SomeOption(EntryStatus.of(personProfile.entryStatus).summarizedStatus),
                    SomeOption(personProfile.photoUrl.let { url ->
                        if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url) }),
                    NoneOption,
                    NoneOption
                )
            }.requireNonNullValue()
}
