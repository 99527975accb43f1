package lib.app.presentation.setting

/** PhoneRingSettingStateStore of app.core.domain.phonering under the package name these callers import. */
typealias PhoneRingSettingStateStore = app.core.domain.phonering.PhoneRingSettingStateStore
