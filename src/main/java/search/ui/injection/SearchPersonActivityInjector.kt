/*
 * Dagger Android factory that builds the injector for the person-search activity: it wraps the
 * activity in a new module and pairs that module with the app component.
 */
package search.ui.injection

import app.injection3.SearchPersonActivityInjectorImpl
import app.injection3.AppActivityInjector as SearchPersonActivitySubcomponentImpl
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.SearchPersonActivity

abstract class SearchPersonActivityInjector : AndroidInjector.Factory<SearchPersonActivity> {
    final override fun create(activity: SearchPersonActivity): AndroidInjector<SearchPersonActivity> {
        val module = SearchPersonActivityModule(activity)
        // Throws ClassCastException unless the concrete subclass is
        // SearchPersonActivityInjectorImpl.
        val impl = this as SearchPersonActivityInjectorImpl
        return SearchPersonActivitySubcomponentImpl(impl.appComponent, module) as AndroidInjector<SearchPersonActivity>
    }
}
