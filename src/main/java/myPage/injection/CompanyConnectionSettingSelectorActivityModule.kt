/*
 * Dagger module holding the CompanyConnectionSettingSelectorActivity supplied when the activity
 * injector is created.
 */
package myPage.injection

import dagger.Module
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorActivity

@Module
class CompanyConnectionSettingSelectorActivityModule(
    val activity: CompanyConnectionSettingSelectorActivity,
)
