package app.core.domain.upload.mode

/**
 * Where the profile-setting flow was started from; the first profile-setting screen reads it from its intent.
 */
enum class CreateCardMode {
    FIRST_PROFILE_SETTING,
    NEW_PROFILE_SETTING_FROM_GALLERY,
    NEW_PROFILE_SETTING_FROM_BOTTOM_NAV,
    NEW_PROFILE_SETTING_FROM_MY_PAGE,
}
