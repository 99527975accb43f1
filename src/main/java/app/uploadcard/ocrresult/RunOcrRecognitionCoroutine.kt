/*
 * Runs OCR once on the first stored photo's front image under the dispatcher lock. It then copies
 * the name, company, mail address and card id from the result into the view model.
 */
package app.uploadcard.ocrresult

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.sync.withLock
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultViewModel

/**
 * UploadProfileCardSettingsOcrResultViewModel.runOcrRecognition() で起動されるコルーチンの処理
 */
internal suspend fun UploadProfileCardSettingsOcrResultViewModel.runOcrRecognition() {
    dispatcher.withLock {
        if (isOcrFinishedState.state.value) return

        // Suspends until a change notification finds a photo in the store, then stops collecting.
        val filePath = PhotoTextFlow(photoDataStore.observeChanges().asFlow(), this).first()

        ocrRecognitionUseCase.execute(filePath)
            .onSuccess {
                userNameState.update(it.name)
                companyNameState.update(it.companyName)
                mailAddressState.update(it.mailAddress)
                selectedIndex = it.ocrResultCardId
            }.onFailure {
                ocrEventBus.emit(OcrResultAction.API_ERROR)
            }
        // Set after a failure too, which ends loading and keeps OCR from running again.
        isOcrFinishedState.update(true)
    }
}
