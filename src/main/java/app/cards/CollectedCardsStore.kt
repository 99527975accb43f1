/*
 * Keeps a list of EvdeNoState items built from a person's collected cards combined with the
 * current team id, and republishes the resulting list changes as an RxJava observable. Each
 * combined pair goes through SharedUpdatesFunction, and each result then passes
 * SharedUpdatesStoreSetter, which is given this store. The flow is converted to an Observable and
 * shared, so concurrent subscribers reuse one upstream collection.
 */
package app.cards

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asObservable
import android.content.res.Resources
import app.observable.list.ObservableList
import app.rx.zip.observeOnMain
import app.team.repository.EightTeamIdRepositoryImpl
import app.persondetail.EvdeNoState
import collected.cards.CollectedCardsSource
import net.dorviria.domain.person.PersonId
import observable.store.ObservableStore
import io.reactivex.rxjava3.core.Observable

class CollectedCardsStore(
    resources: Resources,
    sharedCollectedCardsLocalRepositoryReader: CollectedCardsSource,
    personId: PersonId,
    eightTeamTeamIdRepository: EightTeamIdRepositoryImpl
) : ObservableStore<EvdeNoState> {

    var items: List<EvdeNoState> = emptyList()
    val sharedState: Observable<ObservableList.ListChange>

    init {
        val cards = sharedCollectedCardsLocalRepositoryReader.getStream(personId)
        val teamIdFlow = eightTeamTeamIdRepository.streamTeamId()
        val cardsFlowCombiner = kotlinx.coroutines.flow.combine(cards, teamIdFlow, SharedUpdatesFunction(resources))
        val flowLauncher = cardsFlowCombiner.onEach(SharedUpdatesStoreSetter(this))
        sharedState = MappedFlow(flowLauncher).asObservable<ObservableList.ListChange>().share()
    }

    /**
     * Each call returns a hidden view of the one shared stream, delivered on the main thread.
     */
    override fun events(): Observable<ObservableList.ListChange> = sharedState.hide().observeOnMain()

    /**
     * Reads items while holding this store's lock.
     */
    override val value: List<EvdeNoState>
        get() = synchronized(this) { items }
}
