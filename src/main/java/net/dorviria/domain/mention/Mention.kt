/*
 * Identifies a mentioned person by kind and numeric id, with value equality and Parcel
 * round-tripping so it can travel inside parcelled message elements.
 */
package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.person.PersonId

class Mention(
    val kind: MentionKind,
    val personId: Long,
) : Parcelable {
    /**
     * Unwraps a PersonId into its raw Long, so callers holding either form build equal values.
     */
    constructor(kind: MentionKind, personId: PersonId) : this(kind, personId.value)

    override fun describeContents(): Int = 0

    enum class MentionKind(val value: Int) {
        PERSON(1),
        ;

        companion object
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The kind is stored by enum name, not by its value field, and createFromParcel reads it
        // back with valueOf in the same order: name first, then id.
        parcel.writeString(kind.name)
        parcel.writeLong(personId)
    }

    companion object CREATOR : Parcelable.Creator<Mention> {
        fun copy(mention: Mention) = Mention(mention.kind, mention.personId)

        override fun createFromParcel(parcel: Parcel) =
            Mention(MentionKind.valueOf(parcel.readString()!!), parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<Mention>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Mention) return false
        if (kind != other.kind) return false
        if (personId != other.personId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + personId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Mention(kind=$kind, id=$personId)"
    }
}
