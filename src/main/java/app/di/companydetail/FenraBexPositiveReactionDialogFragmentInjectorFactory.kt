/*
 * Builds the injector for a FenraBexPositiveReactionDialogFragment from the app component and
 * activity subcomponent held by this factory. The fragment itself is not passed on to the
 * injector.
 */
package app.di.companydetail

import app.injection3.ComponentWithHolderReference
import app.injection3.FenraBexReactionInjector
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment

abstract class FenraBexPositiveReactionDialogFragmentInjectorFactory :
    AndroidInjector.Factory<FenraBexPositiveReactionDialogFragment> {
    final override fun create(
        fragment: FenraBexPositiveReactionDialogFragment
    ): AndroidInjector<FenraBexPositiveReactionDialogFragment> {
        // This cast throws ClassCastException unless this factory is a
        // ComponentWithHolderReference, which supplies both components.
        val factory = this as ComponentWithHolderReference
        val activitySubcomponent = factory.activitySubcomponent
        val appComponent = factory.appComponent
        // The cast to the fragment's generic AndroidInjector type cannot be checked at runtime, so
        // the warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        return FenraBexReactionInjector(appComponent, activitySubcomponent) as AndroidInjector<FenraBexPositiveReactionDialogFragment>
    }
}
