/*
 * Dagger module holding the MyPageSettingsActivity given to its constructor.
 */
package myPage.injection

import dagger.Module
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity

@Module
class MyPageSettingsActivityModule(
    val activity: MyPageSettingsActivity
)
