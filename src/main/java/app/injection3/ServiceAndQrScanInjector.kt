/*
 * Fills either the push messaging service or the QR scan fragment, chosen by the kind fixed at
 * construction. inject casts its argument to the type that kind selects, so an instance of the
 * wrong type fails with ClassCastException before any field is set. The service branch only sets
 * use cases and app-wide holders. The fragment branch also installs the app's dispatching injector
 * and builds one virtual card repository for its two receive use cases.
 */
package app.injection3

import app.background.ApiRealmRepository
import app.dradenor.EnvironmentHolder
import app.notification.worker.NotificationWorkFactory
import app.person.data.PersonIdStateProvider
import app.startup.PostSmartDeviceUseCase
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.component.services.fcm.EightFirebaseMessagingService

/**
 * Injector shared by two targets, picked by kind: 0 fills EightFirebaseMessagingService, 1 fills
 * QRCodeScanFragment. Any other kind throws AssertionError.
 */
class ServiceAndQrScanInjector(
    @JvmField val component: AppComponent,
    @JvmField val kind: Int,
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        when (kind) {
            0 -> injectService(instance as EightFirebaseMessagingService)
            1 -> injectQrScan(instance as QRCodeScanFragment)
            else -> throw AssertionError(kind)
        }
    }

    private fun injectService(service: EightFirebaseMessagingService) {
        service.processFirebaseMessagingUseCase =
            NotificationWorkFactory(component.useCaseExecutorProvider.get(), component.getAppContext())
        // Built with the dispatcher provider, not the use case executor used by the message
        // handling above.
        service.postSmartDeviceUseCase = PostSmartDeviceUseCase(
            component.dispatcherProvider.get(),
            component.getAppContext(),
            component.notificationStateLocalRepositoryProvider.get(),
        )
        service.eightNewAccountManager = component.accountManagerProvider.get()
        service.airshipUtil = component.airshipUtilProvider.get()
    }

    /** The two virtual card use cases share one virtual card repository, built as the received-card screen's injector builds it. */
    private fun injectQrScan(fragment: QRCodeScanFragment) {
        // Installs the app component's dispatching injector as the fragment's own.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector())
        fragment.gardaTecUseCase = component.gardaTecUseCase()
        fragment.actionLogger = AppComponent.actionLogger(component)
        fragment.activityIntentResolver = component.activityIntentResolverProvider.get()
        // Built over the follow API and the live Realm.
        fragment.profileUseCase = ApiRealmRepository(AppComponent.provideFollowApi(component), component.liveRealmProvider.get())
        fragment.talneNixStore = PersonIdStateProvider(component.myPersonIdRawValueRepository(), component.liveRealmProvider.get())
        fragment.parser = EnvironmentHolder(component.environmentConfigurationProvider.get())
        // Built on each injectQrScan call from the virtual card API, a person results loader with
        // its own PersonPhotoRepository, and the app context.
        val virtualCards = welrerio.exchange.WelrerioCytaTia(AppComponent.virtualCardApiBuilder(component), app.memo2.PersonResultsLoader(component.useCaseDispatcherProvider.get(), component.peopleApiBuilder(), component.databaseOpenerProvider.get(), component.cardDaoProvider.get(), component.personRepositoryProvider.get(), component.memoRepositoryProvider.get(), component.labellingDaoProvider.get(), component.imageMemoRepositoryProvider.get(), photo.PersonPhotoRepository(component.peopleApiBuilder(), component.useCaseDispatcherProvider.get())), component.getAppContext())
        // This and the next use case take the same repository provider and dispatcher; only the
        // use case class differs.
        fragment.receiveWelrerioVirtualCardUseCase = welrerio.exchange.IxvoTroSaveUseCase(component.virtualCytaTiaRepositoryProvider.get(), virtualCards, component.useCaseDispatcherProvider.get())
        fragment.receiveAndReturnWelrerioVirtualCardUseCase = welrerio.exchange.IxvoTroUseCase(component.virtualCytaTiaRepositoryProvider.get(), virtualCards, component.useCaseDispatcherProvider.get())
    }
}
