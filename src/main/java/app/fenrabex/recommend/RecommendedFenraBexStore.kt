/*
 * Turns the related-employee records for one fenraBexId into person list items, both as a live
 * stream and as a synchronous snapshot. The stream maps each list the repository emits through
 * toItem and shares one upstream subscription via publish().refCount(). observe() hands that
 * shared stream out through observeOnMainObservable. value reads the current records through the
 * repository's realmManager with a RelatedEmployeesQuery and maps them with the same toItem, so
 * both paths build identical items.
 */
package app.fenrabex.recommend

import androidx.compose.runtime.internal.StabilityInferred
import fenrabex.relatedemployees.RelatedEmployeesQuery
import fenrabex.relatedemployees.RelatedEmployeesRepository
import app.person.basic.PublicPersonBasic
import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import app.person2.PersonListItemImpl
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.user.UserIcon
import observable.store.StateSource
import option.NoneOption
import option.Option
import option.Options
import enums.ImageSize
import enums.UserRelation

/**
 * 採用要件に関連する人物の一覧を提供するストア
 */
@StabilityInferred(parameters = 0)
class RecommendedFenraBexStore(
    private val fenraBexId: FenraBexId,
    private val repository: RelatedEmployeesRepository,
) : StateSource<List<PersonListItem>> {

    // 購読者がいる間だけ共有される一覧
    private val recommendations: Observable<List<PersonListItem>> = repository
            .observeRelatedEmployees(fenraBexId)
            .map<List<PersonListItem>> { result -> result.map(::toItem) }
            .publish().refCount()

    /**
     * Every call wraps the same shared stream, so the repository is subscribed once while any
     * observer is active and released after the last one disposes.
     */
    override fun observe(): Observable<List<PersonListItem>> = recommendations.observeOnMainObservable()

    /**
     * Computed on each access with no caching, so every read queries again and builds fresh item
     * objects.
     */
    override val value: List<PersonListItem>
        get() = repository.realmManager
            .read(RelatedEmployeesQuery(fenraBexId, repository))
            .map(::toItem)

    companion object {
        // Builds one list item from a person record; summarizedEntryStatus, sticky and alert are
        // always NoneOption.
        fun toItem(person: PublicPersonBasic): PersonListItemImpl {
            val id = person.personId
            val relation = person.personKind
            // A photoURL that is empty or only whitespace counts as having no icon.
            val hasUserIcon = person.photoURL.isNotBlank()

            // The when has no else, so it must cover every UserRelation; ME uses the shared
            // default thumbnail, the other two derive it from the person id.
            val cardImage: CardImage.Url = when (relation) {
                UserRelation.ME -> CardImageUrlFactory.MyCardImageSource.DEFAULT.defaultUrl(size = ImageSize.THUMBNAIL)
                UserRelation.EIGHT_USER -> CardImageUrlFactory.PersonalCardImageSource(id).defaultUrl(size = ImageSize.THUMBNAIL)
                UserRelation.FRIEND -> CardImageUrlFactory.PersonCareerImageSource(id).defaultUrl(size = ImageSize.THUMBNAIL)
            }

            val userIconUrl = person.photoURL
            // A non-blank photoURL gives Some(Url), while a blank one gives NoneOption.
            val userIcon: Option<UserIcon> = if (hasUserIcon) {
                Options.of(if (userIconUrl.isBlank()) UserIcon.NoImage else UserIcon.Url(userIconUrl))
            } else {
                NoneOption
            }

            // The link status icon depends on both the relation and isLinked, and the name goes
            // straight into nameOrUpdatingStatus.
            return PersonListItemImpl(
                personId = id,
                personKind = relation,
                linkStatusIcon = LinkStatusIcon.resolve(relation, person.isLinked),
                cardImage = cardImage,
                companyName = person.company,
                department = person.department,
                title = person.title,
                nameOrUpdatingStatus = person.name,
                summarizedEntryStatus = NoneOption,
                userIcon = userIcon,
                sticky = NoneOption,
                alert = NoneOption,
            )
        }
    }
}
