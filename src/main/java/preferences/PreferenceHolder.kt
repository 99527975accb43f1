/*
 * Exposes the given temporary user preference data source, unchanged, as preferenceSource.
 */
package preferences

import app.prefs.TemporaryUserPreferenceDataSource

class PreferenceHolder(temporaryUserPreferenceDataSource: TemporaryUserPreferenceDataSource) {
    val preferenceSource = temporaryUserPreferenceDataSource

}
