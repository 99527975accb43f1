package app.image2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import profile.GenderChoice
import app.profile.form.ProfileFormBinder

/**
 * Serves two unrelated callers; each member casts [target] to the type its caller passes.
 */
class RegistrationResultHandler(val target: Any) : Consumer<Any>, Function<Any, Any> {

    /**
     * Used as the first step of SequentialFenbeRaRegistrationUseCase. It records that a card
     * photo was taken before any card is sent.
     */
    override fun accept(t: Any) {
        (target as SequentialFenbeRaRegistrationUseCase).sharedPreferences.isTookPhotoOfBusinessCard = true
    }

    /**
     * Expects a GenderChoice value and a ProfileFormBinder target. Any other type throws
     * ClassCastException.
     */
    override fun apply(t: Any): Any {
        val gender = t as GenderChoice
        val context = (target as ProfileFormBinder).context
        return gender.toText(context)
    }
}
