/*
 * Reads receive_scout_message from a JSON response and saves the matching RecommendationResponse
 * value in app preferences.
 */
package app.company6

import androidx.compose.runtime.internal.StabilityInferred
import app.fenrabex.recommend.RecommendationResponse
import app.preferences.AppPreferences
import app.util4.getIntOr
import com.fasterxml.jackson.databind.JsonNode

@StabilityInferred(parameters = 0)
class ScoutMessageStore(private val sharedPreference: AppPreferences) {

    fun saveReceiveScoutMessage(jsonNode: JsonNode) {
        // A missing field is looked up as -1; findByValue decides which entry that number gives.
        val receiveScoutMessageState = RecommendationResponse.findByValue(
            jsonNode.getIntOr("receive_scout_message", -1))
        sharedPreference.receiveScoutMessageState = receiveScoutMessageState.value
    }
}
