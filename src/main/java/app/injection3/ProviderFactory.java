package app.injection3;

import app.onair.inject.EventEntryInjectorFactory;

/**
 * Only stores the app component and the event-detail subcomponent; it adds no behaviour of its
 * own.
 */
public final class ProviderFactory extends EventEntryInjectorFactory {
    public final AppComponent component;
    public final EventDetailSubcomponent dependency;

    public ProviderFactory(AppComponent appComponent, EventDetailSubcomponent eventDetailSubcomponent) {
        super();
        this.component = appComponent;
        this.dependency = eventDetailSubcomponent;
    }
}
