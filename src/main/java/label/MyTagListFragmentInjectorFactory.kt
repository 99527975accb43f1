package label

import app.injection3.ComponentBuilderSeven
import app.injection2.MyTagListFragmentInjector
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.search.MyTagListFragment

abstract class MyTagListFragmentInjectorFactory : AndroidInjector.Factory<MyTagListFragment> {

    /**
     * Makes a new injector per fragment from both parent components; the cast throws unless this
     * is a ComponentBuilderSeven.
     */
    override fun create(fragment: MyTagListFragment): AndroidInjector<MyTagListFragment> {
        val module = MyTagListFragmentModule(fragment)
        // The generated subclass holds the parent components.
        val factory = this as ComponentBuilderSeven
        val activityComponent = factory.module
        val appComponent = factory.component
        // The app component comes before the activity component, matching the constructor's order.
        return MyTagListFragmentInjector(appComponent, activityComponent, module) as AndroidInjector<MyTagListFragment>
    }

}
