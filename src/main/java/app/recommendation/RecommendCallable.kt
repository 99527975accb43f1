package app.recommendation

import skill.recommendation.CollaboratablePeopleRecommendation
import java.util.concurrent.Callable

/**
 * Publishes the given recommendations to the repository's stream when the single runs, and
 * returns them.
 */
class RecommendCallable(
    private val repository: CollaboratablePeopleRepositoryImpl,
    private val recommendations: List<CollaboratablePeopleRecommendation>,
) : Callable<List<CollaboratablePeopleRecommendation>> {
    override fun call(): List<CollaboratablePeopleRecommendation> {
        repository.subject.accept(recommendations)
        return recommendations
    }
}
