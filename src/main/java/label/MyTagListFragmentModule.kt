/*
 * Carries the one MyTagListFragment that its injector is built for.
 */
package label

import net.dorviria.component.label.ui.search.MyTagListFragment

class MyTagListFragmentModule(
    val fragment: MyTagListFragment,
)
