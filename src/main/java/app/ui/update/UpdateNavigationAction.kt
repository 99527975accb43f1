/*
 * Names the two places an update screen can go once it is done.
 */
package app.ui.update

enum class UpdateNavigationAction {
    Finish,
    NavigateToMain,
}
