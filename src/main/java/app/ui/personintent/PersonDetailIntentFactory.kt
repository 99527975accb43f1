/*
 * Builds Android Intents that open the person and card detail activities, implementing the
 * person-intent factory from FeatureProvider. The target activity is chosen from the UserRelation:
 * ME and EIGHT_USER open the profile card screen, FRIEND opens a friend card screen, and any other
 * relation throws NoWhenBranchMatchedException. newPersonIntent fixes the notification kind to
 * NONE and the action id to null. createPersonIntent passes both of these through, but it always
 * leaves out the card id and the shared flag.
 */
package app.ui.personintent

import android.content.Context
import android.content.Intent
import intents.FeatureProvider
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.personDetail.ui.person.PersonDetailActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import notifications.NotificationType
import enums.UserRelation
import career.model.AuthAction
import career.model.ProfileScope

class PersonDetailIntentFactory(
    private val context: Context
) : FeatureProvider.PersonIntentFactory {

    override fun newPersonIntent(
        personId: PersonId,
        personKind: UserRelation,
        id: CardId?,
        isShared: Boolean
    ): Intent =
        when(personKind) {
            UserRelation.ME, UserRelation.EIGHT_USER ->
                ProfileCardDetailActivity.createIntent(
                    context = context,
                    personId = personId,
                    cardId = id,
                    isShared = isShared,
                    firebaseMessageKind = NotificationType.NONE,
                    actionId = null,
                )
            UserRelation.FRIEND ->
                when (isShared) {
                    // A shared friend card skips the activity's createIntent and puts the person
                    // id under a literal extra key, so SharedFriendCardDetailActivity can only
                    // find it under that exact string.
                    true ->
                        Intent(context, SharedFriendCardDetailActivity::class.java).apply {
                            putExtra("RECEIVE_KEY_PERSON_ID", personId)
                        }
                    false ->
                        FriendCardDetailActivity.createIntent(context, personId, NotificationType.NONE, null)
                }
            else -> throw NoWhenBranchMatchedException()
        }

    fun editCardInfoIntent(
        cardId: CardId, reason: AuthAction
    ): Intent {
        return EditCardInfoActivity.createIntent(context, cardId, ProfileScope.MY_PROFILE, reason)
    }

    fun personDetailIntent(
        personId: PersonId
    ): Intent {
        // The receiving activity can only find the person id under the EXTRA_KEY_PERSON_ID extra
        // key.
        return Intent(context, PersonDetailActivity::class.java)
            .putExtra("EXTRA_KEY_PERSON_ID", personId)
    }

    fun createPersonIntent(
        personId: PersonId,
        relation: UserRelation,
        kind: NotificationType,
        actionId: ActionId?
    ): Intent {
        return when (relation) {
            // Here the card id is null and isShared is false, so this method has no shared-friend
            // branch.
            UserRelation.ME, UserRelation.EIGHT_USER -> {
                ProfileCardDetailActivity.createIntent(
                    context, personId, null, false, kind, actionId,
                )
            }
            UserRelation.FRIEND -> {
                FriendCardDetailActivity.createIntent(
                    context, personId, kind, actionId
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
