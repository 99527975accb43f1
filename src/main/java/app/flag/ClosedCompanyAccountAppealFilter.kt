/*
 * Rx predicate that passes only (preferences, key) pairs whose key is
 * KEY_SHARED_CLOSED_CREATE_COMPANY_ACCOUNT_APPEAL; the preferences half is not read.
 */
package app.flag

import android.content.SharedPreferences
import io.reactivex.rxjava3.functions.Predicate

object ClosedCompanyAccountAppealFilter : Predicate<Pair<SharedPreferences, String>> {
	override fun test(chunk: Pair<SharedPreferences, String>): Boolean =
		chunk.second == KEY_SHARED_CLOSED_CREATE_COMPANY_ACCOUNT_APPEAL
}
