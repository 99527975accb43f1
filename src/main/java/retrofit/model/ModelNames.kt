package retrofit.model

/** The OCR result under the spelling PersonalCardImageApi and its repository import. */
typealias OcrRecognitionResult = OCRRecognitionResult

/** The /my_profile.json body under the name ProfileApi.fetchProfile returns. */
typealias MyProfile2 = MyProfile
