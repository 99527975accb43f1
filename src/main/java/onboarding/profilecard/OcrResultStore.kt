package onboarding.profilecard

import app.ocr.LegacyOCRResult
import app.preferences.AppPreferences
import app.preferences.observePreference
import io.reactivex.rxjava3.core.Observable
import json.getStringPref

/**
 * The OCR result of the photographed profile card, as OcrResultHandler and SaveOcrResultUseCase
 * keep it in the app preferences. value throws while none is stored; check isEmpty first.
 */
class OcrResultStore(private val preferences: AppPreferences) : ProfileDataList {

    override val isEmpty: Boolean get() = read() == null

    override val value: LegacyOCRResult get() = read() ?: throw IllegalStateException("no OCR result stored")

    override fun observe(): Observable<LegacyOCRResult> =
        preferences.observePreference(KEY) { read() }
            .filter { it != null }
            .map { it as LegacyOCRResult }

    private fun read(): LegacyOCRResult? =
        preferences.sharedPreferences.getStringPref(KEY)?.let { preferences.gson.fromJson(it, LegacyOCRResult::class.java) }

    private companion object {
        const val KEY = "SHARED_KEY_OCR_RESULT"
    }
}
