/*
 * Turns one social-account JSON entry into a typed record, matching the provider name to a service
 * without regard to case.
 */
package mycard

import com.fasterxml.jackson.databind.JsonNode

/** A linked SNS account of the signed-in user, one "social_account" entry of /people/me/social_accounts.json. */
data class SocialAccount(
    val id: Long,
    val type: Service,
    val address: String?
) {
    /**
     * OTHER takes any provider not named here.
     */
    enum class Service { FACEBOOK, GOOGLE, NIKKEI, EIGHT, OTHER }

    companion object {
        fun fromJson(node: JsonNode): SocialAccount {
            // path gives a missing node for an absent field, so an absent provider matches no name
            // and maps to OTHER, and an absent id reads as 0.
            val provider = node.path("provider").asText()
            // textValue gives null when the address is absent or not a string, for example a
            // number.
            return SocialAccount(
                id = node.path("id").asLong(),
                type = Service.values().firstOrNull { it.name.equals(provider, ignoreCase = true) } ?: Service.OTHER,
                address = node.path("address").textValue()
            )
        }
    }
}
