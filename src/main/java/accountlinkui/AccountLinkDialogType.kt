package accountlinkui

/**
 * The dialog that the smartphone account-link screen shows. Its view model keeps the ordinal in
 * the saved state, so None, the default, comes first.
 */
enum class AccountLinkDialogType {
    None,
    Confirm,
    NotAuthorized,
}
