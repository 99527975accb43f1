/*
 * Injects JobChangeIntentionDialogFragment straight from the app component, with no activity or
 * parent component in between. It sets the fragment's Android injector, the intent resolver and
 * the view model factory.
 */
package injection

import app.injection3.AppComponent
import dagger.android.AndroidInjector
import dagger.android.support.DaggerDialogFragment_MembersInjector
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionDialogFragment
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionViewModel

/**
 * Fills JobChangeIntentionDialogFragment; its view model reads the user's own profile from the
 * app's one local profile repository.
 */
class JobChangeIntentionDialogFragmentSubcomponentImpl(
    @JvmField val component: AppComponent,
) : AndroidInjector<JobChangeIntentionDialogFragment> {

    override fun inject(instance: JobChangeIntentionDialogFragment) {
        // The dialog's child injector is the app component's dispatching injector, because this
        // subcomponent holds no activity-level component.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        // The profile reader is fetched from its provider at inject time and handed to the
        // factory.
        instance.jobChangeIntentionViewModelFactory =
            JobChangeIntentionViewModel.Factory(component.myProfileLocalRepositoryReader.get())
    }
}
