package premiumstatus

import contractstatus.ContactStatusFetcher
import premium.prefs.PremiumPreferences

/** Reads the latest contract from the server and keeps it in the premium preferences. */
class PremiumStatusUseCase(
    private val contactStatusFetcher: ContactStatusFetcher,
    private val premiumPreferences: PremiumPreferences,
) {
    /** A failed fetch or store comes back as a failed Result; no contract stores nothing. */
    suspend fun execute(): Result<Any?> =
        contactStatusFetcher.getContactStatus().mapCatching { contract ->
            contract?.let { premiumPreferences.store(it).getOrThrow() }
        }
}
