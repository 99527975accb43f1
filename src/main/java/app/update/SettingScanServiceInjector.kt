/*
 * Plays two roles, chosen by what target holds. As an AndroidInjector, target is the AppComponent,
 * and inject fills the fields of a SettingScanServiceActivity from its providers. As an
 * OnSuccessListener, target is the continuation from AppUpdateAwaiter, and onSuccess resumes it
 * with the task result. Calling a role that does not match the target throws ClassCastException.
 */
package app.update

import account.StarterPackCodeFetcher
import app.api.ApiBuilder
import app.api.ScannerOperatorApi
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnSuccessListener
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity

class SettingScanServiceInjector(private val target: Any) : OnSuccessListener<Any?>, AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val settingScanServiceActivity = instance as SettingScanServiceActivity
        val appComponent = target as AppComponent
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(settingScanServiceActivity, appComponent.createDispatchingActivityInjector())
        val starterPackCodeStore = appComponent.starterPackCodeStoreProvider.get()
        // Rejects a null store before it is assigned.
        dagger.internal.Preconditions.checkNotNull(starterPackCodeStore)
        settingScanServiceActivity.starterPackCodeStore = starterPackCodeStore
        val useCaseExecutor = appComponent.useCaseExecutorProvider.get()
        // The starter pack code use case is built here from preferences, an ApiBuilder for
        // ScannerOperatorApi and the shared executor, rather than taken from a provider.
        StarterPackCodeFetcher(
            appComponent.appPreferences(),
            ApiBuilder(
                appComponent.createApiClientBuilder(),
                ScannerOperatorApi::class.java,
                appComponent.errorHandlerProvider.get(),
            ),
            useCaseExecutor,
        ).also { generateStarterPackCodeUseCase ->
            settingScanServiceActivity.generateStarterPackCodeUseCase = generateStarterPackCodeUseCase
        }
        settingScanServiceActivity.userStatusStore = appComponent.userStatusStoreProvider.get()
        settingScanServiceActivity.accountManager = appComponent.accountManagerProvider.get()
    }

    override fun onSuccess(instance: Any?) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.success(instance))
    }
}
