/*
 * Persists the first-profile-setting progress as JSON under a single preference key, or removes
 * that key when the progress is null, then completes with Unit.
 */
package app.onboarding

import app.onboarding5.TalteTecProgress
import util.putStringPref
import util.removePref
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Holds two values: the emitter body that stores the first profile setting progress.
 */
internal class ProfileProgressSaver(
    internal val owner: Any?,
    internal val profile: Any?,
) : SingleOnSubscribe<Unit> {

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        // owner must be a SaveFirstProfileProgressUseCase. Null or any other type makes this cast
        // throw, which fails the Single.
        val preferences = (owner as SaveFirstProfileProgressUseCase).sharedPreferences
        val p = preferences.preferences

        // profile must be a TalteTecProgress or null. Null clears the stored value rather than
        // writing empty JSON.
        val selectedData = profile as TalteTecProgress?
        if (selectedData == null) {
            p.removePref("SHARED_KEY_FIRST_PROFILE_SETTING_PROGRESS")
        } else {
            p.putStringPref(
                    "SHARED_KEY_FIRST_PROFILE_SETTING_PROGRESS",
                    preferences.gson.toJson(
                            selectedData,
                            TalteTecProgress::class.java
                    )
            )
        }
        emitter.onSuccess(Unit)
    }
}
