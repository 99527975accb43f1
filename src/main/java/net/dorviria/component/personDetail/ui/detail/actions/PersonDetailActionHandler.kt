/*
 * Routes taps on a person's detail screen either to toggling how much of a tag list is shown or to
 * opening another screen. Binders call it through the user-list tap listener and tag-section
 * action interfaces it implements. Each handler either flips one of three toggle handlers or
 * builds an Intent and starts it from the held activity. Screens about this person receive
 * personId, while the two user-tap handlers open screens for the tapped person instead.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.persondetail.CardDetailItem
import evdeno.EnableState
import enums.UserRelation
import intents.FeatureProvider
import logging.ActionLogger
import mycard.UserStatusFlags
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import notifications.NotificationType
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.person.PersonId
import app.memo2.PersonDetailFetcher
import app.memo2.PersonUpdater
import app.persondetail2.PersonDetailToggleHandler
import app.personDetail.cards.TagSectionBinder
import app.ui.aldanor.UserListItemBinder2

/**
 * Holds no state of its own beyond the constructor-supplied dependencies, so one instance can
 * serve every callback for the screen.
 */
class PersonDetailActionHandler(
    val activity: Activity,
    val personId: PersonId,
    val context: Context,
    val fragmentManager: FragmentManager,
    val userStatusStore: UserStatusFlags,
    val activityIntentResolver: FeatureProvider,
    val requestAcceptUseCase: PersonUpdater,
    val requestRejectUseCase: PersonDetailFetcher,
    val actionLogger: ActionLogger,
    val skillTagShowAllRepository: PersonDetailToggleHandler,
    val myTagShowAllRepository: PersonDetailToggleHandler,
    val solroRiaShowAllRepository: PersonDetailToggleHandler,
    val evdeNoState: EnableState
) : UserListItemBinder2.UserTapListener, TagSectionBinder.TagActions {

    /**
     * The personId parameter shadows the property, so the intent is built for the tapped person
     * and their relation, not the person this screen shows.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        activity.startActivity(activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind))
    }

    /**
     * Each tag type flips its own toggle handler, and SHARED maps to solroRiaShowAllRepository.
     * The when covers all three types, so a new TagType constant would need a branch here.
     */
    override fun toggleShowAll(tagType: CardDetailItem.TagListItem.TagType) {
        when(tagType) {
            CardDetailItem.TagListItem.TagType.SKILL -> skillTagShowAllRepository.toggle()
            CardDetailItem.TagListItem.TagType.SHARED -> solroRiaShowAllRepository.toggle()
            CardDetailItem.TagListItem.TagType.MY_TAG -> myTagShowAllRepository.toggle()
        }
    }

    /**
     * SKILL and MY_TAG record an action index before navigating; SHARED navigates without logging.
     */
    override fun editTagging(tagType: CardDetailItem.TagListItem.TagType) {
        when (tagType) {
            CardDetailItem.TagListItem.TagType.SKILL -> {
                actionLogger.logIndex(999020052)
                activity.startActivity(Intent(activity, EditingOtherSkillTagListActivity::class.java).apply {
                    // PersonId is passed as an extra under this key, which the colleagues screen
                    // below also uses.
                    putExtra("RECEIVE_KEY_PERSON_ID", personId)
                })
            }
            CardDetailItem.TagListItem.TagType.MY_TAG -> {
                actionLogger.logIndex(999020022)
                val intent = activityIntentResolver.flowFeature.createZensaZoIntent(ZensaZoTarget.Person(personId))
                activity.startActivity(intent)
            }
            CardDetailItem.TagListItem.TagType.SHARED -> {
                // The when is used as a value, so it must cover every EnableState constant; ENABLE
                // gives true and DISABLE gives false.
                val canUpdate = when (evdeNoState) {
                    EnableState.ENABLE -> true
                    EnableState.DISABLE -> false
                }
                // Unlike MY_TAG, which uses createZensaZoIntent, this branch uses createIntent and
                // passes whether the target may be updated.
                val intent = activityIntentResolver.flowFeature.createIntent(ZensaZoTarget.Person(personId), canUpdate)
                activity.startActivity(intent)
            }
        }
    }

    /** Opens the full list of this person's connected colleagues. */
    fun onClickConnectedColleagues() {
        activity.startActivity(Intent(activity, ConnectedColleaguesActivity::class.java).apply {
            putExtra("RECEIVE_KEY_PERSON_ID", personId)
        })
    }

    /** Opens the profile card of the tapped colleague, not of the person shown here. */
    fun onSelectedConnectedColleague(colleagueId: PersonId) {
        // Built from the constructor's context rather than the activity, with the remaining
        // arguments fixed as shown.
        activity.startActivity(
            ProfileCardDetailActivity.createIntent(context, colleagueId, null, false, NotificationType.NONE, null)
        )
    }
}
