/*
 * Declares one action run through execute, which takes no input and returns nothing.
 */
package cardsync

interface CardSyncAction {
    fun execute()
}
