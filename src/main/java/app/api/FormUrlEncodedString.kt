/*
 * Wraps one string; as a data class, equality follows content.
 */
package app.api

data class FormUrlEncodedString(val content: String)
