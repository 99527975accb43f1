/*
 * Passes only pairs whose second element equals the premium recommendation state key string.
 */
package premium.recommendation

import io.reactivex.rxjava3.functions.Predicate

internal object PremiumRecommendationFilter : Predicate<Pair<*, *>> {

    override fun test(t: Pair<*, *>): Boolean {
        return t.second == "SHARED_KEY_SHOW_PREMIUM_RECOMMENDATION_STATE"
    }
}
