/*
 * Kinds of validation error carried by SendState.NotToSend, with mail address as the single kind.
 */
package onboarding.profilecard

enum class ValidationError {
    MAIL_ADDRESS
}
