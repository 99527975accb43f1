/*
 * Holds the set-user-id screen's nine event handlers as function objects. The finish, register,
 * go-login and go-select-account handlers are kind-selected Mixed functions, and their kind
 * decides which action runs.
 */
package app.lambda

data class SetUserIdScreenCallbacks(
    val finished: MixedActionFunction,
    val onLoginMailAddressTextChanged: ActionFunction1,
    val onLoginMailAddressCheckTextChanged: ViewModelFunction1,
    val onLoginMailAddressFocusChanged: SetUserIdCancelHandler,
    val onPasswordTextChanged: UserIdTextUpdater,
    val onPasswordCheckTextChanged: ProfileUpdateFunction,
    val onRegisterButtonClicked: MixedProviderFunction,
    val onGoLoginButtonClicked: MixedClickFunction,
    val onGoSelectAccountButtonClicked: MixedFinderFunction
)
