/*
 * Holds plain text segments of a message; text is mutable so adjacent strings can be merged in
 * place.
 */
package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

/**
 * An implementation for a string element of a mentionable string of a message.
 */
class MentionString(var text: CharSequence) : MentionElement() {
    /**
     * Returns the text itself when it is already Spannable, keeping its spans; otherwise wraps it.
     */
    override fun toSpannable() = text as? Spannable ?: SpannableString(text)

    /**
     * The copy shares the same CharSequence reference; reassigning text on one leaves the other
     * unchanged.
     */
    override fun copy() = MentionString(text)

    override fun describeContents(): Int = 0

    override fun toString() = "$text"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(text, parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MentionString> {
        override fun createFromParcel(parcel: Parcel) = MentionString(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<MentionString>(size)
    }
}
