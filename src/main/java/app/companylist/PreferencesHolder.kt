package app.companylist

import androidx.compose.runtime.internal.StabilityInferred
import app.preferences.AppPreferences

/**
 * Only holds the preferences; it exposes no members.
 */
@StabilityInferred(parameters = 0)
class PreferencesHolder(
    private val preferences: AppPreferences
)
