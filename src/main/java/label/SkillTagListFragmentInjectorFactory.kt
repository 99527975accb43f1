package label

import app.injection3.SkillTagListFragmentInjector
import app.injection3.SkillTagListFragmentSubcomponent
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.search.SkillTagListFragment

abstract class SkillTagListFragmentInjectorFactory : AndroidInjector.Factory<SkillTagListFragment> {

    /**
     * Makes a new injector per fragment from both parent components; the cast throws unless this
     * is a SkillTagListFragmentSubcomponent.
     */
    override fun create(fragment: SkillTagListFragment): AndroidInjector<SkillTagListFragment> {
        val module = SkillTagListFragmentModule(fragment)
        // The generated subclass holds the parent components.
        val factory = this as SkillTagListFragmentSubcomponent
        val activityComponent = factory.activityComponent
        val appComponent = factory.appComponent
        // The app component comes before the activity component, matching the constructor's order.
        return SkillTagListFragmentInjector(appComponent, activityComponent, module)
    }

}
