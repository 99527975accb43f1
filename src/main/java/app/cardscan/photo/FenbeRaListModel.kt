/*
 * Presents every Task2 row as a QuickFenbeRa list item and publishes a change stream for that
 * list. statusStream merges two sources: premium-status updates, each mapped to DataSetChanged,
 * and a Realm query of all Task2 rows whose callback stores the results in cachedResults. get and
 * size read cachedResults once it is set, and before that run a one-off query through
 * realmManager.execute. Items are never stored; toListItem builds each one on demand and reads the
 * current premium status, so a full data-set refresh is enough after a premium change.
 */
package app.cardscan.photo

import android.net.Uri
import app.card3.QuickFenbeRa
import app.card3.QuickFenbeRaSource
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.person2.LinkStatusIcon
import app.premium.billing.PersonPremiumStatusRepository
import app.realm.LiveRealm
import app.scan.status.ScanStatus
import app.aldanor.ViewFinderMultiSupplier
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.SomeOption
import person.header.PersonRealmQuery
import enums.ImageSize
import enums.UserRelation
import io.realm.RealmResults
import java.io.File
import ixrolia.queryObservableMapped

class FenbeRaListModel(
    val realmManager: LiveRealm,
    val premiumStatusStore: PersonPremiumStatusRepository,
    fenbeRaStatusFactory: PromotionStatusMapper,
) : QuickFenbeRaSource {

    /**
     * Written by RealmResultsCallback kind 0 when the query in statusStream delivers results. It
     * stays null until then, and get and size fall back to direct queries while it is null.
     */
    var cachedResults: RealmResults<Task2>? = null

    /**
     * share() lets all observers use one upstream subscription, so the Realm query and the premium
     * observer run once while at least one observer is attached.
     */
    private val statusStream: Observable<ObservableList.ListChange> = Observable.merge(
        premiumStatusStore.observe().map(EmptyItemsMapper),
        realmManager.queryObservableMapped(
            RealmQueryFunction2(this, 0),
            { RealmResultsCallback(this, 0)(it) },
            { ViewFinderMultiSupplier(this, 1)() }
        )
    ).share()

    override fun observeChanges(): Observable<ObservableList.ListChange> = statusStream.hide()

    fun toListItem(n: Task2): QuickFenbeRa {
        val status = PromotionStatusMapper.toPromotionStatus(premiumStatusStore.value)
        // An owner takes precedence over a sent request (the shouldInvite flag, held in archived).
        // Every row gets some indicator and never NoneOption.
        val connectedStatus: SomeOption<ScanStatus.Indicator> = when {
            n.hasOwner() -> SomeOption(ScanStatus.Indicator.Blue())
            n.archived -> SomeOption(ScanStatus.Indicator.Green())
            else -> SomeOption(ScanStatus.Indicator.Gray())
        }
        return QuickFenbeRa(
            ocrId = OcrId(n.id),
            personId = PersonId(n.id),
            personKind = n.profile?.kindType ?: UserRelation.FRIEND,
            linkStatusIcon = LinkStatusIcon.resolve(if (n.hasOwner()) UserRelation.EIGHT_USER else UserRelation.FRIEND, n.hasOwner()),
            cardImage = n.profile?.personId?.let { personId ->
                CardImageUrlFactory.PersonCareerImageSource(personId).defaultUrl(size = ImageSize.SMALL)
            } ?: n.imagePath.takeIf { it.isNotBlank() }
                ?.let { imagePath -> CardImage.Url(Uri.fromFile(File(imagePath)).toString()) }
                ?: CardImage.NoImage,
            nameOrUpdatingStatus = n.profile?.fullName ?: n.displayName,
            department = n.profile?.department ?: "",
            title = n.profile?.position ?: "",
            companyName = n.profile?.companyName ?: n.description,
            userIcon = n.profile?.let { profile ->
                val url = profile.photoUrl
                // A blank photo URL gives SomeOption(NoImage). NoneOption comes only from a
                // missing profile.
                if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url)
            }
                ?.let { SomeOption(it) }
                ?: NoneOption,
            sticky = connectedStatus,
            fenbeRaStatus = status,
            shouldInvite = n.archived,
            isLinked = n.hasOwner(),
        )
    }

    /**
     * toListItem never returns null, so the execute fallback runs only while cachedResults is
     * null. If the fallback also yields null, the call throws IllegalStateException. Each cached
     * call copies all results with toList before indexing.
     */
    override fun get(index: Int): QuickFenbeRa {
        return cachedResults?.toList()?.get(index)?.let(::toListItem) ?:
            realmManager.execute(EvdeNoMenuComposable(this, index, 0)) as QuickFenbeRa?
            ?: throw java.lang.IllegalStateException()
    }

    /**
     * Before results are cached, the count comes from the Number that realmManager.execute returns
     * for PersonRealmQuery kind 1.
     */
    override val size: Int get() = cachedResults?.size ?: (realmManager.execute(PersonRealmQuery(this, 1)) as Number).toInt()

    override fun iterator(): Iterator<QuickFenbeRa> {
        return ObservableListIterator(this)
    }
}
