/*
 * Reports whether the follow attention dialog flag is still unset in AppPreferences, both as a
 * one-off value and as a stream that re-reads the flag on each preferences emission.
 */
package person.header

import app.persondetail2.PersonDetailFlagSource
import app.preferences.AppPreferences
import app.util4.toStore
import io.reactivex.rxjava3.core.Observable

class FollowAttentionDialogStore constructor(
    val sharedPreferences: AppPreferences,
) : PersonDetailFlagSource {

    override
    fun observe(): Observable<Boolean> {
        return sharedPreferences.preferences.toStore()
            .map {
                // A missing key reads as false, so the result is true until the flag is stored as
                // true; distinctUntilChanged drops emissions that leave the result unchanged.
                !sharedPreferences.preferences.getBoolean(
                    "SHARED_KEY_DISPLAYED_FOLLOW_ATTENTION_DIALOG_FLAG",
                    false
                )
            }
            .distinctUntilChanged()
    }

    override
    val value: Boolean get() {
        return !sharedPreferences.preferences.getBoolean(
            "SHARED_KEY_DISPLAYED_FOLLOW_ATTENTION_DIALOG_FLAG",
            false
        )
    }
}
