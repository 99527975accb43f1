package app.cardscan.photo

import app.card3.PremiumStatus
import app.db.PersonRepository
import app.filter.CardFilters
import app.premium.billing.PersonPremiumStatusRepository
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.friendCardScan.FenbeRaId
import observable.store.StateSource

class FenbeRaStatusStore(
    personDao: PersonRepository,
    fenbeRaStatusFactory: PromotionStatusMapper,
    val premiumStatusStore: PersonPremiumStatusRepository,
    fenbeRaId: FenbeRaId,
) : StateSource<PremiumStatus> {
    /**
     * The combined values are discarded, because kind 0 of StateMapFunction always rereads
     * premiumStatusStore. The person events never complete: startWithItem lets combineLatest
     * emit before the first one.
     */
    @Suppress("UNCHECKED_CAST")
    private val statusStream: Observable<PremiumStatus> = Observable.combineLatest(
        CardFilters.filterHidden(personDao) { StateFilter()(it as app.db.PersonEvent) }
            .map(UnitMapper).startWithItem(Unit),
        premiumStatusStore.observe(),
        UnitCombiner,
    ).map(StateMapFunction(this, 0)).share() as Observable<PremiumStatus>

    override fun observe(): Observable<PremiumStatus> = statusStream.hide()

    override val value: PremiumStatus get() = PromotionStatusMapper.toPromotionStatus(premiumStatusStore.value)
}
