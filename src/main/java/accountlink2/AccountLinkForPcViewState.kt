/*
 * View state: the dialog to show, and whether progress shows.
 */
package accountlink2

data class AccountLinkForPcViewState(val dialog: AccountLinkEvent?, val isProgress: Boolean)
