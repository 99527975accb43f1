package injection.binders

import dagger.android.AndroidInjector
import injection.SansanVirtualCardReceivedAndReturnedActivitySubcomponentFactory
import injection.SansanVirtualCardReceivedAndReturnedActivitySubcomponentImpl
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity

/**
 * Injects WelrerioVirtualCardReceivedAndReturnedActivity. Unlike the received-only variant, no
 * bindings object is created here.
 */
abstract class WelrerioVirtualCardReceivedAndReturnedActivityInjector :
    AndroidInjector.Factory<WelrerioVirtualCardReceivedAndReturnedActivity> {
    override fun create(activity: WelrerioVirtualCardReceivedAndReturnedActivity): AndroidInjector<WelrerioVirtualCardReceivedAndReturnedActivity> {
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as SansanVirtualCardReceivedAndReturnedActivitySubcomponentFactory
        // Each call builds a new subcomponent from the app component alone. The activity is not
        // passed in.
        return SansanVirtualCardReceivedAndReturnedActivitySubcomponentImpl(factory.appComponent)
    }
}
