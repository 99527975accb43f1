/*
 * Parses one server user-status object wrapped in JacksonElement and checks fields from several of
 * its sections. eight_user gives the person id, name, entry status and card conditions,
 * function_switches.team gives team membership, and latest_card_candidate_dialog_to_display gives
 * the candidate.
 */
package app.userstatus

import app.json.JacksonElement
import com.fasterxml.jackson.databind.ObjectMapper
import mycard.MyCardEntryStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The user status that the start-up sync reads from the server: my person, entry status, premium and team membership. */
class TeamUserStatusDeserializerTest {

    @Test
    fun serverUserStatusIsRead() {
        val json = ObjectMapper().readTree(
            """{"versions":{"android_version":"9.1.0"},
            "eight_user":{"id":5,"person_id":22,"country":"JP","language":"ja","temporary_use":false,"user_name":"Hanako",
            "first_mycard_entry_status":40,"premium":2,"display_card_id":11,"display_card_conditions":[1,3]},
            "recommends":{"app_review":true,"proposed_people":false},"talk":{},
            "ui_statuses":{"login_info_navi_visible":true,"gender_birthday_navi_visible":false},
            "function_switches":{"team":true},
            "latest_card_candidate_dialog_to_display":{"id":"7","card_image_url":"","company_name":"Dorviria","title":"","department":""}}"""
        )

        // The parser returns a nullable status, so a null return fails the test here.
        val status = TeamUserStatusDeserializer().parseTeamUserStatus(JacksonElement(json))!!

        assertEquals(22L, status.personId)
        assertEquals("Hanako", status.userName)
        // The entry status 40 in eight_user is expected to read as SET_AS_FIRST_PROFILE.
        assertEquals(MyCardEntryStatus.SET_AS_FIRST_PROFILE, status.firstMyCardEntryStatus)
        assertEquals(listOf(1, 3), status.displayCardConditions)
        // The talk section is empty, and the parser is expected to give -1 for the unread scout
        // room.
        assertEquals(-1L, status.unReadScoutRoomId)
        assertTrue(status.isEightTeamMember)
        assertFalse(status.isTemporaryUser)
        assertEquals("Dorviria", status.latestCardCandidate.companyName)
    }
}
