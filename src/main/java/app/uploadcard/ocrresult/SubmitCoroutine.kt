/*
 * Saves the screen's current fields, image paths and OCR card id as a profile. It emits NEXT only
 * if the save succeeds; a failure emits nothing.
 */
package app.uploadcard.ocrresult

import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultViewModel
import profile2.RegistrableBasicProfile

/**
 * UploadProfileCardSettingsOcrResultViewModel.submit() で起動されるコルーチンの処理
 */
internal suspend fun UploadProfileCardSettingsOcrResultViewModel.submit() {
    // The front path is null until OCR finishes, so this must be called only after that.
    val basicProfile = RegistrableBasicProfile(
        name = uiState.value.userName,
        companyName = uiState.value.companyName,
        mailAddress = uiState.value.mailAddress,
        frontImageFilePath = uiState.value.frontFilePath!!,
        backImageFilePath = uiState.value.backFilePath,
        ocrResultCardId = selectedIndex,
    )
    saveUseCase.execute(basicProfile).onSuccess {
        ocrEventBus.emit(OcrResultAction.NEXT)
    }
}
