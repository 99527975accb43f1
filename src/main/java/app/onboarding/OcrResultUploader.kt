package app.onboarding

/** The OCR-confirm upload use case under the name the OCR confirm screen and its helpers use. */
typealias OcrResultUploader = OCRConfirmPresenter
