/*
 * Sends an event entry and keeps the resulting dialog, plus a running flag, in state saved through
 * a SavedStateHandle. entry marks the state running, calls the entry use case, maps its outcome
 * through createDialog, then writes the dialog back. uiState exposes that state as a StateFlow.
 * EventEntryState is written to and read from a Parcel field by field so it can be saved.
 */
package net.dorviria.component.main.ui.main.root

import app.actionlog2.ActionLogger
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.usecase.event.EntryEventUseCase
import eventdialog.DialogState
import image.GetImageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import net.dorviria.R
import net.dorviria.domain.event.EventEntry
import app.cardimage.SavedStateProperty

class EventEntrySubViewModel @AssistedInject constructor(
    @Assisted val viewModelScope: CoroutineScope,
    @Assisted savedStateHandle: SavedStateHandle,
    val entryEventUseCase: EntryEventUseCase,
    val getImageUseCase: GetImageUseCase,
    val actionLogger: ActionLogger,
) {

    @AssistedFactory
    interface Factory {
        fun create(viewModelScope: CoroutineScope, savedStateHandle: SavedStateHandle): EventEntrySubViewModel
    }

    /**
     * Maps a use-case outcome to a dialog: success gives a styled result dialog, failure gives an
     * error dialog built from its header and body, and null gives the connection-error alert.
     */
    suspend fun createDialog(dialogState: DialogState?): DialogType {
        return when (dialogState) {
            is DialogState.Success -> {
                // 画像の読み込みが3秒以内に終わらなければ画像なしで表示する
                val loadedImage = withTimeoutOrNull(
                    timeMillis = 3000,
                ) {
                    getImageUseCase.execute(dialogState.dialog.imageUrl).getOrNull()
                }
                // The image URL is kept only if the image loaded within the timeout; a timeout or
                // a failed load leaves the dialog without an image.
                DialogType.EventEntryResultDialog.SuccessDialog(
                    imageUrl = if (loadedImage != null) {
                        dialogState.dialog.imageUrl
                    } else {
                        null
                    },
                    backgroundColor = dialogState.dialog.backgroundColor.toArgb(),
                    buttonBackgroundColor = dialogState.dialog.buttonBackgroundColor.toArgb(),
                    buttonTextColor = dialogState.dialog.buttonTextColor.toArgb(),
                    buttonText = dialogState.dialog.buttonText,
                )
            }

            is DialogState.Failed -> DialogType.EventEntryResultDialog.ErrorDialog(
                body = dialogState.dialog.body,
                header = dialogState.dialog.header,
            )

            null -> DialogType.AlertDialog(messageRes = R.string.common_connection_error_message, R.string.common_connection_error_title)
        }
    }

    /**
     * Starts from an empty state, with no dialog and not running, saved under the key
     * EventEntrySubViewModel.
     */
    internal val state = SavedStateProperty(savedStateHandle, "EventEntrySubViewModel", EventEntryState())
    val uiState: StateFlow<EventEntryState> = state.state.asStateFlow()

    /**
     * Sends the entry and puts the dialog for its outcome into the state; a failed request gives the connection-error
     * alert. A result that arrives after the entry was stopped (isRunning cleared) is dropped.
     */
    suspend fun entry(eventEntry: EventEntry) {
        // copy keeps any current dialog while setting the flag.
        state.update(state.state.value.copy(isRunning = true))
        // getOrNull turns a failed request into null, which createDialog maps to the alert.
        val dialog = createDialog(entryEventUseCase.execute(eventEntry).getOrNull())
        if (state.state.value.isRunning) state.update(EventEntryState(dialog = dialog, isRunning = false))
    }

    data class EventEntryState(
        val dialog: DialogType? = null,
        val isRunning: Boolean = false,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Fields are written in this order and must be read back in the same order by
            // StateCreator; isRunning is stored as 1 or 0.
            dest.writeParcelable(dialog, flags)
            dest.writeInt(if (isRunning) 1 else 0)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android looks up when reading a
             * Parcelable.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<EventEntryState> = StateCreator()
        }

        class StateCreator : Parcelable.Creator<EventEntryState> {
            override fun createFromParcel(parcel: Parcel): EventEntryState {
                // Any nonzero int reads back as running.
                return EventEntryState(
                    dialog = parcel.readParcelable(EventEntryState::class.java.classLoader),
                    isRunning = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<EventEntryState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
