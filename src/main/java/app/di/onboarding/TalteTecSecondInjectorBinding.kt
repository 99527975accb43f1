/*
 * Creates an ActivityFragmentInjector from the component and a holder wrapping the activity being
 * injected.
 */
package app.di.onboarding

import dagger.android.AndroidInjector
import app.injection3.ActivityFragmentInjector
import app.injection3.AppSubcomponentBase
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity

internal abstract class TalteTecSecondInjectorBinding :
    AndroidInjector.Factory<TalteTecSecondActivity> {
    final override fun create(
        activity: TalteTecSecondActivity,
    ): AndroidInjector<TalteTecSecondActivity> {
        // Because of the cast, every concrete subclass must also be an AppSubcomponentBase, or
        // ClassCastException is thrown.
        return ActivityFragmentInjector(
            (this as AppSubcomponentBase)
                .component,
            TalteTecSecondHolder(
                activity = activity
            ),
        )
    }
}
