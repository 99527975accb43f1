/*
 * Builds the ScaleCardImageActivity injector by casting itself to FeedSubcomponentImpl and
 * wrapping that component in ProfileViewModelMapper; the activity is unused, and any other
 * subclass fails the cast with ClassCastException.
 */
package di

import dagger.android.AndroidInjector
import app.ui.bindings.ProfileViewModelMapper
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import app.injection3.FeedSubcomponentImpl

abstract class ScaleCardImageActivityModule : AndroidInjector.Factory<ScaleCardImageActivity> {
    @Suppress("UNCHECKED_CAST")
    final override fun create(activity: ScaleCardImageActivity): AndroidInjector<ScaleCardImageActivity> {
        val binding = this as FeedSubcomponentImpl
        return ProfileViewModelMapper(binding.component) as AndroidInjector<ScaleCardImageActivity>
    }
}
