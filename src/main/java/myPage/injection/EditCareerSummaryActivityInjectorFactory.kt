/*
 * Builds the AndroidInjector for EditCareerSummaryActivity by wrapping the activity in an
 * EditCareerSummaryActivityHolder and passing it, with the app component of the concrete factory,
 * to EditCareerSummaryActivityInjector.
 */
package myPage.injection

import app.injection3.SubscriptionComponentFactory as ComponentHolder
import app.injection3.EditCareerSummaryActivityInjector
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity

abstract class EditCareerSummaryActivityInjectorFactory : AndroidInjector.Factory<EditCareerSummaryActivity> {
    override fun create(activity: EditCareerSummaryActivity): AndroidInjector<EditCareerSummaryActivity> {
        val holder = EditCareerSummaryActivityHolder(activity)
        // The concrete factory must also be a ComponentHolder, or this cast throws
        // ClassCastException when create runs.
        val componentHolder = this as ComponentHolder
        return EditCareerSummaryActivityInjector(componentHolder.appComponent, holder)
    }
}
