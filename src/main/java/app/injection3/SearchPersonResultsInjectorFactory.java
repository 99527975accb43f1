/*
 * Makes a SearchPersonResultsFragmentInjector for each SearchPersonResultsFragment, giving it the
 * app component and the AppActivityInjector kept here. All injectors from one factory therefore
 * share that activity-level dependency, and other objects fail the cast with ClassCastException.
 */
package app.injection3;

import dagger.android.AndroidInjector;

import net.dorviria.component.search.ui.results.SearchPersonResultsFragment;

public final class SearchPersonResultsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final AppActivityInjector dependency;

    public SearchPersonResultsInjectorFactory(AppComponent appComponent, AppActivityInjector appActivityInjector) {
        this.component = appComponent;
        this.dependency = appActivityInjector;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        SearchPersonResultsFragment searchPersonResultsFragment = (SearchPersonResultsFragment) obj;
        return new SearchPersonResultsFragmentInjector(this.component, this.dependency);
    }
}
