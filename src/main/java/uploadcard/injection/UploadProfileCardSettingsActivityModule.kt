/*
 * Carries the activity into the UploadProfileCardSettingsComponent built by
 * UploadProfileCardSettingsInjector.
 */
package uploadcard.injection

import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity

class UploadProfileCardSettingsActivityModule(
    val activity: UploadProfileCardSettingsActivity,
)
