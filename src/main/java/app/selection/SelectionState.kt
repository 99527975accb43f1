/*
 * Holds two insertion-ordered sets, and executing the sync action empties both.
 */
package app.selection

import cardsync.CardSyncAction

class SelectionState : CardSyncAction {
    val selected = linkedSetOf<Any>()
    val pending  = linkedSetOf<Any>()

    override fun execute() { selected.clear(); pending.clear() }
}
