package injection.binders

import dagger.android.AndroidInjector
import injection.PremiumPromoteActivitySubcomponentFactory
import injection.PremiumPromoteActivitySubcomponentImpl
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity

abstract class PremiumPromoteActivityInjector : AndroidInjector.Factory<PremiumPromoteActivity> {
    /**
     * Each call builds a new subcomponent from the app component alone. If another subclass ever
     * extends this injector, the cast below throws ClassCastException.
     */
    override fun create(activity: PremiumPromoteActivity): AndroidInjector<PremiumPromoteActivity> {
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as PremiumPromoteActivitySubcomponentFactory
        // The subcomponent is a raw Java AndroidInjector that casts its target to the activity.
        @Suppress("UNCHECKED_CAST")
        return PremiumPromoteActivitySubcomponentImpl(factory.component) as AndroidInjector<PremiumPromoteActivity>
    }
}
