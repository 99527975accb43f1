package premium.recommendation

import hometab.ReadyState
import mc.h_2

internal class RecommendationStateMapper(private val owner: PremiumRecommendationRepository) : h_2<Pair<*, *>, ReadyState> {

    /**
     * Ignores the pair and reads the current state from preferences.
     */
    override fun apply(t: Pair<*, *>): ReadyState =
        owner.eightSharedPreferences.getShowPremiumRecommendationState()
}
