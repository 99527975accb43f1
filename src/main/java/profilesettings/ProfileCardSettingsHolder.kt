package profilesettings

/** CareerSettingsRepository of app.onboarding.career under the name the upload-settings component uses. */
typealias ProfileCardSettingsHolder = app.onboarding.career.CareerSettingsRepository
