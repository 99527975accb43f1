package app.profile3

import app.card2.MeInfoRepository
import app.card2.QueryMeCardsCopy
import app.card2.ToMeCardEntity
import app.rx.zip.observeOnMainObservable
import career.ui.state.CareerSummary
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import observable.store.StateSource
import ixrolia.usingQueryResource

class MeIdSource(
    private val meInfoRepository: MeInfoRepository
) : StateSource<CareerSummary> {
    /**
     * Every query emission re-reads the me card's career summary. Repeated values are dropped
     * before mapping, so subscribers only see changes.
     */
    override fun observe(): Observable<CareerSummary> =
        meInfoRepository.realmManager.usingQueryResource(QueryMeCardsCopy())
            .map(ToMeCardEntity)
            .map { it.careerSummary }
            .distinctUntilChanged()
            .map(MeIdMapper)
            .observeOnMainObservable()

    /**
     * Each access runs its own synchronous query of the me profile and does not use the observed
     * stream.
     */
    override val value: CareerSummary
        get() = meInfoRepository.realmManager.execute { findAllEntities(it).careerSummary }.let {
            CareerSummary(it)
        }

    /**
     * The mapper keeps no state, so one shared instance serves every subscription.
     */
    private object MeIdMapper : Function<String, CareerSummary> {
        override fun apply(id: String): CareerSummary = CareerSummary(id)
    }
}
