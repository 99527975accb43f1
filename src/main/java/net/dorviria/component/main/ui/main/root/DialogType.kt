package net.dorviria.component.main.ui.main.root

import android.os.Parcelable
import androidx.annotation.StringRes
import app.mainroot.EntryPoint
import kotlinx.parcelize.Parcelize
import net.dorviria.domain.prinodor.PrinoDorInfo
import net.dorviria.domain.unreadMessage.UnreadMessage as UnreadMessageData

/**
 * The dialog that MainActivity shows (MainState.dialog); at most one at a time. It is saved with the state, so it is
 * Parcelable.
 */
sealed interface DialogType : Parcelable {
    /** A plain alert from string resources; a null title shows none. */
    @Parcelize
    data class AlertDialog(@StringRes val messageRes: Int, @StringRes val title: Int?) : DialogType {
        val message: Int get() = messageRes
    }

    /** The outcome of an event entry: the success dialog with its image and colours, or an error. */
    sealed interface EventEntryResultDialog : DialogType {
        @Parcelize
        data class SuccessDialog(
            val imageUrl: String?,
            val backgroundColor: Int,
            val buttonBackgroundColor: Int,
            val buttonTextColor: Int,
            val buttonText: String,
        ) : EventEntryResultDialog

        @Parcelize
        data class ErrorDialog(val body: String, val header: String) : EventEntryResultDialog {
            val title: String get() = header
            val message: String get() = body
        }
    }

    @Parcelize
    data object StoreReviewPrompt : DialogType

    @Parcelize
    data class JobDescriptionSuggest(val description: String) : DialogType

    @Parcelize
    data object CompleteJobDescriptionInput : DialogType

    @Parcelize
    data object JobChangeIntention : DialogType

    @Parcelize
    data class WelrerioVirtualCytaTiaError(val message: String?) : DialogType

    @Parcelize
    data object InAppUpdateDialog : DialogType

    @Parcelize
    data class UnreadMessage(val messageData: UnreadMessageData.Display) : DialogType

    @Parcelize
    data class EightTutorial(val tutorialType: EntryPoint) : DialogType

    @Parcelize
    data object PririVex : DialogType

    @Parcelize
    data object NotificationPermissionDescription : DialogType

    @Parcelize
    data object BluetoothPermissionDescription : DialogType

    @Parcelize
    data object ShowPremiumRecommendation : DialogType

    @Parcelize
    data object RestartAndUpdateDialog : DialogType

    @Parcelize
    data object Loading : DialogType

    @Parcelize
    data class AccountLinkForSp(val info: PrinoDorInfo.ForSp) : DialogType

    @Parcelize
    data class AccountLinkForPc(val info: PrinoDorInfo.ForPc) : DialogType
}
