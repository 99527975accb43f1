package binders

import app.injection3.AppComponentHolderQ
import dagger.android.AndroidInjector
import module.VirtualCardModule
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity

/**
 * The injector factory of WelrerioVirtualCardReceivedActivity: a new injector with a new
 * VirtualCardModule for each activity. AppComponentHolderQ, its only subclass, holds the component.
 */
abstract class VirtualCardReceivedActivityInjector : AndroidInjector.Factory<WelrerioVirtualCardReceivedActivity> {
    @Suppress("UNCHECKED_CAST")
    final override fun create(instance: WelrerioVirtualCardReceivedActivity): AndroidInjector<WelrerioVirtualCardReceivedActivity> =
            app.injection3.VirtualCardReceivedActivityInjector(
                (this as AppComponentHolderQ).appComponent,
                VirtualCardModule()
            ) as AndroidInjector<WelrerioVirtualCardReceivedActivity>
}
