/*
 * Lists the kinds of authentication action, with NONE meaning no action.
 */
package career.model

enum class AuthAction {
    NONE,
    EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION
}
