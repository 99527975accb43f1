package app.core.domain.phonering

/** The permission-request callback under the name the phone-ring settings screen imports. */
typealias PermissionRequestCallback = app.core.domain.setting.PermissionRequestCallback
