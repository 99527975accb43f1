package app.search.colleagues

import android.app.Activity
import app.ui.aldanor.UserListItemBinder2.UserTapListener
import enums.UserRelation
import intents.FeatureProvider
import net.dorviria.domain.person.PersonId

class UserListItemNavigator (
    val activity: Activity,
    val activityIntentResolver: FeatureProvider
) : UserTapListener {
    /**
     * Each tap builds a person intent and starts it from the held activity.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        // The optional card id is left at its default; a colleague found here is one the team shares, opened in its
        // shared form as the team list opens it.
        val intent = activityIntentResolver.paymentFeature.newPersonIntent(
            personId, personKind, isShared = true)
        activity.startActivity(intent)
    }
}
