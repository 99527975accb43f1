/*
 * Builds the ScaleUserIconImageActivity injector by casting itself to ComponentBindingA and
 * wrapping that component in WorkerAndActivityInjector with selector 2; the activity is unused,
 * and any other subclass fails with ClassCastException.
 */
package di

import dagger.android.AndroidInjector
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity
import app.injection3.ComponentBindingA
import app.injection3.WorkerAndActivityInjector

abstract class ScaleUserIconImageActivityModule : AndroidInjector.Factory<ScaleUserIconImageActivity> {
    @Suppress("UNCHECKED_CAST")
    final override fun create(activity: ScaleUserIconImageActivity): AndroidInjector<ScaleUserIconImageActivity> {
        val binding = this as ComponentBindingA
        return WorkerAndActivityInjector(binding.component, 2) as AndroidInjector<ScaleUserIconImageActivity>
    }
}
