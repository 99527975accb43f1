/*
 * Wraps a HomeFragment to hand it to its fragment subcomponent.
 */
package injection.binders

import net.dorviria.component.main.ui.main.home.HomeFragment

class HomeFragmentHolder(val fragment: HomeFragment)
