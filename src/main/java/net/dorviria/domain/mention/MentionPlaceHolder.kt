/*
 * Stands for a mention whose name is not yet known; MentionResolver swaps it for a MentionPerson.
 */
package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import net.dorviria.domain.mention.Mention.MentionKind

class MentionPlaceHolder(val mention: Mention) : MentionElement() {
    /**
     * Renders as zero-length text, so it adds nothing to render output and getRangeOf skips it.
     */
    override fun toSpannable() = SpannableStringBuilder()

    override fun copy() = MentionPlaceHolder(Mention.copy(mention))

    override fun describeContents(): Int = 0

    override fun toString(): String =
        when (mention.kind) {
            MentionKind.PERSON -> "<@p[${mention.personId}]>"
        }

    /**
     * Only the mention is parcelled, since there is no name to keep.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mention.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MentionPlaceHolder> {
        override fun createFromParcel(parcel: Parcel) = MentionPlaceHolder(Mention.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<MentionPlaceHolder>(size)
    }
}
