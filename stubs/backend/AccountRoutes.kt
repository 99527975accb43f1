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
    else -> null
}
