/*
 * Builds a UserStatus from the user status JSON layout. It reads fixed keys from the versions,
 * eight_user, recommends, talk, ui_statuses and latest_card_candidate_dialog_to_display sections.
 * These are the same section and key names UserStatusSerializer writes, so the serializer's output
 * can be parsed back here.
 */
package app.userstatus

import app.json.JsonElement
import app.util4.AppVersion
import mycard.LatestCardCandidate
import mycard.MyCardEntryStatus
import mycard.UserStatus

object UserStatusMapper {
    fun parseUserStatus(userStatus: JsonElement, isEightTeamMember: Boolean): UserStatus {
        // The version is rebuilt from the android_version string inside the versions object.
        val applicationVersion = AppVersion(userStatus["versions"]["android_version"].asString)
        val eightUser = userStatus["eight_user"]
        val eightId = eightUser["id"].asLong(-1)
        val myPersonId = eightUser["person_id"].asLong(-1)
        val country = eightUser["country"].asString
        val language = eightUser["language"].asString
        val isTemporaryUser = eightUser["temporary_use"].asBoolean
        val name = eightUser["user_name"].asString
        // The numeric status code is turned into an enum by MyCardEntryStatus.of, matching the
        // statusCode the serializer writes.
        val firstMyCardEntryStatus = MyCardEntryStatus.of(eightUser["first_mycard_entry_status"].asInt(10))
        val premiumStatus = eightUser["premium"].asInt(1)
        val firstMyCardCardId = eightUser["display_card_id"].asLong
        // Each element of the display_card_conditions array is read with asInt, keeping the
        // array's order.
        val firstMyCardConditions = eightUser["display_card_conditions"]
            .map { it.asInt }
            .toList()

        val recommends = userStatus["recommends"]
        // Both recommendation flags are read as booleans from the recommends section.
        val appReviewFlag = recommends["app_review"].asBoolean
        val hasProposedPeople = recommends["proposed_people"].asBoolean

        val talk = userStatus["talk"]
        val unReadScoutRoomId = talk["unread_scout_room_id"].asLong(-1)

        val uiStatuses = userStatus["ui_statuses"]
        // The JSON key login_info_navi_visible feeds accountRegistrationNaviVisible, so the key
        // and the property name differ.
        val accountRegistrationNaviVisible = uiStatuses["login_info_navi_visible"].asBoolean
        val genderBirthdayNaviVisible = uiStatuses["gender_birthday_navi_visible"].asBoolean

        val companyAccount = userStatus["company_account"]

        // The candidate is built on every call, whatever the JSON holds; all five fields are read
        // as strings from the dialog section.
        val latestCardCandidateJson = userStatus["latest_card_candidate_dialog_to_display"]
        val latestCardCandidate = LatestCardCandidate(
            id = latestCardCandidateJson["id"].asString,
            imageUrl = latestCardCandidateJson["card_image_url"].asString,
            companyName = latestCardCandidateJson["company_name"].asString,
            title = latestCardCandidateJson["title"].asString,
            department = latestCardCandidateJson["department"].asString,
        )

        // isEightTeamMember is the caller's argument, not a value read here, because each
        // deserializer decides membership from its own key.
        return UserStatus(
            applicationVersion = applicationVersion,
            eightId = eightId,
            personId = myPersonId,
            userName = name,
            country = country,
            language = language,
            firstMyCardEntryStatus = firstMyCardEntryStatus,
            firstMyCardCardId = firstMyCardCardId,
            premiumStatus = premiumStatus,
            displayCardConditions = firstMyCardConditions,
            isTemporaryUser = isTemporaryUser,
            appReviewFlag = appReviewFlag,
            hasProposedPeople = hasProposedPeople,
            unReadScoutRoomId = unReadScoutRoomId,
            accountRegistrationNaviVisible = accountRegistrationNaviVisible,
            genderBirthdayNaviVisible = genderBirthdayNaviVisible,
            isEightTeamMember = isEightTeamMember,
            latestCardCandidate = latestCardCandidate,
        )
    }
}
