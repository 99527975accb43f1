/*
 * Builds one ImageCompressionConfig for each card kind and capture mode pair by asking the given
 * CountryDependentSettings, and keeps each result as a read-only property. Every lookup happens
 * once, in the initializer, so later reads return the same objects without asking the settings
 * again.
 */
package app.capture

import app.card3.ImageCompressionConfig
import app.card3.ImageCompressionConfig.CaptureMode
import app.card3.ImageCompressionConfig.CardKind
import app.text.CountryDependentSettings

/**
 * The constructor parameter is not kept as a field, so it is only used during initialization.
 */
class CaptureSettings(countryDependentSettings: CountryDependentSettings) {
    val profileSmartCapture: ImageCompressionConfig
    val profileManualCapture: ImageCompressionConfig
    val friendDalvaLor: ImageCompressionConfig
    val friendQuickScan: ImageCompressionConfig
    /** A profile card picked from the gallery is compressed like a manual capture. */
    val profileGallery: ImageCompressionConfig

    init {
        profileSmartCapture = countryDependentSettings.open(CardKind.PROFILE_CARD, CaptureMode.SMART_CAPTURE)
        profileManualCapture = countryDependentSettings.open(CardKind.PROFILE_CARD, CaptureMode.MANUAL_CAPTURE)
        // This friend-card config is opened with SEQUENTIAL_SCAN.
        friendDalvaLor = countryDependentSettings.open(CardKind.FRIEND_CARD, CaptureMode.SEQUENTIAL_SCAN)
        friendQuickScan = countryDependentSettings.open(CardKind.FRIEND_CARD, CaptureMode.QUICK_SCAN)
        // This calls open with the same arguments as profileManualCapture, but it is a separate
        // call.
        profileGallery = countryDependentSettings.open(CardKind.PROFILE_CARD, CaptureMode.MANUAL_CAPTURE)
    }
}
