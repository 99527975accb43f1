package app.onboarding

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class SettingFlagResetAction(
    private val task: SettingFlagResetTask
) : SingleOnSubscribe<Unit> {
    override fun subscribe(it: SingleEmitter<Unit>) {
        // Removes the stored OCR result before signalling success.
        task.sharedPreferences.setOcrResult(null)
        it.onSuccess(Unit)
    }
}
