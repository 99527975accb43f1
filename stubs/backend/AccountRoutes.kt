// Stand-in for the app's backend: the routes of account: registration mail, onboarding, first card and profile, log-out, resign, app update.
package backend

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

/** What the account routes keep for one stand-in: the countries of seed.json's "account_area". */
private class AccountState(val countries: JsonNode)

private val accountStates = WeakHashMap<BackendStandIn, AccountState>()

private fun BackendStandIn.accountState(): AccountState = synchronized(accountStates) {
    accountStates.getOrPut(this) {
        AccountState(mapper.readTree(BackendStandIn.findSeedFile())["account_area"]["countries"].deepCopy())
    }
}

internal fun BackendStandIn.accountRoutes(call: BackendStandIn.Call): MockResponse? = when (call.key) {
    "GET /geography/eight_countries/available_countries.json" ->
        json(200, mapper.createObjectNode().set<JsonNode>("eight_countries", accountState().countries.deepCopy()))
    "PUT /eight_users/me/properties/country.json" -> {
        val code = call.form["eight_user[country]"].orEmpty()
        if (accountState().countries.none { it["code"].asText() == code }) {
            error(422, "invalid_country", "The country is not available.")
        } else {
            call.user.profile.put("country", code)
            json(200, mapper.createObjectNode())
        }
    }
    // The account and its sign-ins are gone afterwards.
    "POST /eight_users/resign.json" -> {
        remove(call.user)
        json(200, mapper.createObjectNode())
    }
    // The first card of mine from the text read off its photo (and corrected by the user); a confirmation mail goes to its address.
    "POST /my_cards/create_from_recognized_info.json" -> {
        val sent = multipartFields(call)
        if (sent["front_image[data_multipart]"] == null && sent["ocr_result_card_id"] == null) {
            error(422, "invalid_image", "A card image or an OCR result is required.")
        } else if (sent["front_full_name"].isNullOrEmpty() || sent["front_email"].isNullOrEmpty()) {
            error(422, "invalid_card", "The name and the mail address are required.")
        } else {
            val card = mapper.createObjectNode().put("card_id", nextId++).put("full_name", sent["front_full_name"])
                .put("company_name", sent["front_company_name"] ?: "").put("email", sent["front_email"])
                .put("job_status", "current_job").put("entry_status", 20).put("created_at", "2024-04-01T09:00:00+0900")
            call.user.cards += card
            val myCard = mapper.createObjectNode().put("id", card["card_id"].asLong()).put("person_id", call.user.personId)
                .put("front_full_name", card["full_name"].asText()).put("front_company_name", card["company_name"].asText())
                .put("front_email", card["email"].asText()).put("display_order", call.user.cards.size)
                .put("created_at", card["created_at"].asText()).put("updated_at", card["created_at"].asText())
                .put("entry_status", 20).put("job_status", "current_job").put("is_primary", if (call.user.cards.size == 1) 1 else 0)
                .put("is_activated", 1)
            // the items the photo gave none of (the recognition reads only name, company and mail)
            listOf("front_full_name_reading", "front_company_name_reading", "front_department", "front_title", "front_postal_code",
                "front_address", "front_company_phone_number", "front_department_number", "front_direct_line_number",
                "front_company_fax_number", "front_mobile_phone_number", "front_url1").forEach { myCard.put(it, "") }
            json(201, mapper.createObjectNode().put("send_mail", true).set<JsonNode>("my_card", myCard))
        }
    }
    else -> null
}
