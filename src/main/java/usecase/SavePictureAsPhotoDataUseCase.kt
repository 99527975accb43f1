package usecase

/** PhotoCaptureRepository (saves a taken picture as photo data) under the name the capture screens import. */
typealias SavePictureAsPhotoDataUseCase = app.photocapture.PhotoCaptureRepository
