package label

import app.injection3.ComponentBuilderC
import app.injection3.SkillTagListFragmentSubcomponent
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.search.SkillTagListFragment

abstract class SkillTagListFragmentInjectorFactory : AndroidInjector.Factory<SkillTagListFragment> {

    /**
     * Makes a new injector per fragment from both parent components; the cast throws unless this
     * is a ComponentBuilderC.
     */
    override fun create(fragment: SkillTagListFragment): AndroidInjector<SkillTagListFragment> {
        val module = SkillTagListFragmentModule(fragment)
        // The generated subclass holds the parent components.
        val factory = this as ComponentBuilderC
        val activityComponent = factory.module
        val appComponent = factory.component
        // The app component comes before the activity component, matching the constructor's order.
        return SkillTagListFragmentSubcomponent(appComponent, activityComponent, module) as AndroidInjector<SkillTagListFragment>
    }

}
