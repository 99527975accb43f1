package billing

import com.android.billingclient.api.ProductDetails

// Prefers an offer that has an id and falls back to one without.
fun ProductDetails.findOfferDetails(): ProductDetails.SubscriptionOfferDetails? {
    // Returns null when the product has no subscription offers.
    return subscriptionOfferDetails
        ?.firstOrNull { it.offerId != null }
        ?: subscriptionOfferDetails
            ?.firstOrNull { it.offerId == null }
}
