package detection

/** DetectionMode of app.bluetooth.preconnect under the package name these callers import. */
typealias DetectionMode = app.bluetooth.preconnect.DetectionMode
