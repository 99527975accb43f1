package injection

import app.injection3.AppComponent
import app.injection3.AppInjectorFactory
import dagger.android.AndroidInjector
import dagger.android.support.DaggerDialogFragment_MembersInjector
import net.dorviria.component.main.ui.premiumPromote.PremiumWelcomeDialogFragment

/** The premium promote activity's subcomponent (it injects the activity and dispatches its fragments). */
typealias PremiumPromoteActivitySubcomponentImpl = AppInjectorFactory

/** The injector factory that builds the premium promote activity's subcomponent from the app component. */
typealias PremiumPromoteActivitySubcomponentFactory = app.injection3.ComponentReferenceE

/** The welcome dialog's injector factory: the app component and the activity's subcomponent. */
typealias PremiumWelcomeDialogFragmentSubcomponentFactory = app.injection3.AppComponentWithHolderC

/**
 * Injects the premium welcome dialog: the fragment injector of its activity's subcomponent, then
 * the action logger from the app component. [id] is the generated switch id; only 0 is built.
 */
class PremiumWelcomeDialogFragmentSubcomponentImpl(
    val id: Int,
    val appComponent: AppComponent,
    val premiumPromoteSubcomponent: PremiumPromoteActivitySubcomponentImpl,
) : AndroidInjector<PremiumWelcomeDialogFragment> {
    override fun inject(instance: PremiumWelcomeDialogFragment) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, premiumPromoteSubcomponent.buildInjector())
        instance.actionLogger = AppComponent.actionLogger(appComponent)
    }
}
