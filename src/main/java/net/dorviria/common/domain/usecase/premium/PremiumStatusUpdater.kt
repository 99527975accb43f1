/*
 * Takes a purchase and user-status JSON pair and derives PremiumInfo from it. The license status
 * is mapped to a SubscriptionStatus and reported to the contract repository. The pending purchase
 * is then cleared.
 */
package net.dorviria.common.domain.usecase.premium

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import app.premium.LicenseStatus
import app.premium.PurchaseBasic
import app.premium.PurchaseOrigin
import subscription.SubscriptionStatus
import app.userstatus.PremiumInfo
import util.getNullableNode

internal class PremiumStatusUpdater<T>(private val useCase: PostContractGoogleContractsUseCase) : Consumer<Any> {
    override fun accept(it: Any) {
        // Input that is not a Pair, or whose elements are not PurchaseBasic and JsonNode, throws
        // ClassCastException here.
        val it = it as Pair<*, *>
        val (sku, userStatusNode) = it.let {
            it.first as PurchaseBasic to it.second as JsonNode
        }

        // Without a contract in the response, a temporary premium is assumed
        val premiumInfo = if (getNullableNode("google_contract", userStatusNode) == null) {
            PremiumInfo.create(
                useCase.context,
                PurchaseOrigin.GOOGLE,
                LicenseStatus.TMP_PREMIUM,
                useCase.context.getString(
                    when {
                        // The month label is chosen only when localParts contains the purchase's
                        // original JSON; every other purchase gets the year label.
                        useCase.premiumItems.localParts.contains(sku.originalJson) -> R.string.v8_premium_type_month
                        else -> R.string.v8_premium_type_year
                    }
                ),
                "",
                ""
            )
        } else {
            // The !! throws NullPointerException if fromJson returns null for this node.
            PremiumInfo.fromJson(useCase.context, userStatusNode)!!
        }

        // PREMIUM maps to Premium and TMP_PREMIUM to Temporary; every other status counts as
        // Expired.
        val newStatus = when (premiumInfo.status) {
            LicenseStatus.PREMIUM -> SubscriptionStatus.Premium
            LicenseStatus.TMP_PREMIUM -> SubscriptionStatus.Temporary
            else -> SubscriptionStatus.Expired
        }
        // The status is reported before the pending purchase is cleared.
        useCase.contractRepository.onFinishedRegisterContract(newStatus)
        useCase.contractRepository.clearPendingPurchase()
    }
}
