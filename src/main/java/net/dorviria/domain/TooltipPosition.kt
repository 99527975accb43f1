/*
 * Holds tooltip margins plus horizontal and vertical alignment, and moves them through a Parcel:
 * writeToParcel writes four ints then the two enum names, and CREATOR reads them back in that same
 * order.
 */
package net.dorviria.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@SuppressLint("ParcelCreator")
@StabilityInferred(parameters = 0)
data class TooltipPosition(
    val startMargin: Int,
    val endMargin: Int,
    val topMargin: Int,
    val bottomMargin: Int,
    val horizontalGravity: HorizontalGravity,
    val verticalGravity: VerticalGravity
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(this.startMargin)
        parcel.writeInt(this.endMargin)
        parcel.writeInt(this.topMargin)
        parcel.writeInt(this.bottomMargin)
        // Enums travel as their names, so renaming a constant makes valueOf fail when reading a
        // parcel written under the old name.
        parcel.writeString(this.horizontalGravity.name)
        parcel.writeString(this.verticalGravity.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TooltipPosition> = object : Parcelable.Creator<TooltipPosition> {
            override fun createFromParcel(parcel: Parcel): TooltipPosition {
                // Reads must mirror writeToParcel exactly; a null gravity string throws via !!,
                // and an unknown name makes valueOf throw IllegalArgumentException.
                return TooltipPosition(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    HorizontalGravity.valueOf(parcel.readString()!!),
                    VerticalGravity.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<TooltipPosition?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class HorizontalGravity {
        START, CENTER, END
    }

    enum class VerticalGravity {
        TOP, CENTER, BOTTOM
    }
}
