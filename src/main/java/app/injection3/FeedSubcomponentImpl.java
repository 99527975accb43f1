/*
 * Subclass of ScaleCardImageActivityModule that only stores the app component passed to its
 * constructor.
 */
package app.injection3;

import di.ScaleCardImageActivityModule;

public final class FeedSubcomponentImpl extends ScaleCardImageActivityModule {
    public final AppComponent component;

    public FeedSubcomponentImpl(AppComponent appComponent) {
        this.component = appComponent;
    }
}
