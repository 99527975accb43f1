/*
 * Typed wrapper for a string message id; data-class equality compares only id.
 */
package app.chat.models

data class MessageId(val id: String)
