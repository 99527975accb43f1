/*
 * A sealed Parcelable choice of target: either a person given by PersonId or a card given by a
 * ScanMode. As with Label, each subclass writes only its own payload and no type tag, so the
 * reader must know which subclass to expect.
 */
package net.dorviria.domain.label

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.card3.ScanMode
import net.dorviria.domain.person.PersonId

/**
 * ラベルを付属させる方法を表すドメイン名刺カードかidによる指定。
 */
@StabilityInferred(parameters = 1)
sealed class ZensaZoTarget : Parcelable {
    @SuppressLint("ParcelCreator")
    @StabilityInferred(parameters = 1)
    data class Person(val personId: PersonId) : ZensaZoTarget() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The parcel holds only PersonId's own format, which PersonId.CREATOR reads back.
            personId.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Person> {
            override fun createFromParcel(parcel: Parcel) = Person(PersonId.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<Person?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @StabilityInferred(parameters = 0)
    data class FenbeRa(val cardScanType: ScanMode) : ZensaZoTarget() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is stored by constant name rather than by ordinal, so reordering ScanMode
            // constants still reads correctly, but renaming one does not.
            dest.writeString(cardScanType.name)
        }

        companion object CREATOR : Parcelable.Creator<FenbeRa> {
            override fun createFromParcel(parcel: Parcel) = FenbeRa(
                ScanMode.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int): Array<FenbeRa?> = arrayOfNulls(size)
        }
    }
}
