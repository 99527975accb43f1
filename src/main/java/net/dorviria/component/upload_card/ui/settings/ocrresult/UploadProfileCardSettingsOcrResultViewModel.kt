/*
 * Holds the editable name, mail address and company fields and the OCR-finished flag for the OCR
 * result step, each stored in the SavedStateHandle under its own key so they survive process
 * recreation. The update methods write into those properties, and uiState combines them with the
 * newest photo from the photo store into one view state for the screen. back and submit launch the
 * screen's actions in viewModelScope, so they are cancelled when the ViewModel is cleared.
 * OcrResultAction events are published through a shared flow. The Factory builds the ViewModel
 * from its store and use cases.
 */
package net.dorviria.component.upload_card.ui.settings.ocrresult

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cardimage.SavedStateProperty
import card.ocr.ProfileCardOcrRecognitionUseCase
import photolist.PhotoDataList
import app.usecase.profile.SaveRegistrableBasicProfileUseCase
import app.uploadcard.ocrresult.OcrResultAction
import app.uploadcard.ocrresult.UploadProfileCardSettingsOcrResultViewState
import app.uploadcard.ocrresult.backAction
import app.uploadcard.ocrresult.createViewState
import app.uploadcard.ocrresult.submit as submitProfile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.sync.Mutex

class UploadProfileCardSettingsOcrResultViewModel(
    handle: SavedStateHandle,
    internal val photoDataStore: PhotoDataList,
    internal val saveUseCase: SaveRegistrableBasicProfileUseCase,
    internal val ocrRecognitionUseCase: ProfileCardOcrRecognitionUseCase,
) : ViewModel() {
    var selectedIndex: Int? = null

    /** Serialises OCR runs (runOcrRecognition). */
    internal val dispatcher = Mutex()

    /**
     * With no replay or buffer, an emit here reaches only collectors already subscribed; actions
     * sent while nothing collects are lost.
     */
    internal val ocrEventBus = MutableSharedFlow<OcrResultAction>()
    /**
     * Read-only view for collectors of the action events.
     */
    internal val ocrEvents = ocrEventBus.asSharedFlow()

    // userName
    internal val userNameState = SavedStateProperty(
        handle = handle,
        key = "KEY_USER_NAME",
        defaultValue = ""
    )

    // mailAddress
    internal val mailAddressState = SavedStateProperty(
        handle = handle,
        key = "KEY_MAIL_ADDRESS",
        defaultValue = ""
    )

    // companyName
    internal val companyNameState = SavedStateProperty(
        handle = handle,
        key = "KEY_COMPANY_NAME",
        defaultValue = ""
    )

    /**
     * Starts false and lives in the same handle as the text fields, so the flag survives
     * recreation along with them.
     */
    internal val isOcrFinishedState = SavedStateProperty(
        handle = handle,
        key = "KEY_IS_FINISHED_OCR_RECOGNITION",
        defaultValue = false
    )

    // Re-reads the last stored photo whenever the photo store reports a change
    internal val uiState: StateFlow<UploadProfileCardSettingsOcrResultViewState> = combine(
        flow = userNameState.state.asStateFlow(),
        flow2 = mailAddressState.state.asStateFlow(),
        flow3 = companyNameState.state.asStateFlow(),
        flow4 = isOcrFinishedState.state.asStateFlow(),
        flow5 = photoDataStore.observeChanges().asFlow().map {
            // The change payload is ignored and the newest photo is taken, or null when the store
            // is empty. combine emits only once every source has emitted, so until the store first
            // reports a change, uiState keeps its initialValue.
            photoDataStore.lastOrNull()
        }
    ) { userName, mailAddress, companyName, isFinishedOcrRecognitionValue, photoData ->
        createViewState(
            userName = userName,
            mailAddress = mailAddress,
            companyName = companyName,
            isOcrFinished = isFinishedOcrRecognitionValue,
            data = photoData,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = createViewState(
            userName = userNameState.state.value,
            mailAddress = mailAddressState.state.value,
            companyName = companyNameState.state.value,
            isOcrFinished = isOcrFinishedState.state.value,
            data = photoDataStore.lastOrNull(),
        )
    )

    fun back() {
        viewModelScope.launch { backAction() }
    }

    /**
     * NEXT is emitted only after the profile is saved. Field values are read when the coroutine
     * runs.
     */
    fun submit() {
        viewModelScope.launch { submitProfile() }
    }

    /**
     * Each edit lands in saved state and, through combine, produces a new view state; e.g. typing
     * "A" yields createViewState with userName "A" and the other fields unchanged.
     */
    fun updateUserName(userName: String) {
        userNameState.update(userName)
    }

    fun updateMailAddress(mailAddress: String) {
        mailAddressState.update(mailAddress)
    }

    fun updateCompanyName(companyName: String) {
        companyNameState.update(companyName)
    }

    class Factory(
        private val photoDataStore: PhotoDataList,
        private val saveRegistrableBasicProfileUseCase: SaveRegistrableBasicProfileUseCase,
        private val profileCardOcrRecognitionUseCase: ProfileCardOcrRecognitionUseCase,
    ) : AbstractSavedStateViewModelFactory() {
        /**
         * key and modelClass are ignored and the result is cast unchecked, so this factory can
         * only produce this ViewModel.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T =
            UploadProfileCardSettingsOcrResultViewModel(
                handle = handle,
                photoDataStore = photoDataStore,
                saveUseCase = saveRegistrableBasicProfileUseCase,
                ocrRecognitionUseCase = profileCardOcrRecognitionUseCase,
            ) as T

    }
}
