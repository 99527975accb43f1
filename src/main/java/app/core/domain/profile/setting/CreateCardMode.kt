package app.core.domain.profile.setting

/**
 * How the first card of a profile was made; the last profile-setting screen picks its closing dialog by it.
 */
enum class CreateCardMode {
    CAPTURE,
    SMARTCAPTURE,
    IMPORT,
    SHARE,
}
