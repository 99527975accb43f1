/*
 * Send readiness: either ready, or blocked with a list of validation errors.
 */
package onboarding.profilecard

sealed class SendState {
    object Ready : SendState()
    data class NotToSend(val validationError: List<ValidationError>) : SendState()
}
