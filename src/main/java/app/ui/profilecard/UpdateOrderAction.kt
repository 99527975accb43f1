/*
 * Enumerates exactly two actions: completing or dismissing an order update.
 */
package app.ui.profilecard

enum class UpdateOrderAction {
    COMPLETE_UPDATE_ORDER,
    DISMISS_UPDATE_ORDER
}
