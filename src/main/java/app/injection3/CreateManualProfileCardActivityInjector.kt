/*
 * Injects a CreateManualProfileCardActivity. inject casts the instance and sets its dispatching
 * Android injector first. It then assigns use cases, store wrappers, the logger, the intent
 * resolver and the dispatcher, all built from AppComponent. A preview store and a send-state store
 * are created once per injector by the nested provider behind DoubleCheck. As a result, the use
 * cases built here and the wrappers assigned to the activity receive the same two store instances.
 */
package app.injection3

import app.api.ApiBuilder
import app.api.RegistrationApi
import app.background.ProfileSyncUseCase
import app.card.CardSaveUseCase
import dagger.android.AndroidInjector
import onboarding.profilecard.ProfilePreviewBitmapProvider
import onboarding.profilecard.ManualProfileDataPreviewStore
import onboarding.profilecard.SendStateProvider
import onboarding.profilecard.SendStateStore
import net.dorviria.component.onboarding.ui.CreateManualProfileCardActivity
import app.onboarding.LoadManualProfileDataPreviewUseCase
import app.onboarding.ManualProfileDataValidationUseCase
import app.onboarding.ManualProfileUploader

/**
 * Typed as AndroidInjector<Any>, so inject throws ClassCastException for anything other than a
 * CreateManualProfileCardActivity.
 */
class CreateManualProfileCardActivityInjector(@JvmField val component: AppComponent) : AndroidInjector<Any> {
    /**
     * DoubleCheck keeps the first value, so every get() on this injector returns one
     * ManualProfileDataPreviewStore (switching id 0).
     */
    @JvmField
    val previewDataProvider: dagger.internal.Provider<ManualProfileDataPreviewStore> = dagger.internal.DoubleCheck.provider<ManualProfileDataPreviewStore>(ManualProfileProviders<ManualProfileDataPreviewStore>(0))

    /**
     * Cached the same way for the SendStateStore of id 1. ManualProfileDataValidationUseCase and
     * the activity's SendStateProvider both get this one instance.
     */
    @JvmField
    val validationDataProvider: dagger.internal.Provider<SendStateStore> = dagger.internal.DoubleCheck.provider<SendStateStore>(ManualProfileProviders<SendStateStore>(1))

    override fun inject(instance: Any) {
        val createManualProfileCardActivity = instance as CreateManualProfileCardActivity
        val component = this.component
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(createManualProfileCardActivity, component.createDispatchingActivityInjector())
        // The validation use case wraps a preview loader. That loader is given the cached preview
        // store and a fresh ApiBuilder for RegistrationApi, and the validation use case also takes
        // the cached send-state store.
        createManualProfileCardActivity.updateManualProfileDataUseCase = ManualProfileDataValidationUseCase(component.useCaseDispatcherProvider.get(), LoadManualProfileDataPreviewUseCase(component.useCaseDispatcherProvider.get(), this.previewDataProvider.get(), ApiBuilder(component.createApiClientBuilder(), RegistrationApi::class.java, component.errorHandlerProvider.get())), this.validationDataProvider.get())
        // The uploader gets its own CardSaveUseCase and ProfileSyncUseCase, built here from
        // component providers.
        createManualProfileCardActivity.resisterManualProfileDataUseCase = ManualProfileUploader(component.myCardsApiBuilder(), CardSaveUseCase(component.useCaseDispatcherProvider.get(), component.cardDaoProvider.get(), component.personRepositoryProvider.get(), component.getAppContext()), ProfileSyncUseCase(component.realmManagerProvider.get(), component.displayCardConditionsStoreProvider.get(), component.profileApiBuilder()), component.getAppContext(), component.useCaseDispatcherProvider.get())
        // Wraps the same preview store instance that the loader inside
        // updateManualProfileDataUseCase received.
        createManualProfileCardActivity.manualProfileDataPreviewStore = ProfilePreviewBitmapProvider(this.previewDataProvider.get())
        createManualProfileCardActivity.manualProfileDataValidationResultStore = SendStateProvider(this.validationDataProvider.get())
        createManualProfileCardActivity.actionLogger = AppComponent.actionLogger(component)
        createManualProfileCardActivity.activityIntentResolver = component.activityIntentResolverProvider.get()
        createManualProfileCardActivity.useCaseDispatcher = component.useCaseDispatcherProvider.get()
    }

    /**
     * Maps an id to a new store: 0 gives a ManualProfileDataPreviewStore, 1 gives a
     * SendStateStore, and any other value throws AssertionError. The cast to T is unchecked, so
     * each id must be paired with the matching type argument, as the two fields above do.
     */
    class ManualProfileProviders<T>(@JvmField val switchingId: Int) : dagger.internal.Provider<T> {

        override fun get(): T {
            val switchingId = this.switchingId
            return if (switchingId == 0) {
                ManualProfileDataPreviewStore() as T
            } else if (switchingId == 1) {
                SendStateStore() as T
            } else {
                throw AssertionError(switchingId)
            }
        }
    }
}
