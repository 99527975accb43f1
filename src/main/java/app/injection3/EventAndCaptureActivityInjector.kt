/*
 * Injects one of two activities, chosen by providerId. Id 0 fills a
 * NewsDetailEventAttendedActivity with account, environment and intent-resolving services, and any
 * other value fills a SmartCaptureConfirmActivity with its capture and photo collaborators. Both
 * branches first set the dispatching AndroidInjector, which dagger.android uses to inject the
 * activity's fragments.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity
import net.dorviria.component.onboarding.ui.SmartCaptureConfirmActivity
import app.onboarding.PhotoDataClearTask
import app.onboarding.CardImageUploader
import app.capture.CaptureSettings
import app.data.photo.ProfilePhotoRepository

class EventAndCaptureActivityInjector(
    val component: AppComponent,
    val providerId: Int
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    // Only 0 is matched and every other id takes the else branch. A mismatch between the id and
    // the instance's type throws ClassCastException at the cast.
    when (providerId) {
      0 -> {
        (instance as NewsDetailEventAttendedActivity).run {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(this, component.createDispatchingActivityInjector())
          accountManager = component.accountManagerProvider.get()
          environmentConfiguration = component.environmentConfigurationProvider.get()
          activityIntentResolver = component.intentResolverProvider.get()
        }
      }
      else -> {
        (instance as SmartCaptureConfirmActivity).run {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(this, component.createDispatchingActivityInjector())
          // This branch fetches the executor three times: for the uploader, for useCaseDispatcher
          // and for PhotoDataClearTask. Whether these are one object depends on how the provider
          // is scoped.
          ocrRecognitionUseCase = CardImageUploader(
              component.useCaseExecutorProvider.get(),
              component.ocrApiBuilder(),
              component.sharedPreferences(),
              component.userStatusStoreProvider.get(),
              CaptureSettings(component.friendScanSettingsProvider.get())
          )
          useCaseDispatcher = component.useCaseExecutorProvider.get()
          actionLogger = component.actionLogger()
          activityIntentResolver = component.intentResolverProvider.get()
          // The delete task and the photo repository each call photoDataDaoProvider.get(), so both
          // reach photo data through that one provider.
          deletePhotoUseCase = PhotoDataClearTask(
              component.useCaseExecutorProvider.get(),
              component.photoDataDaoProvider.get()
          )
          profilePhotoDataStore = ProfilePhotoRepository(component.photoDataDaoProvider.get())
          eightImageLoader = component.eightImageLoader()
        }
      }
    }
  }
}
