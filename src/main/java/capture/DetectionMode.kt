package capture

/** The camera's detection mode (NONE, MULTIPLE, SINGLE) under the package name its caller imports. */
typealias DetectionMode = app.segmentation.ScanMode
