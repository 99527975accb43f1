package app.userstatus

import android.content.Context
import android.util.Base64
import app.premium.LicenseStatus
import app.premium.PurchaseOrigin
import com.fasterxml.jackson.databind.JsonNode
import premium.prefs.PremiumPreferences
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min

/**
 * The user's premium contract as the contract screens show it: where it was bought ([origin]), its [status],
 * the product [name] and [date], the end of the running period (run_to, as the server writes it).
 */
class PremiumInfo(
    @JvmField val origin: PurchaseOrigin,
    @JvmField val status: LicenseStatus,
    @JvmField val name: String,
    @JvmField val date: String,
) {
    override fun toString(): String = "PremiumInfo(origin=$origin, status=$status, name=$name, date=$date)"

    companion object {
        /** The contract kinds of /contract/contracts/latest.json, in the order that decides which one counts. */
        private val CONTRACT_KEYS = listOf("google_contract", "apple_contract", "premium_ticket_contract", "subscribed_contract")

        /**
         * The first contract present in [node] (Google, Apple, ticket, then subscription). A response without any
         * contract means no premium: an expired status with no name or date.
         */
        @JvmStatic
        fun fromJson(context: Context, node: JsonNode): PremiumInfo {
            val contract = CONTRACT_KEYS.firstNotNullOfOrNull { key -> node.get(key)?.takeUnless { it.isNull } }
                ?: return PremiumInfo(PurchaseOrigin.GOOGLE, LicenseStatus.EXPIRED, "", "")
            return create(
                context,
                PurchaseOrigin.of(contract.path("kind").asInt()),
                LicenseStatus.of(contract.path("status").asInt()),
                contract.path("product_name").asText(""),
                contract.path("run_from").asText(""),
                contract.path("run_to").asText(""),
            )
        }

        /** A contract known on the device, running from [runFrom] to [runTo]; kept in the preferences that the premium info screen reads. */
        @JvmStatic
        fun create(
            context: Context,
            origin: PurchaseOrigin,
            status: LicenseStatus,
            name: String,
            runFrom: String,
            runTo: String,
        ): PremiumInfo = PremiumInfo(origin, status, name, runTo).also { PremiumPreferences.savePremium(context, origin, status, name, runFrom, runTo) }

        /**
         * Reads back a value that premium.prefs.PremiumPreferences stored encrypted under [key] (Blowfish with the
         * key name, as many rounds as it applied). An empty or unreadable value gives an empty string.
         */
        @JvmStatic
        fun decodeValue(key: String, value: String?): String {
            if (value.isNullOrEmpty()) return ""
            return try {
                var bytes = Base64.decode(value, Base64.NO_WRAP)
                repeat(min(key.length, 3)) {
                    val cipher = Cipher.getInstance("BLOWFISH")
                    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "BLOWFISH"))
                    bytes = cipher.doFinal(bytes)
                }
                String(bytes, Charsets.UTF_8)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
