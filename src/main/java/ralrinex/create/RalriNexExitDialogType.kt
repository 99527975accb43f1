/*
 * Kinds of exit dialog for the creation screen: back confirmation, network error, or NONE.
 */
package ralrinex.create

enum class RalriNexExitDialogType {
    BACK_CONFIRM,
    NETWORK_ERROR,
    NONE
}
