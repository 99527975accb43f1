/*
 * Builds a new ActivityInjectorComponent2 for each TagSearchActivity from three parts: a module
 * that wraps the activity, the parent component, and a fresh StabilityMarker.
 */
package label

import app.injection3.ActivityInjectorComponent2
import app.injection3.TagSearchInjectorFactoryImpl
import stability.StabilityMarker
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.search.TagSearchActivity

abstract class TagSearchInjectorFactory : AndroidInjector.Factory<TagSearchActivity> {

    /**
     * The cast throws ClassCastException unless this object is a TagSearchInjectorFactoryImpl.
     */
    override fun create(activity: TagSearchActivity): AndroidInjector<TagSearchActivity> {
        val module = TagSearchActivityModule(activity)
        // The generated subclass holds the parent component.
        val factory = this as TagSearchInjectorFactoryImpl
        // A new marker is made on every call and is not kept by this factory.
        val stabilityMarker = StabilityMarker()
        val appComponent = factory.component
        // Only the raw AndroidInjector type is checked at runtime.
        return ActivityInjectorComponent2(appComponent, module, stabilityMarker) as AndroidInjector<TagSearchActivity>
    }

}
