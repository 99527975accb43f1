/*
 * Reads the TalteTecState JSON held in AppPreferences.talteTec and rewrites it with only the
 * career date replaced.
 */
package app.preferences

import android.text.TextUtils
import app.onboarding4.TalteTecState
import com.google.gson.Gson
import net.dorviria.domain.onboarding.CareerDate

/**
 * AppPreferencesのうちプロフィール初期設定の状態に関わるもの
 */
class CareerRecommendsPreferences(val sharedPreferences: AppPreferences, val gson: Gson) {

    /**
     * 空ならデフォルトの状態を、そうでなければJSONから変換した状態を返す
     */
    fun parseCareerRecommends(input: String?): TalteTecState =
        if (TextUtils.isEmpty(input)) {
            TalteTecState(CareerDate(-1, -1, -1), false)
        } else {
            // If Gson returns null, for example for the text "null", the !! throws. Malformed JSON
            // makes Gson throw.
            gson.fromJson(input, TalteTecState::class.java)!!
        }

    /**
     * 保存済みの状態のうち経歴の開始日だけを差し替えて保存する
     */
    fun saveCareerFromDate(careerFromDate: CareerDate) {
        // This is a read-modify-write. copy changes only careerDate, so the other stored field is
        // kept.
        val state = parseCareerRecommends(sharedPreferences.talteTec)
        sharedPreferences.talteTec = gson.toJson(state.copy(careerDate = careerFromDate))
    }
}
