/*
 * Holds the collaboratable people repository as its single exposed property.
 */
package app.recommend

import app.recommendation.CollaboratablePeopleRepository

class CollaboratableRepositoryHolder(
        val collaboratablePeopleRecommendationLocalRepository: CollaboratablePeopleRepository,
)
