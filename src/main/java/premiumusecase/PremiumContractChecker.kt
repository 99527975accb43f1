/*
 * Fetches the own contract and maps its license status to a SubscriptionStatus. It then stores the
 * contract in the premium preferences and writes the status onto the own person record. The first
 * failing step ends the check with its failure.
 */
package premiumusecase

import app.local.tag.MyTagRepository
import app.person.data.MyPersonIdRawValueRepository
import app.premium.LicenseStatus
import contractstatus.ContactStatusFetcher
import net.dorviria.domain.person.PersonId
import premium.prefs.PremiumPreferences
import subscription.SubscriptionStatus

/**
 * 自分の最新の契約状態をサーバーから取得し、設定と自分のプレミアム状態に保存する
 */
class PremiumContractChecker(
    val premiumPreferences: PremiumPreferences,
    val contactStatusFetcher: ContactStatusFetcher,
    val personLocalRepository: MyTagRepository,
    val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
) {
    /** No contract at all leaves the stored contract as it is and marks the user as not premium. */
    suspend fun check(): Result<Unit> {
        val contract = contactStatusFetcher.getContactStatus()
            .getOrElse { return Result.failure(it) }
        // For example, TMP_PREMIUM gives Temporary, and any other non-null status gives Expired,
        // not only an expired one.
        val status = when (contract?.status) {
            null -> SubscriptionStatus.No
            LicenseStatus.PREMIUM -> SubscriptionStatus.Premium
            LicenseStatus.TMP_PREMIUM -> SubscriptionStatus.Temporary
            else -> SubscriptionStatus.Expired
        }
        if (contract != null) {
            // A failed save returns before the person record is touched, so that record is never
            // updated from a contract that was not stored.
            premiumPreferences.store(contract).onFailure { return Result.failure(it) }
        }
        return personLocalRepository.updatePremiumStatus(PersonId(myPersonIdRawValueRepository.getMyPersonId()), status)
    }
}
