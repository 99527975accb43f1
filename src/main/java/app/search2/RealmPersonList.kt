package app.search2

import app.person2.LinkStatusIcon
import app.observable.list.ObservableList
import app.realm.LiveRealm
import app.realmquery.queryObservableMapped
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
 * Exposes the latest Category's items as user rows; size is 0 until the query has delivered a
 * Category.
 */
class RealmPersonList(realmManager: LiveRealm) : ObservableList<SectionItem> {

    var realmEntity: Category? = null

    /**
     * The mapping callback caches the Category so size and get can read it, and share() lets the
     * separator, footer and combined lists reuse one query subscription.
     */
    val sharedChange: Observable<ObservableList.ListChange> = realmManager
        .queryObservableMapped<Category>(KeywordSearchQuery(),
            { category -> realmEntity = category },
            { realmEntity?.items })
        .share()

    override fun observeChanges(): Observable<ObservableList.ListChange> = sharedChange

    override val size: Int
        get() = realmEntity?.items?.size ?: 0
    /**
     * Builds the row on each call; a blank icon URL maps to UserIcon.NoImage instead of an empty
     * URL.
     */
    override fun get(index: Int): SectionItem =
        realmEntity?.items
            ?.get(index)
            ?.let { personProfile ->
                SectionItem.User(
                    personProfile.personId,
                    personProfile.kindType,
                    LinkStatusIcon.resolve(personProfile.kindType, personProfile.isLinked),
                    CardImageUrlFactory.defaultUrl(
                        CardImageUrlFactory.PersonCareerImageSource(personProfile.personId),
                        imageSize = ImageSize.THUMBNAIL
                    ),
                    personProfile.companyName,
                    personProfile.section,
                    personProfile.position,
                    personProfile.personName,
                    SomeOption(EntryStatus.fromValue(personProfile.statusValue).summarizedStatus),
                    SomeOption(personProfile.iconUrl.let { url ->
                        if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url) }),
                    NoneOption,
                    NoneOption
                )
            }.requireNonNullValue()
}
