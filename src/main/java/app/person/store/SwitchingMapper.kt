/*
 * Serves as both a predicate and a mapper chosen by kind. test ignores its boolean and passes only
 * while the owning ShowAllListStore's inner list has more than two items. apply with kind 1 parses
 * a stored preference string, and any other kind extracts one new URL per text.
 */
package app.person.store

import android.content.SharedPreferences
import app.feed.createpost.PostComposer
import app.preferences.CareerRecommendsPreferences
import app.util4.Patterns
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

internal class SwitchingMapper(
        private val owner: Any,
        private val kind: Int,
) : Predicate<Boolean>, Function<Any, Any> {
    override fun apply(t: Any): Any {
        when (kind) {
            1 -> {
                val (sharedPreferences, _) = t as Pair<*, *>
                // A null SharedPreferences and a missing key both become an empty string before
                // parsing.
                return (owner as CareerRecommendsPreferences).parseCareerRecommends(
                        (sharedPreferences as SharedPreferences?)
                                ?.getString("SHARED_KEY_FIRST_PROFILE_SETTING_STATE", "").orEmpty()
                )
            }
            else -> {
                val composer = owner as PostComposer
                // mapNotNull drops texts that have no URL outside the history; for a text matching
                // u1 then u2 with u1 in the history, u2 is kept.
                return (t as List<String>).mapNotNull { text ->
                    // 入力履歴に含まれない最初の URL を取り出す
                    val matcher = Patterns.urlPattern.matcher(text)
                    var url: String? = null
                    while (matcher.find()) {
                        val candidate = matcher.group()
                        val history = composer.createPostRepository.sharedPreferences
                                .getStringSet("SHARED_KEY_CREATE_POST_URL_HISTORY", emptySet())!!
                        if (!history.contains(candidate)) {
                            url = candidate
                            break
                        }
                    }
                    url
                }
            }
        }
    }

    override fun test(o: Boolean): Boolean {
        return (owner as ShowAllListStore<*>).listObjectStore.value.size > 2
    }
}
