/*
 * Dialog kinds indexed by declaration order, None at 0 through NotAuthorizedError at 4.
 */
package accountlink.dialog

/**
 * 表示するダイアログの種類
 */
enum class DialogType2 {
    None,
    Confirm,
    LinkComplete,
    LoginComplete,
    NotAuthorizedError,
}
