package photo

/** The single / double shot choice of app.photo2 under the package name the sequential capture screen imports. */
typealias ShotMode = app.photo2.CaptureMode
