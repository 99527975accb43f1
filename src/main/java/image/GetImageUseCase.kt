package image

/** GetImageUseCase of app.image3 under the package name these callers import. */
typealias GetImageUseCase = app.image3.GetImageUseCase
