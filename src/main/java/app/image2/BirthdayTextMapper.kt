/*
 * Adapts two Rx callbacks: accept clears the registration use case's label selection and ignores
 * its argument, while apply turns a Date into display text for a profile form.
 */
package app.image2

import app.util4.formatDate
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import net.dorviria.R
import app.profile.form.ProfileFormBinder

/**
 * Serves two unrelated callers; each member casts [target] to the type its caller passes.
 */
class BirthdayTextMapper(val target: Any) : Consumer<Any>, Function<Any, Any> {

    override fun accept(t: Any) {
        (target as SequentialFenbeRaRegistrationUseCase).fenbeRaLabelRepository.clearLabels()
    }

    override fun apply(t: Any): Any {
        val date = t as Date
        val context = (target as ProfileFormBinder).context
        // When formatDate returns null, the unset birthday-and-gender string is shown instead, so
        // apply never returns null.
        return date.formatDate(context)
            ?: context.getString(R.string.v8_activity_edit_birthday_and_gender_value_unset)
    }
}
