/*
 * Builds the injector for a PremiumWelcomeDialogFragment: the factory's holder, typed as the
 * PremiumPromoteActivitySubcomponentImpl, joins the app component and the fixed value 0 in
 * PremiumWelcomeDialogFragmentSubcomponentImpl.
 */
package injection.binders

import dagger.android.AndroidInjector
import injection.AppComponentImpl
import injection.PremiumPromoteActivitySubcomponentImpl
import injection.PremiumWelcomeDialogFragmentSubcomponentFactory
import injection.PremiumWelcomeDialogFragmentSubcomponentImpl
import net.dorviria.component.main.ui.premiumPromote.PremiumWelcomeDialogFragment

abstract class PremiumWelcomeDialogFragmentInjector : AndroidInjector.Factory<PremiumWelcomeDialogFragment> {
    override fun create(fragment: PremiumWelcomeDialogFragment): AndroidInjector<PremiumWelcomeDialogFragment> {
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as PremiumWelcomeDialogFragmentSubcomponentFactory
        val premiumPromoteSubcomponent: PremiumPromoteActivitySubcomponentImpl = factory.holder
        val appComponent: AppComponentImpl = factory.appComponent
        // The argument order is value, app component, then promote-activity subcomponent, the
        // reverse of the order they are read.
        return PremiumWelcomeDialogFragmentSubcomponentImpl(0, appComponent, premiumPromoteSubcomponent)
    }
}
