package cardmenu

import evdeno.menu.dialog.DismissListener

/** The card menu dialog's callbacks: dismissal, or choosing to set the card as main or sub. */
interface MenuDialogListener : DismissListener {
    fun onSelectSetAsMainCard()

    fun onSelectSetAsSubCard()
}
