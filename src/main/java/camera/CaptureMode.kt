package camera

/** The auto / manual capture choice of app.camera under the package name the sequential capture screen imports. */
typealias CaptureMode = app.camera.CaptureMode
