/*
 * Abstract Dagger Android injector factory for the colleagues search-results fragment; subclasses
 * must implement create.
 */
package search.ui.injection

import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.results.colleagues.SearchResultForColleaguesFragment

abstract class SearchColleaguesFragmentInjector : AndroidInjector.Factory<SearchResultForColleaguesFragment>
