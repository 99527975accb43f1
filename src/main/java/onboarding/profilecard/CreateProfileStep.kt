/*
 * Enumerates the account-creation steps, each with an integer value.
 */
package onboarding.profilecard

/**
 * アカウントを作る際のステップ
 */
enum class CreateProfileStep(val value: Int) {
    NO_ACCOUNT(0),
    SELECT_CREATE_CARD_METHOD(1),
    PROFILE_CARD_CREATED(2);

    companion object
}
