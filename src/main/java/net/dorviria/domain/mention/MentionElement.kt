/*
 * Sealed base of message parts; each renders to a Spannable, copies itself and parcels.
 */
package net.dorviria.domain.mention

import android.os.Parcelable
import android.text.Spannable
import app.mention.suggest.Copyable

sealed class MentionElement : Copyable<MentionElement>, Parcelable {
    abstract fun toSpannable(): Spannable

    abstract override fun toString(): String
}
