/*
 * Groups three lazy camera defaults; each initializer runs once, on first access.
 */
package camera

internal object CameraDefaults {
    val lazyCameraSettings = lazy(CameraSettingsInit())
    val lazyCameraFallback = lazy(CameraFallbackInit(0))
    val lazyCameraStartup = lazy(CameraStartupInit())
}
