/*
 * Carries a captured image path and whether it was auto-cropped through a Parcel, writing the
 * string first and the flag second.
 */
package net.dorviria.domain.capture

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@SuppressLint("ParcelCreator")
@StabilityInferred(parameters = 0)
data class CameraResult(
    val frontPath: String,
    val isAutoCropped: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frontPath)
        // The flag is stored as 1 or 0; reading treats any nonzero value as true.
        dest.writeInt(if (isAutoCropped) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraResult> = object : Parcelable.Creator<CameraResult> {
            override fun createFromParcel(source: Parcel): CameraResult =
                CameraResult(source.readString()!!, source.readInt() != 0)

            override fun newArray(size: Int): Array<CameraResult?> = arrayOfNulls(size)
        }
    }
}
