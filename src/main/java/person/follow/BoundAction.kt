package person.follow

import android.content.Intent
import app.card.JobDescriptionSaver
import app.jobdescription.JobDescriptionChange
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.i_2
import mc.a_2
import net.dorviria.domain.person.PersonId

/**
 * Action or completion listener bound to two values; [id] selects which one it runs.
 */
class BoundAction(private val id: Int, private val target: Any?, private val succeed: Any?) : a_2, OnCompleteListener<Any?> {

    /**
     * Ignores id; target must be an i_2 and succeed an Intent.
     */
    override fun onComplete(task: Task<Any?>) {
        i_2.b(target as i_2, succeed as Intent, task)
    }

    override fun run() {
        // Id 0 needs UnfollowPersonUseCase and PersonId; any other id needs JobDescriptionSaver
        // and String, else ClassCastException.
        when (id) {
            0 ->
                (target as UnfollowPersonUseCase).personFeedFollowRepository.updateSticky(succeed as PersonId, false)
            else -> {
                val repository = (target as JobDescriptionSaver).myPersonRepository
                val jobDescription = succeed as String
                repository.state.update(JobDescriptionChange(jobDescription, 0))
            }
        }
    }
}
