/*
 * Dagger module that holds the CompanyConnectionSettingFragment passed to its constructor and
 * exposes it as fragment.
 */
package myPage.injection

import dagger.Module
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingFragment

@Module
class CompanyConnectionSettingFragmentModule(
    val fragment: CompanyConnectionSettingFragment
)
