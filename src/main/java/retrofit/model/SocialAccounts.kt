/*
 * Decodes a list of social accounts, each nested in a holder under the key "social_account", so
 * the JSON is an array of single-key wrapper objects.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.SocialAccounts")
data class SocialAccounts(
    @SerialName("social_accounts")
    val socialAccounts: List<SocialAccountHolder>
) {

    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.SocialAccounts.SocialAccountHolder")
    data class SocialAccountHolder(
        @SerialName("social_account")
        val socialAccount: SocialAccount
    )

    /**
     * Id, address and status must be non-null; only lastUpdated accepts null and stays raw text.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.SocialAccounts.SocialAccount")
    data class SocialAccount(
        @SerialName("id") val id: Long,
        val address: String,
        @SerialName("last_updated") val lastUpdated: String?,
        val status: Int
    )
}
