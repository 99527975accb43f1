/*
 * Builds the ConnectedColleaguesActivity injector from the parent component and a
 * ConnectedColleaguesActivityModule that wraps the activity.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import app.injection3.ComponentBindingR1 as ConnectedColleaguesActivitySubcomponentFactory
import app.injection3.ConnectedColleaguesInjector
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity

/**
 * create casts this to the subcomponent factory type, so any concrete subclass must also be that
 * type or create throws ClassCastException.
 */
abstract class ConnectedColleaguesActivityInjectorFactory : AndroidInjector.Factory<ConnectedColleaguesActivity> {
    // The generated subclass holds the parent component.
    final override fun create(activity: ConnectedColleaguesActivity) =
            ConnectedColleaguesInjector(
                (this as ConnectedColleaguesActivitySubcomponentFactory).component,
                ConnectedColleaguesActivityModule(activity)
            )
}
