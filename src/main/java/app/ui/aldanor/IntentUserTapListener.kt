/*
 * Opens a person screen on a user list tap, building the intent from the person id and relation
 * and starting it from the activity held directly, rather than through a Provider.
 */
package app.ui.aldanor

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import intents.ActivityIntentResolver
import net.dorviria.domain.person.PersonId
import enums.UserRelation

@StabilityInferred(parameters = 0)
class IntentUserTapListener(
    private val activity: Activity,
    private val intentResolver: ActivityIntentResolver
) : UserListItemBinder2.UserTapListener {
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        val intent = intentResolver.paymentFeature.newPersonIntent(personId, personKind)
        activity.startActivity(intent)
    }
}
