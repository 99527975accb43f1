/*
 * Defines the dialogs the talmerel settings screen can show. The fixed set of alerts carries
 * string resource ids for a title, an optional body, a confirm button and an optional dismiss
 * button. Two stateless objects mark the write-ready and write-complete dialogs. Alert implements
 * Parcelable by hand, writing only its constant name and reading it back through valueOf, while
 * the two objects rely on Parcelize.
 */
package net.dorviria.component.myPage.ui.settings.talmerel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import net.dorviria.R

/**
 * Parcelable so a dialog type can be held inside the parcelized TalmeRelState.
 */
sealed interface DialogType : Parcelable {

    enum class Alert(
        @StringRes @get:StringRes val title: Int,
        @StringRes @get:StringRes val body: Int?,
        @StringRes @get:StringRes val confirmButton: Int = R.string.v8_dialog_button_ok_string,
        @StringRes @get:StringRes val dismissButton: Int? = null,
    ) : DialogType {
        WRITE_ERROR(
            title = R.string.my_eight_card_error_dialog_title,
            body = R.string.my_eight_card_nfc_write_error_dialog_body,
        ),
        UNAUTHORIZED_ERROR(
            title = R.string.my_eight_card_error_dialog_title,
            body = R.string.my_eight_card_unauthorized_error_dialog_body,
        ),
        CONNECTION_ERROR(
            title = R.string.my_eight_card_error_dialog_title,
            body = R.string.my_eight_card_connection_error_dialog_body,
        ),
        /**
         * Body is null here, the only constant with no body text.
         */
        UNSUPPORTED_DEVICE_ERROR(
            title = R.string.my_eight_card_nfc_unsupported_device_error_dialog_title,
            body = null,
        ),
        /**
         * The only constant that overrides the button defaults, replacing the OK label and adding
         * a dismiss button.
         */
        NFC_DISABLED_ERROR(
            title = R.string.my_eight_card_nfc_disabled_error_dialog_title,
            body = R.string.my_eight_card_nfc_disabled_error_dialog_body,
            confirmButton = R.string.my_eight_card_nfc_disabled_error_dialog_button_text,
            dismissButton = R.string.common_action_close
        ),
        ;

        companion object {
            /**
             * An enum cannot use Parcelize, so the static CREATOR field that Android looks up for
             * Parcelable types is supplied by hand.
             */
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Alert> {
                override fun createFromParcel(parcel: Parcel): Alert {
                    // Restores by name, so renaming a constant makes valueOf throw for parcels
                    // written under the old name; a missing string throws through !!.
                    return Alert.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Alert?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the name is written, not the ordinal, so reordering or adding constants does
            // not change which value a stored parcel restores to.
            dest.writeString(name)
        }
    }

    @Parcelize
    data object WriteReady : DialogType

    @Parcelize
    data object WriteComplete : DialogType
}
