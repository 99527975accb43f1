/*
 * Exposes the premium recommendation state as a Flow and writes it back as an int preference.
 */
package premium.recommendation

import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import app.util4.toStore
import kotlinx.coroutines.rx3.asFlow
import hometab.ReadyState
import kotlinx.coroutines.flow.Flow

class PremiumRecommendationRepository(val eightSharedPreferences: AppPreferences) {

    /**
     * Emits the current state first, then rereads it whenever a pair naming its key passes the
     * filter.
     */
    fun observePremiumRecommendationState(): Flow<ReadyState> =
            eightSharedPreferences.preferences.toStore()
                    .filter(PremiumRecommendationFilter)
                    .map(RecommendationStateMapper(this))
                    .startWithItem(eightSharedPreferences.getShowPremiumRecommendationState()).asFlow()

    /**
     * Stores the ordinal, so reordering ReadyState constants changes the meaning of values already
     * stored.
     */
    fun setPremiumRecommendationState(value: ReadyState) {
        eightSharedPreferences.putInt(SharedPreferenceKey.SHARED_KEY_SHOW_PREMIUM_RECOMMENDATION_STATE, value.ordinal)
    }

}
