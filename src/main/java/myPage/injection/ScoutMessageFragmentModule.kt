/*
 * Dagger module holding the ScoutMessageFragment given to its constructor.
 */
package myPage.injection

import dagger.Module
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment

@Module
class ScoutMessageFragmentModule(
    val fragment: ScoutMessageFragment
)
