/*
 * Contract for a stream of collaboratable-people recommendation lists, and for submitting
 * recommendations as a deferred single that emits a list.
 */
package app.recommendation

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import skill.recommendation.CollaboratablePeopleRecommendation

interface CollaboratablePeopleRepository {
    val stream: Flowable<List<CollaboratablePeopleRecommendation>>

    fun recommend(collaboratablePeopleRecommendation: List<CollaboratablePeopleRecommendation>):
        SingleFromCallable<List<CollaboratablePeopleRecommendation>>
}
