package net.dorviria.component.personDetail.ui.solreza

import android.content.Context
import net.dorviria.domain.person.PersonId
import app.presentation.ProfileIconBinder

class SolrezaDependencies(
    val context: Context,
    val userIconImageBinder: ProfileIconBinder,
    val action: AskToIntroduceAction,
) {
    /**
     * The solreza UI calls this to ask for an introduction to the given person.
     */
    interface AskToIntroduceAction {
        fun askToIntroduce(personId: PersonId)
    }
}
