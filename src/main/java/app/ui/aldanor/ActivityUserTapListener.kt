/*
 * Starts a person screen when a user list item is tapped, building the intent from the person id
 * and relation; the activity is taken from the provider at each tap, not at construction.
 */
package app.ui.aldanor

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Provider
import intents.ActivityIntentResolver
import net.dorviria.domain.person.PersonId
import enums.UserRelation

@StabilityInferred(parameters = 0)
class ActivityUserTapListener(
    private val activity: Provider<Activity>,
    private val activityIntentResolver: ActivityIntentResolver
) : UserListItemBinder2.UserTapListener {
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        activity.get().startActivity(activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind))
    }
}
