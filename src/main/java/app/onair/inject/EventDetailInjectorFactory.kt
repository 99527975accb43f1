/*
 * Builds the event-detail injector by wrapping the activity in a holder and creating
 * EventDetailSubcomponent from the app component. A concrete subclass must also implement
 * AppComponentHolderJ, or the cast in create throws.
 */
package app.onair.inject

import app.injection3.AppComponentHolderJ
import app.injection3.EventDetailSubcomponent
import dagger.android.AndroidInjector
import net.dorviria.component.onair.ui.EventDetailActivity

abstract class EventDetailInjectorFactory : AndroidInjector.Factory<EventDetailActivity> {
    /**
     * Creates the injector for the given EventDetailActivity.
     */
    override fun create(target: EventDetailActivity): AndroidInjector<EventDetailActivity> {
        val holder = EventDetailActivityHolder(target)
        return EventDetailSubcomponent((this as AppComponentHolderJ).appComponent, holder)
    }
}
