/*
 * Dagger module holding the MySkillViewActivity given to its constructor.
 */
package myPage.injection

import dagger.Module
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity

@Module
class MySkillViewActivityModule(val activity: MySkillViewActivity)
