/*
 * Checks each text it receives as an email address, then clears mailEdit's error when it is valid
 * or sets the invalid-email message when it is not.
 */
package net.dorviria.component.onboarding.ui

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import validation.isEmailAddress

internal class EmailErrorSetter(private val owner: OcrConfirmPresenter) : Consumer<CharSequence> {
    override fun accept(s: CharSequence) {
        owner.mailEdit.error = if (isEmailAddress(s.toString())) {
            null
        } else {
            owner.mailEdit.context.getString(R.string.v8_common_error_invalid_email)
        }
    }
}
