/*
 * Events sent on ocrEventBus by the back, submit and OCR coroutines.
 */
package app.uploadcard.ocrresult

/**
 * OCR結果画面での画面遷移を表す
 */
internal enum class OcrResultAction {
    BACK,
    NEXT,
    API_ERROR
}
