/*
 * Builds a new injector for each SkillTaggedPersonListActivity from three parts: a module that
 * wraps the activity, the app component, and a fresh StabilityMarker.
 */
package label

import app.injection3.SkillTaggedPersonListInjector
import app.injection3.SkillTaggedPersonListInjectorFactoryImpl
import stability.StabilityMarker
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity

abstract class SkillTaggedPersonListInjectorFactory : AndroidInjector.Factory<SkillTaggedPersonListActivity> {

    /**
     * The cast throws ClassCastException unless this object is a
     * SkillTaggedPersonListInjectorFactoryImpl.
     */
    override fun create(activity: SkillTaggedPersonListActivity): AndroidInjector<SkillTaggedPersonListActivity> {
        val module = SkillTaggedPersonListActivityModule(activity)
        // The generated subclass holds the parent component.
        val factory = this as SkillTaggedPersonListInjectorFactoryImpl
        // Each call makes its own marker, so two injectors from this factory never receive the
        // same marker instance.
        val stabilityMarker = StabilityMarker()
        val appComponent = factory.appComponent
        // Only the raw AndroidInjector type is checked at runtime, because the type argument is
        // erased.
        return SkillTaggedPersonListInjector(appComponent, module, stabilityMarker) as AndroidInjector<SkillTaggedPersonListActivity>
    }

}
