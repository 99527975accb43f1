/*
 * Carries the fragment given to MutualAcquaintanceListDialogFragmentInjectorFactory.create into
 * its injector.
 */
package app.persondetail.injection

import net.dorviria.component.personDetail.ui.solreza.MutualAcquaintanceListDialogFragment

class MutualAcquaintanceListDialogFragmentModule(
    val fragment: MutualAcquaintanceListDialogFragment
)
