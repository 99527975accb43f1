/*
 * Writes the whole selection in one call; toSet collapses duplicate candidate ids, so [A, B, A]
 * becomes {A, B}.
 */
package app.invitation.person

import java.util.concurrent.Callable

class SelectAllPersonsTask(
    private val owner: SelectAllPersonsHandler,
    private val selectAll: Boolean
) : Callable<Unit> {
    override fun call() {
        owner.invitationSelectedPersonsStorage.setValue(
            if (selectAll)
                owner.invitationCandidatePersonsStorage.value.toSet()
            else
                setOf()
        )
    }
}
