/*
 * Holds the app component and an activity injector for the search fragment injector type it
 * extends. Both are fixed at construction.
 */
package app.injection3;

import search.ui.injection.SearchEightFragmentInjector;

public final class PairedComponentReference extends SearchEightFragmentInjector {

    public final AppComponent component;

    public final AppActivityInjector activityInjector;

    public PairedComponentReference(AppComponent component,
            AppActivityInjector activityInjector) {
        this.component = component;
        this.activityInjector = activityInjector;
    }
}
