/*
 * Wraps a SharedContactsFragment to hand it to its fragment subcomponent.
 */
package injection.binders

import net.dorviria.component.main.ui.main.contact.SharedContactsFragment

class SharedContactsFragmentHolder(val fragment: SharedContactsFragment)
