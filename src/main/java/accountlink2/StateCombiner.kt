/*
 * Turns the Int step, confirm code and progress flag into a view state, choosing which dialog to
 * show from the step.
 */
package accountlink2

class StateCombiner {
    suspend fun combine(
        confirmCode: String?,
        stateType: Int,
        agreementState: Boolean,
    ): AccountLinkForPcViewState {
        // stateType must be a valid ordinal of AccountLinkForPcStep, e.g. 0 is Confirm and 2 is
        // LinkComplete; an out-of-range value throws.
        val s = AccountLinkForPcStep.values()[stateType]
        val dialog = when (s) {
            AccountLinkForPcStep.WaitingPinInput -> null
            AccountLinkForPcStep.Confirm -> {
                if (confirmCode != null) AccountLinkEvent.Confirm(confirmCode) else null
            }

            AccountLinkForPcStep.NotAuthorization -> AccountLinkEvent.NotAuthorizedError
            AccountLinkForPcStep.LinkComplete -> AccountLinkEvent.LinkComplete
            AccountLinkForPcStep.LoginComplete -> AccountLinkEvent.LoginComplete
        }
        return AccountLinkForPcViewState(
            dialog,
            agreementState,
        )

    }
}
