/*
 * Populates an EditCareerSummaryActivity from appComponent, while the module holder supplies the
 * activity reference that the presenter binds to. The dispatching injector is set first, then
 * logging and intent resolution, then the presenter and the update use case, both built new on
 * each inject call.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import app.card.CareerSummaryUpdateUseCase
import myPage.injection.EditCareerSummaryActivityHolder
import net.dorviria.component.myPage.ui.CareerSummaryPresenter
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity
import app.profile3.MeIdSource

class EditCareerSummaryActivityInjector(
        val appComponent: AppComponent,
        val module: EditCareerSummaryActivityHolder
) : AndroidInjector<EditCareerSummaryActivity> {

    override fun inject(activity: EditCareerSummaryActivity) {
        val component = appComponent

        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        activity.actionLogger = AppComponent.actionLogger(component)
        activity.activityIntentResolver = component.activityIntentResolverProvider.get()
        // The presenter receives module.activity rather than the inject argument, so the holder
        // must already reference the activity being injected.
        activity.binder = CareerSummaryPresenter(
                MeIdSource(component.profileCardRepository()),
                module.activity
        )
        activity.updateCareerSummaryUseCase = CareerSummaryUpdateUseCase(
                component.useCaseDispatcherProvider.get(),
                component.profileApi(),
                AppComponent.careerSummaryRepository(component)
        )
    }
}
