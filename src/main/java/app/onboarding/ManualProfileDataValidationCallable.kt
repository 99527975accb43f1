package app.onboarding

import android.util.Patterns
import onboarding.profilecard.ManualProfileData
import onboarding.profilecard.SendState
import onboarding.profilecard.ValidationError
import java.util.concurrent.Callable

/**
 * Checks the typed profile data and publishes the resulting send state: a mail address that is
 * given but is not an address blocks sending, an empty one does not.
 */
class ManualProfileDataValidationCallable(
    private val manualProfileData: ManualProfileData,
    private val owner: ManualProfileDataValidationUseCase,
) : Callable<Unit> {
    override fun call() {
        val mailAddress = manualProfileData.mailAddress.trim()
        val errors = ArrayList<ValidationError>()
        if (mailAddress.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(mailAddress).matches()) {
            errors.add(ValidationError.MAIL_ADDRESS)
        }
        val state = if (errors.isEmpty()) SendState.Ready else SendState.NotToSend(errors)
        owner.manualProfileDataValidationResultRepository.publish(state)
    }
}
