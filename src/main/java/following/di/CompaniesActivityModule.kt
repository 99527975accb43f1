/*
 * Carries the ManageFollowingCompaniesActivity that ManageFollowingCompaniesBuilder hands to its
 * injector.
 */
package following.di

import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity

class CompaniesActivityModule(val activity: ManageFollowingCompaniesActivity)
