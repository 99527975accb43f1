/*
 * Module that holds the initial search fragment it was created for.
 */
package search.ui.injection

import net.dorviria.component.search.ui.initial.SearchPersonInitialFragment

class SearchPersonInitialFragmentModule(val fragment: SearchPersonInitialFragment)
