/*
 * Immutable value holding a client's id, name and agreed flag.
 */
package app.auth2

data class ClientInfo(
        val clientId: String,
        val clientName: String,
        val agreed: Boolean
)
