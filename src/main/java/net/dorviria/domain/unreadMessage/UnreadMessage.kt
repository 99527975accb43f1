package net.dorviria.domain.unreadMessage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the main screen shows the unread-message dialog (the user status's "unread_message"): Display carries
 * the room count and the company and name it shows; it goes into the dialog's arguments, so it is Parcelable.
 */
sealed class UnreadMessage : Parcelable {
    @Parcelize
    data class Display(
        val roomCount: Int,
        val displayCompany: String,
        val displayName: String,
    ) : UnreadMessage()

    @Parcelize
    data object NotDisplay : UnreadMessage()
}
