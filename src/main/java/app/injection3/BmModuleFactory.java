package app.injection3;

import injection.binders.VirtualCardReceivedAndReturnedActivityInjector;

/**
 * Adds no behaviour beyond storing the app component.
 */
public final class BmModuleFactory extends VirtualCardReceivedAndReturnedActivityInjector {
    public final AppComponent component;

    public BmModuleFactory(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }
}
