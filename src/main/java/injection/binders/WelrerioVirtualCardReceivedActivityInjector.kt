/*
 * Builds the injector for a WelrerioVirtualCardReceivedActivity: each create call makes a new
 * WelrerioVirtualCardEmptyBindings and passes it, with the app component read from the factory
 * this instance is cast to, to SansanVirtualCardReceivedActivitySubcomponentImpl, with the
 * activity itself not passed in.
 */
package injection.binders

import dagger.android.AndroidInjector
import injection.AppComponentImpl
import injection.SansanVirtualCardReceivedActivitySubcomponentFactory
import injection.SansanVirtualCardReceivedActivitySubcomponentImpl
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity

abstract class WelrerioVirtualCardReceivedActivityInjector : AndroidInjector.Factory<WelrerioVirtualCardReceivedActivity> {
    override fun create(activity: WelrerioVirtualCardReceivedActivity): AndroidInjector<WelrerioVirtualCardReceivedActivity> {
        val bindings = WelrerioVirtualCardEmptyBindings()
        // The generated subcomponent factory is the only subclass of this injector.
        val appComponent: AppComponentImpl = (this as SansanVirtualCardReceivedActivitySubcomponentFactory).appComponent
        return SansanVirtualCardReceivedActivitySubcomponentImpl(appComponent, bindings)
    }
}
