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
        // The optional card id and shared flag are left at their default values.
        val intent = activityIntentResolver.paymentFeature.newPersonIntent(
            personId, personKind)
        activity.startActivity(intent)
    }
}
