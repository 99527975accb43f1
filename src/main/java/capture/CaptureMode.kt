package capture

/** The auto / manual camera choice of capture.profilecard under the package name the manual capture screen imports. */
typealias CaptureMode = capture.profilecard.CaptureMode
