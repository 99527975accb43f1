/*
 * Opens the person screen when a user list item is tapped, using the intent that the feature
 * provider builds from the person's id and relation.
 */
package app.binding

import androidx.fragment.app.Fragment
import app.ui.aldanor.UserListItemBinder2
import enums.UserRelation
import intents.FeatureProvider
import net.dorviria.domain.person.PersonId

class FragmentPersonTapHandler(
    val fragment: Fragment,
    val intentResolver: FeatureProvider
) : UserListItemBinder2.UserTapListener {
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        // If the fragment has no context, for example when it is detached, the tap does nothing.
        fragment.context?.startActivity(
            intentResolver.paymentFeature.newPersonIntent(
                personId,
                personKind
            )
        )
    }
}
