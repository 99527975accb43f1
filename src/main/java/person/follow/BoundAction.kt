package person.follow

import app.card.JobDescriptionSaver
import net.dorviria.domain.person.PersonId

/**
 * Action bound to two values; [id] selects which one it runs.
 */
class BoundAction(private val id: Int, private val target: Any?, private val succeed: Any?) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        // Id 0 needs UnfollowPersonUseCase and PersonId; any other id needs JobDescriptionSaver
        // and String, else ClassCastException.
        when (id) {
            0 ->
                (target as UnfollowPersonUseCase).personFeedFollowRepository.updateSticky(succeed as PersonId, false)
            else -> {
                // The same write JobDescriptionSaver runs after its request completes.
                val repository = (target as JobDescriptionSaver).myPersonRepository
                val jobDescription = succeed as String
                repository.realmManager.executeTransaction { realm -> findAllEntities(realm).jobDescription = jobDescription }
            }
        }
    }
}
