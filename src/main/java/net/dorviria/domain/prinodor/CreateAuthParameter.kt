/*
 * Holds the values for an authorization request and lets Android pass them between components as a
 * Parcelable. A parcel stores values by position, not by name, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package net.dorviria.domain.prinodor

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CreateAuthParameter(
    val responseType: String,
    val clientId: String,
    val state: String,
    val callbackUrl: String,
    val codeChallenge: String,
    val codeChallengeMethod: String,
    val returnUrl: String?,
    val deviceId: String?,
) : Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in exactly
     * this order. Reordering or adding a field here without the same change there would shift
     * every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseType)
        parcel.writeString(clientId)
        parcel.writeString(state)
        parcel.writeString(callbackUrl)
        parcel.writeString(codeChallenge)
        parcel.writeString(codeChallengeMethod)
        parcel.writeString(returnUrl)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateAuthParameter> {
        override fun createFromParcel(parcel: Parcel): CreateAuthParameter {
            // The six required fields use !!, so a null read for any of them throws a
            // NullPointerException instead of building an object with a missing value.
            return CreateAuthParameter(
                responseType = parcel.readString()!!,
                clientId = parcel.readString()!!,
                state = parcel.readString()!!,
                callbackUrl = parcel.readString()!!,
                codeChallenge = parcel.readString()!!,
                codeChallengeMethod = parcel.readString()!!,
                returnUrl = parcel.readString(),
                deviceId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreateAuthParameter?> {
            return arrayOfNulls(size)
        }
    }
}
