/*
 * Holds what the menu screen shows: at most one dialog, plus whether an order update is running.
 */
package net.dorviria.component.personDetail.ui.profile.maincardmenu

data class ProfileMainCardMenuViewState(val dialog: Dialog2? = null, val inProgress: Boolean = false) {
    enum class Dialog2 {
        SET_FRIEND_CARD_AS_SUB_CARD_MENU,
        SET_PRIMARY_CARD_AS_MAIN_CARD_MENU,
        SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_CONFIRM,
        SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_CONFIRM,
        NETWORK_ERROR
    }
}
