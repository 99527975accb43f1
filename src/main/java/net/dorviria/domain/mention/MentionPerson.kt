/*
 * Represents a resolved mention: a Mention paired with the display name shown in rendered text,
 * and it serves as its own MentionSource person.
 */
package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import app.mention.suggest.MentionSource
import net.dorviria.domain.mention.Mention.MentionKind

class MentionPerson(
    override val mention: Mention,
    val name: CharSequence,
) : MentionElement(), MentionSource {

    override val person: MentionPerson
        get() = this

    override fun toSpannable() = SpannableStringBuilder(name)

    override fun copy() = MentionPerson(Mention.copy(mention), SpannableStringBuilder(name))

    override fun describeContents(): Int = 0

    /**
     * Emits an id token rather than the name, so the text form matches that of a
     * MentionPlaceHolder for the same person.
     */
    override fun toString(): String =
        when (mention.kind) {
            MentionKind.PERSON -> "<@p[${mention.personId}]>"
        }

    /**
     * Writes the mention fields before the name; createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mention.writeToParcel(parcel, flags)
        TextUtils.writeToParcel(name, parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MentionPerson> {
        override fun createFromParcel(parcel: Parcel) =
            MentionPerson(
                Mention.CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int) = arrayOfNulls<MentionPerson?>(size)
    }
}
