/*
 * Module that holds the person-search activity it was created for.
 */
package search.ui.injection

import net.dorviria.component.search.ui.SearchPersonActivity

class SearchPersonActivityModule(val activity: SearchPersonActivity)
