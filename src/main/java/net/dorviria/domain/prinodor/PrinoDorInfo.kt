/*
 * Models two forms of incoming request data as a sealed Parcelable type, so callers can branch
 * exhaustively with when. ForPc carries a client id and a device id, while ForSp carries the full
 * set of authorization values. Each variant can be built from a Uri's query parameters through
 * fromUri, which returns null instead of throwing. It can also be restored from a parcel through
 * its CREATOR, whose reads mirror the order used in writeToParcel.
 */
package net.dorviria.domain.prinodor

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.crashlytics.FirebaseCrashlytics

sealed interface PrinoDorInfo : Parcelable {

    @StabilityInferred(parameters = 0)
    data class ForPc(
        val clientId: String,
        val deviceId: String,
    ) : PrinoDorInfo {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(clientId)
            parcel.writeString(deviceId)
        }

        override fun describeContents(): Int
            = 0

        companion object CREATOR : Parcelable.Creator<ForPc> {
            /**
             * Reads clientId and then deviceId, matching writeToParcel. The !! turns a null read
             * into a NullPointerException rather than a null id.
             */
            override fun createFromParcel(parcel: Parcel): ForPc {
                return ForPc(
                    clientId = parcel.readString()!!,
                    deviceId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ForPc?> {
                return arrayOfNulls(size)
            }

            // Returns null (and reports to Crashlytics) when a required query parameter is missing.
            fun fromUri(uri: Uri): ForPc? =
                try {
                    // requireNotNull throws IllegalArgumentException when a parameter is absent.
                    // For example, a Uri that has client_identifier but no device_id ends up in
                    // the catch and yields null.
                    ForPc(
                        clientId = requireNotNull(uri.getQueryParameter("client_identifier")),
                        deviceId = requireNotNull(uri.getQueryParameter("device_id")),
                    )
                } catch (e: Exception) {
                    // The exception is recorded so that unusable links still show up in crash
                    // reports, even though the caller only sees null.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
        }
    }

    @StabilityInferred(parameters = 0)
    data class ForSp(
        val clientId: String,
        val state: String,
        val callbackUrl: String,
        val codeChallenge: String,
        val codeChallengeMethod: String,
        val responseType: String,
        val returnUrl: String?
    ) : PrinoDorInfo {

        /**
         * Write order here differs from CreateAuthParameter: responseType comes sixth, after
         * codeChallengeMethod. createFromParcel below must keep this same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(clientId)
            parcel.writeString(state)
            parcel.writeString(callbackUrl)
            parcel.writeString(codeChallenge)
            parcel.writeString(codeChallengeMethod)
            parcel.writeString(responseType)
            parcel.writeString(returnUrl)
        }

        override fun describeContents(): Int
            = 0

        companion object CREATOR : Parcelable.Creator<ForSp> {
            override fun createFromParcel(parcel: Parcel): ForSp {
                return ForSp(
                    clientId = parcel.readString()!!,
                    state = parcel.readString()!!,
                    callbackUrl = parcel.readString()!!,
                    codeChallenge = parcel.readString()!!,
                    codeChallengeMethod = parcel.readString()!!,
                    responseType = parcel.readString()!!,
                    returnUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ForSp?> {
                return arrayOfNulls(size)
            }

            // Returns null (and reports to Crashlytics) when a required query parameter is missing.
            fun fromUri(uri: Uri): ForSp? =
                try {
                    // Six parameters are required, while return_url is optional and stays null
                    // when absent. A missing return_url therefore never makes fromUri return null;
                    // only a missing required parameter does.
                    ForSp(
                        clientId = requireNotNull(uri.getQueryParameter("client_identifier")),
                        state = requireNotNull(uri.getQueryParameter("state")),
                        callbackUrl = requireNotNull(uri.getQueryParameter("callback_url")),
                        codeChallenge = requireNotNull(uri.getQueryParameter("code_challenge")),
                        codeChallengeMethod = requireNotNull(uri.getQueryParameter("code_challenge_method")),
                        responseType = requireNotNull(uri.getQueryParameter("response_type")),
                        returnUrl = uri.getQueryParameter("return_url"),
                    )
                } catch (e: Exception) {
                    // Handled the same way as in ForPc: the exception is recorded and null is
                    // returned, leaving the caller to decide how to react to an unusable Uri.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
        }
    }
}
