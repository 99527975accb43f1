/*
 * Builds the event-entry injector from the fragment's holder plus the app component and the
 * event-detail subcomponent. Both components are read from this factory cast to ProviderFactory,
 * so a subclass that is not a ProviderFactory throws ClassCastException in create.
 */
package app.onair.inject

import app.injection3.EventEntryFragmentInjector
import app.injection3.ProviderFactory
import dagger.android.AndroidInjector
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment

abstract class EventEntryInjectorFactory : AndroidInjector.Factory<EventEntryDialogFragment> {
    /**
     * Creates the injector for the given EventEntryDialogFragment.
     */
    override fun create(target: EventEntryDialogFragment): AndroidInjector<EventEntryDialogFragment> {
        val holder = EventEntryFragmentHolder(target)
        val providerFactory = this as ProviderFactory
        return EventEntryFragmentInjector(providerFactory.appComponent, providerFactory.eventDetailSubcomponent, holder)
    }
}
