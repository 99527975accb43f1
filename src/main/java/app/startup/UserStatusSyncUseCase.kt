/*
 * Synchronises the signed-in user's status at launch from one getLaunchInfo JSON response. The map
 * step first pushes several display decisions to their holders: the job change dialog, the career
 * settings dialog, the birthday and job description prompts, and the unread message nav. It then
 * rewrites the stored team ID list and parses the whole JSON into a UserStatus. doOnNext persists
 * that status to preferences, the person record and a Realm transaction. All holder updates happen
 * before parsing, so a parse failure leaves them updated while the Single errors. No error
 * handling is applied, so failures reach the subscriber.
 */
package app.startup

import app.api.ApiBuilder
import app.api.SmartDeviceApi
import app.birthdate2.DisplayStateRepository
import app.birthdate2.DisplayState
import contactsync.RealmManagerHolder
import contactsync.ClearEntityTransaction
import app.db.PersonRepository
import app.home.dialog.DialogStateHolder as JobChangeIntentionDialogStateHolder
import app.messages.UnreadMessageAdapter
import mycard.UserStatus
import app.preferences.AppPreferences
import app.realm.LiveRealm as RealmManager
import app.streams.FlagStreamHolder
import app.util4.getBooleanOr
import app.util4.getIntOr
import app.util4.getRequiredLong
import app.util4.getStringOr
import app.json.JacksonElement
import app.json.JsonElement
import app.json.NullElement
import app.feed.mapper.PostUpdateTransaction
import app.userstatus.TeamUserStatusDeserializer
import hometab.ShowState
import io.realm.RealmList
import net.dorviria.domain.jobDescriptionSuggest.JobDescriptionSuggest
import net.dorviria.domain.jobDescriptionSuggest.JobDescriptionSuggestStore as DisplayStateHolder
import net.dorviria.datasource.realm.entity.SequenceEntity
import net.dorviria.domain.unreadMessage.UnreadMessage
import subscription.SubscriptionStatus
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import com.fasterxml.jackson.databind.JsonNode

class UserStatusSyncUseCase(
    override val executor: UseCaseExecutor,
    private val apiProvider: ApiBuilder<SmartDeviceApi>,
    private val eightSharedPreferences: AppPreferences,
    private val personDao: PersonRepository,
    private val realmManager: RealmManager,
    private val jobChangeIntentionDialogStateLocalRepository: JobChangeIntentionDialogStateHolder,
    private val eightTeamRepository: RealmManagerHolder,
    private val jobDescriptionSuggestRepository: DisplayStateHolder,
    private val unreadMessageRepository: UnreadMessageAdapter,
    private val birthdateRegisterDialogStateRepository: DisplayStateRepository,
    private val promoteCareerSettingDialogStateLocalRepository: FlagStreamHolder
) : SingleUseCase<UserStatus> {

    override val single: Single<UserStatus> get() {
        return apiProvider.create()
            .getLaunchInfo()
            .map { result: JsonNode ->
                val hiringJson = result["hiring"]
                // A missing or false flag defaults to false, giving DONT_SHOW.
                jobChangeIntentionDialogStateLocalRepository.setDialogState(
                    if (hiringJson.getBooleanOr(
                            "should_show_job_change_intention_update",
                            false
                        )
                    ) ShowState.SHOW else ShowState.DONT_SHOW
                )

                // The career settings flag is stored as the raw boolean, false when absent.
                promoteCareerSettingDialogStateLocalRepository.setFlag(
                    hiringJson.getBooleanOr(
                        "should_show_career_settings_dialog",
                        false
                    )
                )

                val birthdayInput = result["birthday_input"]

                // The birthday prompt is shown only when birthday_input.nav_display is true.
                birthdateRegisterDialogStateRepository.publish(
                    if (birthdayInput.getBooleanOr(
                            "nav_display",
                            false
                        )
                    ) DisplayState.DISPLAY else DisplayState.NOT_DISPLAY
                )

                val functionSwitches = result["function_switches"]
                val team = functionSwitches["team"]
                // null and an empty list mean different things to ClearEntityTransaction: null
                // when the team key is absent, empty when it is an empty array.
                var sequenceEntities: RealmList<SequenceEntity>? = null
                if (team != null) {
                    sequenceEntities = RealmList()
                    // Each array element must carry team_id. For example,
                    // [{"team_id":5},{"team_id":9}] yields two entities with sequence 5 and 9.
                    for (element in team) {
                        val entity = SequenceEntity()
                        entity.sequence = element.getRequiredLong("team_id")
                        sequenceEntities.add(entity)
                    }
                }
                // Runs on every sync, including when team is absent.
                eightTeamRepository.realmManager.executeTransaction(ClearEntityTransaction(sequenceEntities))

                val jobDescriptionInputJson = result["job_description_input"]
                // Display carries default_text, falling back to an empty string when the key is
                // missing.
                jobDescriptionSuggestRepository.publish(
                    if (jobDescriptionInputJson.getBooleanOr(
                            "nav_display",
                            false
                        )
                    )
                        JobDescriptionSuggest.Display(
                            jobDescriptionInputJson.getStringOr(
                                "default_text",
                                ""
                            )
                        )
                    else JobDescriptionSuggest.NotDisplay
                )

                val unreadMessageJson = result["unread_message"]
                // Missing fields fall back to 0 rooms and empty company and name, for example
                // Display(0, "", "") when only nav_display is true.
                unreadMessageRepository.publish(
                    if (unreadMessageJson.getBooleanOr("nav_display", false))
                        UnreadMessage.Display(
                            unreadMessageJson.getIntOr("room_count", 0),
                            unreadMessageJson.getStringOr("display_company", ""),
                            unreadMessageJson.getStringOr("display_name", "")
                        )
                    else
                        UnreadMessage.NotDisplay
                )

                // This check runs after the holders above were already updated, so a JSON null
                // body still changes their state before the Single fails.
                if (result.isNull) {
                    throw IllegalStateException("JSON must not be a null object.")
                }
                val element: JsonElement = if (result.isNull) NullElement() else JacksonElement(result)
                // The !! turns a null parse result into a NullPointerException, which fails the
                // Single.
                TeamUserStatusDeserializer().parseTeamUserStatus(element)!!
            }
            .doOnNext { userStatus ->
                eightSharedPreferences.isTemporaryUser = userStatus.isTemporaryUser
                // Preferences receive the whole status plus its person ID, next to the temporary
                // user flag set just above.
                eightSharedPreferences.setUserStatus(userStatus)
                eightSharedPreferences.personId = userStatus.personId
                // The numeric premium status from the response is converted to a
                // SubscriptionStatus before updating the user's own person record.
                val subscriptionStatus = SubscriptionStatus.fromValue(userStatus.premiumStatus)
                personDao.updateOwnPremiumStatus(subscriptionStatus)

                // The Realm update runs last, after preferences and the person record are written,
                // with the parsed status and the constant 2.
                realmManager.executeTransaction { realm -> PostUpdateTransaction(userStatus, 2)(this, realm) }
            }
            .singleOrError()
    }
}
