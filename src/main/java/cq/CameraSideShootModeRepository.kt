/*
 * Supplies the camera's side-and-shoot-mode setting for two capture kinds, each stored as JSON
 * under its own preference key. CameraSideShootModeFlow reads the setting once through value, or
 * as a stream through observe. The repository builds its flows through DispatchLambdaA and
 * DispatchLambdaB with id 0, and the class chosen decides the kind. When nothing is stored, or
 * parsing yields null, value falls back to a single front-side shot.
 */
package cq

import app.lambda.MixedActionFunction
import app.photo2.CaptureMode
import app.photo2.PhotoSide
import observable.store.StateSource
import io.reactivex.rxjava3.core.Observable
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import app.preferences.observePreference
import app.json2.JsonParsing
import app.rx.zip.observeOnMainObservable

internal class CameraSideShootModeRepository(
    val sharedPreferences: AppPreferences
) {
    init {
        // The manual capture flow is created lazily but never kept.
        lazy(DispatchLambdaA(this, 0))
    }

    /**
     * Kotlin's default lazy is synchronized, so the DalvaLor flow is built once, on first
     * access, even across threads.
     */
    val stateFlow: Lazy<Any?> = lazy(DispatchLambdaB(this, 0))

    /**
     * Ties each kind to the preference key its JSON lives under; observe takes the key name from
     * here.
     */
    enum class ShootModeKind(val sharedPreferencesKey: SharedPreferenceKey) {
        ManualCapture(
            sharedPreferencesKey = SharedPreferenceKey.SHARED_KEY_MANUAL_CAPTURE_SIDE_SHOOT_MODE_STATE
        ),
        DalvaLor(
            sharedPreferencesKey = SharedPreferenceKey.SHARED_KEY_SEQUENTIAL_SCAN_SIDE_SHOOT_MODE_STATE
        )
    }

    internal class CameraSideShootModeFlow(
        val sharedPreferences: AppPreferences,
        val fragmentItem: ShootModeKind
    ) : StateSource<CameraSideShootModeState> {

        /**
         * Streams the setting stored under the key named by fragmentItem, with MixedActionFunction
         * of kind 1 as the getter; the cast turns any item that is not a CameraSideShootModeState
         * into an error on the stream.
         */
        override fun observe(): Observable<CameraSideShootModeState> {
            val keyName = fragmentItem.sharedPreferencesKey.name
            return sharedPreferences
                .observePreference(
                    key = keyName,
                    getter = MixedActionFunction(
                        target = this,
                        kind = 1
                    )
                )
                .cast(CameraSideShootModeState::class.java)
                .observeOnMainObservable()
        }

        override val value: CameraSideShootModeState get() {
            val prefs = sharedPreferences
            // Picks the same key as fragmentItem.sharedPreferencesKey, spelled out per kind, so a
            // new kind needs a branch here to keep the when exhaustive.
            val json = when (fragmentItem) {
                ShootModeKind.ManualCapture -> prefs.getString(
                    SharedPreferenceKey.SHARED_KEY_MANUAL_CAPTURE_SIDE_SHOOT_MODE_STATE
                )
                ShootModeKind.DalvaLor -> prefs.getString(
                    SharedPreferenceKey.SHARED_KEY_SEQUENTIAL_SCAN_SIDE_SHOOT_MODE_STATE
                )
            }

            return if (json.isEmpty()) {
                CameraSideShootModeState(
                    shotMode = CaptureMode.SINGLE,
                    cardSide = PhotoSide.FRONT
                )
            } else {
                // A null parse result gets the same default as an empty string, so value never
                // returns null; for example, a stored DalvaLor state that parses to null reads as
                // SINGLE and FRONT.
                JsonParsing.fromJson(json, prefs.gson, CameraSideShootModeState::class.java)
                    ?: CameraSideShootModeState(
                        shotMode = CaptureMode.SINGLE,
                        cardSide = PhotoSide.FRONT
                    )
            }
        }
    }
}
