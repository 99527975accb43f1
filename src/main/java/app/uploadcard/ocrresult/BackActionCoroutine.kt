/*
 * Publishes OcrResultAction.BACK on the view model's ocrEventBus and does nothing else for the
 * back action.
 */
package app.uploadcard.ocrresult

import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultViewModel

/**
 * UploadProfileCardSettingsOcrResultViewModel.back() で起動されるコルーチンの処理
 */
internal suspend fun UploadProfileCardSettingsOcrResultViewModel.backAction() {
    ocrEventBus.emit(OcrResultAction.BACK)
}
