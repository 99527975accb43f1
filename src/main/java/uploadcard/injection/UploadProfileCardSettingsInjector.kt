/*
 * Assembles the UploadProfileCardSettingsActivity injector from the factory's component, a module
 * carrying the activity, and two stateless modules.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.ComponentProviderBe as UploadProfileCardSettingsActivitySubcomponentFactory
import app.injection3.UploadProfileCardSettingsComponent
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity

abstract class UploadProfileCardSettingsInjector : AndroidInjector.Factory<UploadProfileCardSettingsActivity> {
    final override fun create(activity: UploadProfileCardSettingsActivity): AndroidInjector<UploadProfileCardSettingsActivity> {
        // Every create call builds fresh modules, so each activity instance gets its own
        // activityModule.
        val activityModule = UploadProfileCardSettingsActivityModule(activity)
        val firstModule = UploadProfileCardSettingsFirstModule()
        val secondModule = UploadProfileCardSettingsSecondModule()
        // The cast requires this factory to also be an
        // UploadProfileCardSettingsActivitySubcomponentFactory; otherwise ClassCastException is
        // thrown.
        return UploadProfileCardSettingsComponent(
            (this as UploadProfileCardSettingsActivitySubcomponentFactory).component,
            activityModule,
            firstModule,
            secondModule,
        )
    }
}
