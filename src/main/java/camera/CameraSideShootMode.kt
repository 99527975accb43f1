package camera

/** The single / double shot choice of app.photo2 under the name the sequential scan screen imports. */
typealias CameraSideShootMode = app.photo2.CaptureMode
