/*
 * Runs when a save Single is subscribed: it serializes the state to JSON and stores it under the
 * preference key that matches the transformer's shoot mode kind.
 */
package app.photocapture

import app.preferences.SharedPreferenceKey
import io.reactivex.rxjava3.core.SingleOnSubscribe
import cq.CameraSideShootModeRepository.ShootModeKind
import cq.CameraSideShootModeState
import io.reactivex.rxjava3.core.SingleEmitter

internal class CaptureSideSaver(
        private val transformer: CaptureSettingsStore.CaptureSettingsTransformer,
        private val setting: CameraSideShootModeState
) : SingleOnSubscribe<Unit> {
    override fun subscribe(it: SingleEmitter<Unit>) {
        // Each kind has its own key, so ManualCapture and DalvaLor states are stored side by side
        // and don't overwrite each other.
        when(transformer.fragmentItem){
            ShootModeKind.ManualCapture -> {
                transformer.sharedPreferences.apply {
                    // Passing setting.javaClass makes Gson serialize with the runtime class rather
                    // than a declared type.
                    putString(SharedPreferenceKey.SHARED_KEY_MANUAL_CAPTURE_SIDE_SHOOT_MODE_STATE, gson.toJson(setting, setting.javaClass))
                }
            }
            ShootModeKind.DalvaLor -> {
                transformer.sharedPreferences.apply {
                    putString(SharedPreferenceKey.SHARED_KEY_SEQUENTIAL_SCAN_SIDE_SHOOT_MODE_STATE, gson.toJson(setting, setting.javaClass))
                }
            }
        }
        // Success is emitted only after putString returns; anything thrown earlier escapes
        // subscribe, which RxJava's create delivers as an error.
        it.onSuccess(Unit)
    }
}
