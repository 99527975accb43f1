/*
 * A single callback, used by ConnectionErrorListenerImpl and ConnectionErrorCancelAdapter, for
 * cancelling a dialog.
 */
package evdeno.menu.dialog

interface ConnectionErrorListener {
    fun onCancelDialog()
}
