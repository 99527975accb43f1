/*
 * Wraps a CompanyFragment to hand it to its fragment subcomponent.
 */
package injection.binders

import net.dorviria.component.main.ui.main.company.CompanyFragment

class CompanyFragmentHolder(val companyFragment: CompanyFragment)
