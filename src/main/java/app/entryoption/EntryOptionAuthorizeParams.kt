/*
 * Serializable bundle of form ID, referrer URL and client name.
 */
package app.entryoption

import java.io.Serializable

data class EntryOptionAuthorizeParams(
    val formId: String,
    val referrerUrl: String,
    val clientName: String,
) : Serializable
