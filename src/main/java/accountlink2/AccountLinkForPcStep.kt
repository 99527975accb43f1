/*
 * PC account-link flow steps; stored by ordinal, so order matters.
 */
package accountlink2

enum class AccountLinkForPcStep {
    Confirm,
    WaitingPinInput,

    LinkComplete,
    LoginComplete,
    NotAuthorization,
}
