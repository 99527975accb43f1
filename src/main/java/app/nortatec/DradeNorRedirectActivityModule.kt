/*
 * Dagger AndroidInjector factory for DradeNorRedirectActivity. create requires the concrete
 * instance to also be a ComponentReference, because the cast throws ClassCastException otherwise.
 * It returns a DradeNorRedirectHandler built from that component and the value 1.
 */
package app.nortatec

import app.injection2.DradeNorRedirectHandler
import app.injection3.ComponentReference
import dagger.android.AndroidInjector
import net.dorviria.component_smart_entry.DradeNorRedirectActivity

abstract class DradeNorRedirectActivityModule : AndroidInjector.Factory<DradeNorRedirectActivity> {

    override fun create(activity: DradeNorRedirectActivity): AndroidInjector<DradeNorRedirectActivity> {
        // The concrete factory subclass holds the component the injector is built from.
        val factory = this as ComponentReference
        return DradeNorRedirectHandler(factory.component, 1) as AndroidInjector<DradeNorRedirectActivity>
    }
}
