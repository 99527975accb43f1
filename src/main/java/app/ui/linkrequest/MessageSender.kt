/*
 * Declares one callback that sends a message string.
 */
package app.ui.linkrequest

interface MessageSender {
    fun send(msg: String)
}
