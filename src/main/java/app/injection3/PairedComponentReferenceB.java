/*
 * Holds the app component and an activity injector for the search-me fragment injector type it
 * extends. Both are fixed at construction.
 */
package app.injection3;

import search.ui.injection.SearchMeFragmentInjector;

public final class PairedComponentReferenceB extends SearchMeFragmentInjector {

    public final AppComponent component;

    public final AppActivityInjector activityInjector;

    public PairedComponentReferenceB(AppComponent component,
            AppActivityInjector activityInjector) {
        this.component = component;
        this.activityInjector = activityInjector;
    }
}
