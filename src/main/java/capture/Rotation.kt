package capture

/** Rotation of app.segmentation under the package name these callers import. */
typealias Rotation = app.segmentation.Rotation
