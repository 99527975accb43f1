package app.company

import com.fasterxml.jackson.databind.JsonNode

/** One "social_account" entry of /people/me/social_accounts.json: which service it links and whether that link is active. */
data class CompanyConnection(
    val id: Long,
    val kind: Kind,
    val state: State
) {
    enum class Kind { FACEBOOK, GOOGLE, NIKKEI, EIGHT, OTHER }

    /** The entry's integer "status" (retrofit.model.SocialAccounts): 1 is an active link, anything else is not. */
    enum class State { INACTIVE, ACTIVE }

    companion object {
        fun fromJson(node: JsonNode): CompanyConnection {
            val provider = node.path("provider").asText()
            return CompanyConnection(
                id = node.path("id").asLong(),
                kind = Kind.values().firstOrNull { it.name.equals(provider, ignoreCase = true) } ?: Kind.OTHER,
                state = if (node.path("status").asInt() == 1) State.ACTIVE else State.INACTIVE
            )
        }
    }
}
