/*
 * Immutable value whose single field is a callback URL string.
 */
package app.auth2

data class CreateAuthResult(
    val callbackUrl: String
)
