/*
 * Writes a UserStatus as nested JSON objects, using the section and key names UserStatusMapper
 * reads. It also writes company_network.is_company_premium_member for team membership. A null
 * source becomes JSON null. The output has no applicationVersion key, so UserStatusDeserializer
 * sends it down its mapper branch rather than the direct Gson mapping.
 */
package app.userstatus

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import mycard.UserStatus

@StabilityInferred(parameters = 1)
class UserStatusSerializer : JsonSerializer<Any?> {
    override fun serialize(src: Any?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // The serializer is declared for Any?, so a non-null source of another type makes this
        // cast throw ClassCastException.
        val userStatus = src as UserStatus?
        userStatus ?: return JsonNull.INSTANCE

        return JsonObject().apply {
            // The version is written with toString, the string form the mapper later passes to the
            // AppVersion constructor.
            add("versions", JsonObject().apply { addProperty("android_version", userStatus.applicationVersion.toString()) })
            add(
                "eight_user",
                JsonObject().apply {
                    addProperty("id", userStatus.eightId)
                    addProperty("person_id", userStatus.myPersonId)
                    addProperty("country", userStatus.country)
                    addProperty("language", userStatus.language)
                    addProperty("temporary_use", userStatus.isTemporaryUser)
                    addProperty("user_name", userStatus.name)
                    // The enum is written as its statusCode so that
                    // MyCardEntryStatus.of can restore it.
                    addProperty("first_mycard_entry_status", userStatus.firstMyCardEntryStatus.statusCode)
                    addProperty("premium", userStatus.premiumStatus)
                    addProperty("display_card_id", userStatus.firstMyCardCardId)
                    add(
                        "display_card_conditions",
                        JsonArray().apply {
                            for (number in userStatus.displayCardConditions) {
                                // Each condition is converted with toInt before it is added, so
                                // the array holds integers that the mapper reads back with asInt.
                                add(number.toInt())
                            }
                        }
                    )
                }
            )
            add(
                "recommends",
                JsonObject().apply {
                    addProperty("app_review", userStatus.appReviewFlag)
                    addProperty("proposed_people", userStatus.hasProposedPeople)
                }
            )

            add(
                "ui_statuses",
                JsonObject().apply {
                    // accountRegistrationNaviVisible goes under login_info_navi_visible, the key
                    // the mapper reads it from.
                    addProperty("login_info_navi_visible", userStatus.accountRegistrationNaviVisible)
                    addProperty("gender_birthday_navi_visible", userStatus.genderBirthdayNaviVisible)
                }
            )
            add(
                "talk",
                JsonObject().apply {
                    addProperty("unread_scout_room_id", userStatus.unReadScoutRoomId)
                }
            )
            // Membership is written where UserStatusDeserializer looks for it.
            // TeamUserStatusDeserializer instead checks function_switches.team, which is not
            // written here.
            add(
                "company_network",
                JsonObject().apply {
                    addProperty("is_company_premium_member", userStatus.isEightTeamMember)
                }
            )

            // The candidate section is always written with all five string fields, matching the
            // mapper, which reads it on every call.
            add(
                "latest_card_candidate_dialog_to_display",
                JsonObject().apply {
                    val cardCandidate = userStatus.latestCardCandidate
                    addProperty("id", cardCandidate.id)
                    addProperty("card_image_url", cardCandidate.imageUrl)
                    addProperty("company_name", cardCandidate.companyName)
                    addProperty("title", cardCandidate.title)
                    addProperty("department", cardCandidate.department)
                }
            )
        }
    }
}
