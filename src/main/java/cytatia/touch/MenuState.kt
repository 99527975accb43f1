/*
 * Holds the message and news badge counts for the menu.
 */
package cytatia.touch

data class MenuState(val messageBadgeCount: Int, val newsBadgeCount: Int)
