package app.preferences

import android.content.SharedPreferences

/**
 * Matches only by key name and ignores the SharedPreferences half of the pair.
 */
object TalteTecFilter : mc.i_2<Pair<SharedPreferences, String>> {

    override fun test(value: Pair<SharedPreferences, String>): Boolean {
        val (_, keyName) = value
        // Must equal the key string behind AppPreferences.talteTec, or no change passes
        // this filter.
        return keyName == "SHARED_KEY_FIRST_PROFILE_SETTING_STATE"
    }
}
