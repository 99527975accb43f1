package premium.recommendation

import mc.i_2

internal object PremiumRecommendationFilter : i_2<Pair<*, *>> {

    /**
     * Only the second value is compared with the key name. The first is ignored.
     */
    override fun test(t: Pair<*, *>): Boolean {
        return t.second == "SHARED_KEY_SHOW_PREMIUM_RECOMMENDATION_STATE"
    }
}
