/*
 * Declares the ScoutMessageSettingFragment injector factory type but leaves create abstract for
 * subclasses.
 */
package myPage.injection

import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment

abstract class ScoutMessageSettingFragmentInjectorFactory : AndroidInjector.Factory<ScoutMessageSettingFragment>
