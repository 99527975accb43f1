/*
 * Fills the fields of a JobChangeIntentionCompleteDialogFragment from an AppComponent. It sets the
 * Android injector, the intent resolver, a home tab change use case, the action logger and the job
 * change intention status store. The casts on instance and target throw ClassCastException if
 * either is another type.
 */
package app.person.store

import app.injection3.AppComponent
import app.background.HomeTabChangeUseCase as HomeTabChangeUseCaseImpl
import app.jobchange.JobChangeIntentionStatusStoreImpl
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionCompleteDialogFragment

/**
 * The job-change completion dialog's injector; target is the AppComponent.
 */
class ProfileCardDetailHandler(
    private val target: Any,
    private val type: Int
) : dagger.android.AndroidInjector<Any> {

    override fun inject(instance: Any) {
        val dialog = instance as JobChangeIntentionCompleteDialogFragment
        val appComponent = target as AppComponent
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(dialog, appComponent.dispatchingAndroidInjector())
        dialog.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        // Each inject call builds a new use case and a new status store from the component's
        // providers.
        dialog.homeTabChangeUseCase = HomeTabChangeUseCaseImpl(
            appComponent.useCaseExecutor.get(),
            appComponent.homeTabChangeRepository.get()
        )
        dialog.actionLogger = AppComponent.actionLogger(appComponent)
        dialog.jobChangeIntentionStatusStore =
            JobChangeIntentionStatusStoreImpl(appComponent.jobChangeIntentionStatusRepositoryProvider.get())
    }
}
