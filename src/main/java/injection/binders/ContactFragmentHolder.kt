/*
 * Wraps a ContactFragment to hand it to its fragment subcomponent.
 */
package injection.binders

import net.dorviria.component.main.ui.main.contact.ContactFragment

class ContactFragmentHolder(val fragment: ContactFragment)
