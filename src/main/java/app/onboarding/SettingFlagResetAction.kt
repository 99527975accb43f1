package app.onboarding

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class SettingFlagResetAction(
    private val task: SettingFlagResetTask
) : SingleOnSubscribe<Unit> {
    override fun subscribe(it: SingleEmitter<Unit>) {
        // Stores null as the setting flag before signalling success.
        task.sharedPreferences.setSettingFlag(null)
        it.onSuccess(Unit)
    }
}
