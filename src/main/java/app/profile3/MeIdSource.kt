package app.profile3

import app.card2.MeInfoRepository
import app.card2.QueryMeCardsCopy
import app.card2.ReadEntityR3
import app.card2.ToMeCardEntity
import app.rx.zip.observeOnMainObservable
import career.ui.state.CareerSummary
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import observable.store.StateSource
import ixrolia.queryObservableMapped

class MeIdSource(
    private val meInfoRepository: MeInfoRepository
) : StateSource<CareerSummary> {
    /**
     * Every query emission re-reads the me card. Repeated ids are dropped before mapping, so
     * subscribers only see changes.
     */
    override fun observe(): Observable<CareerSummary> =
        meInfoRepository.realmManager.queryObservableMapped(QueryMeCardsCopy())
            .map(ToMeCardEntity)
            .map(ReadEntityR3)
            .distinctUntilChanged()
            .map(MeIdMapper)
            .observeOnMainObservable()

    /**
     * Each access runs its own synchronous query through GetMeId and does not use the observed
     * stream.
     */
    override val value: CareerSummary
        get() = meInfoRepository.realmManager.execute(GetMeId(1)).let {
            CareerSummary(meId = it)
        }

    /**
     * The mapper keeps no state, so one shared instance serves every subscription.
     */
    private object MeIdMapper : Function<String, CareerSummary> {
        override fun apply(id: String): CareerSummary = CareerSummary(meId = id)
    }
}
