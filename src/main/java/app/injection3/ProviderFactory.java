/*
 * Holds the app component and an EventDetailSubcomponent for an EventEntryInjectorFactory
 * subclass; it defines no methods and only stores both references.
 */
package app.injection3;

import app.onair.inject.EventEntryInjectorFactory;

public final class ProviderFactory extends EventEntryInjectorFactory {
    public final AppComponent appComponent;
    public final EventDetailSubcomponent eventDetailSubcomponent;

    public ProviderFactory(AppComponent appComponent, EventDetailSubcomponent eventDetailSubcomponent) {
        super();
        this.appComponent = appComponent;
        this.eventDetailSubcomponent = eventDetailSubcomponent;
    }
}
