/*
 * Predicate passing only pairs whose key is KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT.
 * observeSelectedSearchTagKind uses it to pick the counter's entries from the stream.
 */
package app.flag

import android.content.SharedPreferences
import io.reactivex.rxjava3.functions.Predicate

object SkillViewActivityCountFilter : Predicate<Pair<SharedPreferences, String>>{
	override fun test(chunk: Pair<SharedPreferences, String>) =
			chunk.second == KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT
}
