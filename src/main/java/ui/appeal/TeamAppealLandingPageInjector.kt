/*
 * Declares a Dagger Android injector factory type for EightTeamAppealLandingPageFragment, with no
 * members of its own.
 */
package ui.appeal

import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealLandingPageFragment

abstract class TeamAppealLandingPageInjector :
    AndroidInjector.Factory<EightTeamAppealLandingPageFragment>
