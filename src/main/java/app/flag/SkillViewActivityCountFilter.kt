package app.flag

import android.content.SharedPreferences
import mc.i_2

object SkillViewActivityCountFilter : i_2<Pair<SharedPreferences, String>>{
	/**
	 * True only for the skill view activity count key; the preferences half is ignored.
	 */
	override fun test(chunk: Pair<SharedPreferences, String>) =
			chunk.second == KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT
}
