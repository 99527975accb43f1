/*
 * Home tabs, each with an Int value equal to its declaration position.
 */
package app.company3

public enum class HomeTab(public val value: Int) {
    MY_NETWORK_SEARCH(0),
    COLLEAGUE_TAB(1),
    SETTINGS(2),
    CONTACTS(3),
}
