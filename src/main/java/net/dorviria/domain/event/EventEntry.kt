/*
 * Turns a link's query parameters into a parcelable event entry, or into null when they don't fit.
 * fromUri reads each parameter in turn, and any exception thrown along the way is recorded to
 * Crashlytics before null is returned. Callers therefore get either a complete entry or nothing.
 */
package net.dorviria.domain.event

import android.net.Uri
import android.os.Parcelable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.parcelize.Parcelize
import util.requireNonNullValue

@Parcelize
data class EventEntry(
    val eventId: EventId,
    val locationId: Long,
    val printerId: Long?,
    val dialogKind: String,
    val sourceType: SourceType,
    val isEntry: Boolean,
) : Parcelable {

    /**
     * value is the exact text compared with the type query parameter, case included.
     */
    enum class SourceType(val value: String) {
        NFC("nfc"),
        QR("qr");

        companion object
    }
    object EventEntryUriParser {
        fun fromUri(uri: Uri): EventEntry? {
            return try {
                val eventId = uri.getQueryParameter("event_id")
                requireNonNullValue(eventId)
                val locationIdParameter = uri.getQueryParameter("location_id")
                requireNonNullValue(locationIdParameter)
                // toLong throws on text such as "12a", so the catch returns null.
                val locationId = locationIdParameter.toLong()
                // printer_id is optional and becomes null when absent, but non-numeric text still
                // fails the whole parse.
                val printerId = uri.getQueryParameter("printer_id")?.toLong()
                val dialogKind = uri.getQueryParameter("dialog_kind")
                requireNonNullValue(dialogKind)
                val isEntryParameter = uri.getQueryParameter("is_entry")
                requireNonNullValue(isEntryParameter)
                // toBoolean is true only for "true", ignoring case; other text such as "1" gives
                // false, not an error.
                val isEntry = isEntryParameter.toBoolean()
                val type = uri.getQueryParameter("type")
                requireNonNullValue(type)
                // An unknown type, e.g. "ble", matches no entry and is rejected.
                val sourceType = SourceType.entries.firstOrNull { it.value == type }
                    ?: throw IllegalArgumentException("type is invalid")
                EventEntry(
                    eventId = EventId(eventId),
                    locationId = locationId,
                    printerId = printerId,
                    dialogKind = dialogKind,
                    sourceType = sourceType,
                    isEntry = isEntry,
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }
    }
}
