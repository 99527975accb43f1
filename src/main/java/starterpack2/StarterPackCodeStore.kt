/*
 * Reads the starter pack code stored as JSON in shared preferences. value parses the stored string
 * with the preferences' Gson and falls back to a default code when nothing is stored. observe
 * re-reads value each time the preference reports a change.
 */
package starterpack2

import app.json2.JsonParsing
import preferences.EightSharedPreferences
import app.preferences.SharedPreferenceKey
import app.preferences.observePreference
import starterpack.StarterPackCode
import observable.store.StateSource
import util.getStringPref
import io.reactivex.rxjava3.core.Observable

class StarterPackCodeStore(
    private val eightSharedPreferences: EightSharedPreferences,
) : StateSource<StarterPackCode> {

    override fun observe(): Observable<StarterPackCode> {
        return eightSharedPreferences.observePreference("SHARED_KEY_STARTER_PACK_CODE") { value }.map { value }
    }

    /**
     * If getStringPref gives null or parsing yields null, the default StarterPackCode is returned,
     * so value is never null.
     */
    override val value: StarterPackCode get() {
        return getStringPref(
            eightSharedPreferences.sharedPreferences,
            SharedPreferenceKey.SHARED_KEY_STARTER_PACK_CODE.name,
        )?.let { jsonString ->
            JsonParsing.fromJson(jsonString, eightSharedPreferences.gson, StarterPackCode::class.java)
        } ?: StarterPackCode("", 0L)
    }
}
