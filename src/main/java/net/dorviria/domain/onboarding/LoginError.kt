/*
 * Models login failures as a sealed Throwable hierarchy whose subclasses each implement Parcelable
 * with their own CREATOR. Every subclass passes its own class name as the message and keeps the
 * cause. Two subclasses also carry the userName and password. writeToParcel always writes the
 * cause first with writeSerializable, then any strings, and each creator reads them back in that
 * same order.
 */
package net.dorviria.domain.onboarding

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * The sealed base has no CREATOR of its own because each concrete subclass supplies one, and this
 * annotation silences the lint check that expects it.
 */
@SuppressLint("ParcelCreator")
@StabilityInferred(parameters = 1)
sealed class LoginError(message: String?, cause: Throwable?) : Throwable(message, cause), Parcelable {
    /**
     * Raised when login needs an app-generated authentication code, and keeps the entered userName
     * and password together with the cause.
     */
    @StabilityInferred(parameters = 0)
    class RequestedAuthenticationAppCode(
        val userName: String,
        val password: String,
        override val cause: Throwable?
    ) : LoginError(
        RequestedAuthenticationAppCode::class.java.name,
        cause
    ) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the cause, then userName, then password. The creator depends on this exact order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(cause)
            dest.writeString(userName)
            dest.writeString(password)
        }

        class RequestedAuthenticationAppCodeCreator : Parcelable.Creator<RequestedAuthenticationAppCode> {
            override fun createFromParcel(parcel: Parcel): RequestedAuthenticationAppCode {
                // The cause must be read before the two strings because the parcel is read
                // sequentially. The non-null assertions hold as long as writeToParcel wrote the
                // non-null properties.
                val cause = parcel.readSerializable() as Throwable?
                return RequestedAuthenticationAppCode(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    cause
                )
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<RequestedAuthenticationAppCode?> =
                Array(size) { null }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequestedAuthenticationAppCode> =
                RequestedAuthenticationAppCodeCreator()
        }
    }

    /**
     * Same shape and parcel layout as the app-code case, distinguished only by its type and
     * message.
     */
    @StabilityInferred(parameters = 0)
    class RequestedAuthenticationSmsCode(
        val userName: String,
        val password: String,
        override val cause: Throwable?
    ) : LoginError(
        RequestedAuthenticationSmsCode::class.java.name,
        cause
    ) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same cause, userName, password order that the creator below reads back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(cause)
            dest.writeString(userName)
            dest.writeString(password)
        }

        class RequestedAuthenticationSmsCodeCreator : Parcelable.Creator<RequestedAuthenticationSmsCode> {
            override fun createFromParcel(parcel: Parcel): RequestedAuthenticationSmsCode {
                val cause = parcel.readSerializable() as Throwable?
                return RequestedAuthenticationSmsCode(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    cause
                )
            }

            override fun newArray(size: Int): Array<RequestedAuthenticationSmsCode?> =
                Array(size) { null }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequestedAuthenticationSmsCode> =
                RequestedAuthenticationSmsCodeCreator()
        }
    }

    @StabilityInferred(parameters = 0)
    class NoInternet(override val cause: Throwable?) : LoginError(NoInternet::class.java.name, cause) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(cause)
        }

        class NoInternetCreator : Parcelable.Creator<NoInternet> {
            override fun createFromParcel(parcel: Parcel) = NoInternet(parcel.readSerializable() as Throwable?)
            override fun newArray(size: Int): Array<NoInternet?> = Array(size) { null }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoInternet> = NoInternetCreator()
        }
    }

    @StabilityInferred(parameters = 0)
    class LockedAccount(override val cause: Throwable?) : LoginError(LockedAccount::class.java.name, cause) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(cause)
        }

        class LockedAccountCreator : Parcelable.Creator<LockedAccount> {
            override fun createFromParcel(parcel: Parcel) = LockedAccount(parcel.readSerializable() as Throwable?)
            override fun newArray(size: Int): Array<LockedAccount?> = Array(size) { null }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LockedAccount> = LockedAccountCreator()
        }
    }
}
