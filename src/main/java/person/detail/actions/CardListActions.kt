/*
 * Holds callbacks for a card list; its single callback is onClickShowEvdeNoListButton.
 */
package person.detail.actions

class CardListActions(
    val actions: Callbacks
) {
    interface Callbacks {
        fun onClickShowEvdeNoListButton()
    }
}
