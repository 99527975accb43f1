/*
 * Pairs the app component with an AppActivityInjector and hands both to every
 * SearchResultForColleaguesFragmentInjector it creates. Fragments injected through one factory
 * therefore share that activity-level dependency.
 */
package app.injection3;

import search.ui.injection.SearchColleaguesFragmentInjector;
import search.ui.injection.SearchEmptyModule;

import dagger.android.AndroidInjector;

import net.dorviria.component.search.ui.results.colleagues.SearchResultForColleaguesFragment;

public final class SearchResultForColleaguesInjectorFactory extends SearchColleaguesFragmentInjector {
    public final AppComponent component;
    /**
     * Set once at construction; every injector created here receives this same object.
     */
    public final AppActivityInjector dependency;

    public SearchResultForColleaguesInjectorFactory(AppComponent appComponent, AppActivityInjector appActivityInjector) {
        this.component = appComponent;
        this.dependency = appActivityInjector;
    }

    /**
     * Each call makes a new SearchEmptyModule, so no module instance is shared between fragments.
     * Other types fail the bridge's cast.
     */
    @Override
    public final AndroidInjector create(SearchResultForColleaguesFragment obj) {
        SearchResultForColleaguesFragment searchResultForColleaguesFragment = obj;
        return new SearchResultForColleaguesFragmentInjector(this.component, this.dependency, new SearchEmptyModule());
    }
}
