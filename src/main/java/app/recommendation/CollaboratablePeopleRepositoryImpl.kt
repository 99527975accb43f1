/*
 * Keeps the current collaboratable-people list in a BehaviorRelay seeded with an empty list.
 * Stream subscribers therefore get the latest list first, and only the newest one under
 * backpressure. recommend wraps RecommendCallable with this repository, so nothing runs until
 * subscription.
 */
package app.recommendation

import cardsync.CardSyncAction
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import skill.recommendation.CollaboratablePeopleRecommendation

class CollaboratablePeopleRepositoryImpl : CollaboratablePeopleRepository, CardSyncAction {
    val subject: BehaviorRelay<List<CollaboratablePeopleRecommendation>> = BehaviorRelay.createDefault(listOf())

    override val stream
        get() = subject.toFlowable(BackpressureStrategy.LATEST)

    override fun recommend(collaboratablePeopleRecommendation: List<CollaboratablePeopleRecommendation>): SingleFromCallable<List<CollaboratablePeopleRecommendation>> =
        SingleFromCallable(RecommendCallable(this, collaboratablePeopleRecommendation))

    /**
     * During card sync, the list resets to empty.
     */
    override fun execute() {
        subject.accept(listOf())
    }
}
