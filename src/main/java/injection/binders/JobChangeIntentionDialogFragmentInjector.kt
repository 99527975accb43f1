/*
 * Builds the injector for a JobChangeIntentionDialogFragment:
 * JobChangeIntentionDialogFragmentSubcomponentImpl is made from the factory's component alone, so
 * the fragment argument does not reach it; calling create on any other factory type would throw
 * ClassCastException.
 */
package injection.binders

import dagger.android.AndroidInjector
import injection.JobChangeIntentionDialogFragmentSubcomponentFactory
import injection.JobChangeIntentionDialogFragmentSubcomponentImpl
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionDialogFragment

abstract class JobChangeIntentionDialogFragmentInjector : AndroidInjector.Factory<JobChangeIntentionDialogFragment> {
    override fun create(fragment: JobChangeIntentionDialogFragment): AndroidInjector<JobChangeIntentionDialogFragment> {
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as JobChangeIntentionDialogFragmentSubcomponentFactory
        return JobChangeIntentionDialogFragmentSubcomponentImpl(factory.component)
    }
}
