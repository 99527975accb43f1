/*
 * Ignores the incoming pair and rereads the state from the owner's preferences, so each emission
 * is the stored value.
 */
package premium.recommendation

import hometab.ReadyState
import io.reactivex.rxjava3.functions.Function

internal class RecommendationStateMapper(private val owner: PremiumRecommendationRepository) : Function<Pair<*, *>, ReadyState> {

    override fun apply(t: Pair<*, *>): ReadyState =
        owner.eightSharedPreferences.getShowPremiumRecommendationState()
}
