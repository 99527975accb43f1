/*
 * Gives each SendFriendCardWorker its injection. The factory does not look at the worker passed to
 * create and returns a new members injector. That injector then builds the worker's send use case,
 * front image uploader and helpers from the app component. Nothing is kept between injections;
 * each inject call builds its own objects.
 */
package app.injection3

import app.api.ApiBuilder
import app.api.OcrResultService
import app.capture.CaptureSettings
import app.realm3.FriendCardScanRealm
import app.worker.injection.SendFriendCardWorkerInjector
import codec.JsonCodec
import dagger.android.AndroidInjector
import image.FrontImageUploader
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker
import net.dorviria.common.domain.usecase.friendCards.SendFriendCardUseCase

/**
 * The factory that the app component maps SendFriendCardWorker to: each worker gets a new injector
 * over the app component.
 */
class SendFriendCardWorkerSubcomponentFactory(val appComponent: AppComponent) : SendFriendCardWorkerInjector() {
    /**
     * The instance argument is unused; the returned injector fills whatever worker is later passed
     * to its inject.
     */
    override fun create(instance: SendFriendCardWorker): AndroidInjector<SendFriendCardWorker> =
        SendFriendCardWorkerMembersInjector(appComponent)
}

/**
 * Fills SendFriendCardWorker from the app component. The send use case and the front image upload
 * share one CaptureSettings built for this injection.
 */
class SendFriendCardWorkerMembersInjector(val component: AppComponent) : AndroidInjector<SendFriendCardWorker> {
    override fun inject(instance: SendFriendCardWorker) {
        // Built from the country-dependent settings provider at inject time.
        val captureSettings = CaptureSettings(component.countryDependentSettingsProvider.get())
        instance.sendFriendCardUseCase = SendFriendCardUseCase(
            component.useCaseExecutor.get(),
            component.getAppContext(),
            AppComponent.invitationApiBuilderOf(component),
            component.photoDataStoreProvider.get(),
            captureSettings,
            component.friendCardSaver(),
            FriendCardScanRealm(component.liveRealm.get())
        )
        instance.serviceRunningStatusRepository = component.syncStatusChecker()
        instance.context = component.getAppContext()
        instance.photoDataDao = component.photoDataStoreProvider.get()
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        // Uploads go through an OcrResultService API built here with the app's client builder and
        // error handler.
        instance.postDorsaBexUseCase = FrontImageUploader(
            component.useCaseExecutor.get(),
            ApiBuilder(component.createApiClientBuilder(), OcrResultService::class.java, component.errorHandlerProvider.get()),
            component.liveRealm.get(),
            captureSettings
        )
        // Wraps the app's JSON codec from its provider.
        instance.gson = JsonCodec(component.jsonCodecProvider.get())
    }
}
