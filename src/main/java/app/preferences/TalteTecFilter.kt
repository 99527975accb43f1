package app.preferences

import android.content.SharedPreferences
import io.reactivex.rxjava3.functions.Predicate

/**
 * Matches only by key name and ignores the SharedPreferences half of the pair.
 */
object TalteTecFilter : Predicate<Pair<SharedPreferences, String>> {

    override fun test(value: Pair<SharedPreferences, String>): Boolean {
        val (_, keyName) = value
        // Must equal the key string behind AppPreferences.talteTec, or no change passes
        // this filter.
        return keyName == "SHARED_KEY_FIRST_PROFILE_SETTING_STATE"
    }
}
