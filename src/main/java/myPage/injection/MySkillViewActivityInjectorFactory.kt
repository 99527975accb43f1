/*
 * Builds the MySkillViewActivity injector from the subclass's component and a new module wrapping
 * the activity.
 */
package myPage.injection

import dagger.android.AndroidInjector
import app.injection3.ComponentBindingS7 as MySkillViewActivityInjectorFactoryImpl
import app.injection3.MySkillViewInjector
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity

abstract class MySkillViewActivityInjectorFactory : AndroidInjector.Factory<MySkillViewActivity> {
    final override fun create(activity: MySkillViewActivity): AndroidInjector<MySkillViewActivity> {
        val module = MySkillViewActivityModule(activity)
        // The generated subclass carries the parent components.
        val factory = this as MySkillViewActivityInjectorFactoryImpl
        // Returned without a cast, so MySkillViewInjector is already typed as this activity's
        // AndroidInjector.
        return MySkillViewInjector(factory.component, module)
    }
}
