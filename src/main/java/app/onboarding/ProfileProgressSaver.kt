package app.onboarding

import android.content.Context
import app.onboarding5.TalteTecProgress
import util.putStringPref
import util.removePref
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Holds two values and serves two callers. It is the emitter body that stores the first
 * profile setting progress, and it is also the factory for a library version component.
 */
internal class ProfileProgressSaver(
    internal val owner: Any?,
    internal val profile: Any?,
) : jc.t_2<Unit>, o4.d<Any> {

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        // In this role owner must be a SaveFirstProfileProgressUseCase; any other type makes the
        // cast throw ClassCastException.
        val preferences = (owner as SaveFirstProfileProgressUseCase).sharedPreferences
        val p = preferences.preferences

        // A null progress removes the stored key instead of writing a value, so a later read of
        // the key finds nothing.
        val selectedData = profile as TalteTecProgress?
        if (selectedData == null) {
            p.removePref("SHARED_KEY_FIRST_PROFILE_SETTING_PROGRESS")
        } else {
            p.putStringPref(
                    "SHARED_KEY_FIRST_PROFILE_SETTING_PROGRESS",
                    preferences.gson.i(
                            TalteTecProgress::class.java,
                            selectedData
                    )
            )
        }
        emitter.onSuccess(Unit)
    }

    /**
     * In this role owner must be a String and profile a v5.e_2.a_2, otherwise the casts throw.
     */
    override fun b(container: o4.r_2): Any {
        val context = container.get(Context::class.java)
        val version = (profile as v5.e_2.a_2).a(context)
        return v5.a_2(owner as String, version)
    }
}
