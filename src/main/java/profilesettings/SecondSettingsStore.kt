package profilesettings

/** CareerSettingsViewModel of app.onboarding.career under the name the upload-settings component uses. */
typealias SecondSettingsStore = app.onboarding.career.CareerSettingsViewModel
