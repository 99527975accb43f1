/*
 * Provides three callbacks on one object. accept cancels background sync and deletes local data
 * for a LogoutUseCase owner. inject fills a PromoteCareerSettingDialogFragment's dependencies from
 * an AppComponent owner. apply reads the onboarding step from an OnBoardingStepReader owner.
 */
package app.background

import androidx.work.WorkManager
import app.api.ApiBuilder
import app.api.HintsApi
import app.injection3.AppComponent
import app.onboarding4.OnBoardingStepReader
import career.settings.CareerIntentionSender
import dialogstate.ClosePromoteCareerSettingsDialogUseCase
import dagger.android.AndroidInjector
import kotlinx.coroutines.runBlocking
import net.dorviria.common.ui.dialogs.PromoteCareerSettingDialogFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * The type owner must have depends on the method called.
 */
class MultiActionAdapter(private val owner: Any, private val kind: Int) : Consumer<Unit>, AndroidInjector<Any>, Function<Any, Any> {
    override fun accept(t: Unit) {
        // A wrong owner type fails here with a ClassCastException when the method is called.
        val logoutUseCase = owner as LogoutUseCase

        //  スケジュールを消去
        WorkManager.getInstance(logoutUseCase.context).cancelUniqueWork("BackgroundSync")
        logoutUseCase.backgroundSyncScheduler.timer?.cancel()
        logoutUseCase.backgroundSyncScheduler.timer = null

        // 端末内のデータを消去
        runBlocking {
            LogoutCleanupCoroutine(logoutUseCase).invoke()
        }
    }

    override fun inject(t: Any) {
        val targetInstance = t as PromoteCareerSettingDialogFragment
        val backgroundUseCaseComponent = owner as AppComponent
        // The Dagger android injector is set first, and then each remaining field is assigned
        // directly. The close use case is built here from a new HintsApi builder and the
        // component's providers.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(targetInstance, backgroundUseCaseComponent.dispatchingAndroidInjector())
        targetInstance.activityIntentResolver = backgroundUseCaseComponent.activityIntentResolverProvider.get()
        targetInstance.closePromoteCareerSettingsDialogUseCase = ClosePromoteCareerSettingsDialogUseCase(CareerIntentionSender(ApiBuilder(backgroundUseCaseComponent.createApiClientBuilder(), HintsApi::class.java, backgroundUseCaseComponent.errorHandlerProvider.get())), backgroundUseCaseComponent.promoteCareerSettingsRepositoryProvider.get())
        targetInstance.actionLogger = AppComponent.actionLogger(backgroundUseCaseComponent)
    }

    /**
     * apply expects an OnBoardingStepReader owner.
     */
    override fun apply(t: Any): Any = (owner as OnBoardingStepReader).readStep()
}
