/*
 * Adapts one object to an Rx Single source and an activity result callback: subscribe clears the
 * first-profile-setting key, and onActivityResult forwards the boolean to PreLoginMenuActivity.
 */
package app.onboarding

import androidx.activity.result.ActivityResultCallback
import app.util.removeKey
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity

// Serves two callers: target is either a ProfileSettingStateTask or a PreLoginMenuActivity.
class PreLoginMenuCallback(
    private val target: Any
) : SingleOnSubscribe<Unit>, ActivityResultCallback<Boolean> {
    override fun subscribe(it: SingleEmitter<Unit>) {
        // Requires a ProfileSettingStateTask target, and onActivityResult a PreLoginMenuActivity;
        // any other target makes the cast throw.
        removeKey((target as ProfileSettingStateTask).sharedPreferences.preferences, "SHARED_KEY_FIRST_PROFILE_SETTING_STATE")
        it.onSuccess(Unit)
    }

    override fun onActivityResult(result: Boolean) {
        PreLoginMenuActivity.onMenuResult(target as PreLoginMenuActivity, result)
    }
}
