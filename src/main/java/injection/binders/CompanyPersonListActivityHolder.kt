/*
 * Wraps a CompanyPersonListActivity to hand it to its subcomponent.
 */
package injection.binders

import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity

class CompanyPersonListActivityHolder(val activity: CompanyPersonListActivity)
