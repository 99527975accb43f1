/*
 * Handles a tap on a person in the user list. It asks the feature provider's paymentFeature for a
 * person intent built from the tapped ID and relation, then starts that intent from the held
 * activity.
 */
package app.createpost.click

import android.app.Activity
import app.label.RemovePersonLabelUseCase
import app.ui.aldanor.UserListItemBinder2
import intents.FeatureProvider
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import enums.UserRelation

class PersonListItemActionHandler(
    val activity: Activity,
    val intentResolver: FeatureProvider,
    val useCase: RemovePersonLabelUseCase,
    val labelId: LabelId
) : UserListItemBinder2.UserTapListener {

    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        val newPersonIntent = intentResolver.paymentFeature.newPersonIntent(personId, personKind)
        activity.startActivity(newPersonIntent)
    }
}
