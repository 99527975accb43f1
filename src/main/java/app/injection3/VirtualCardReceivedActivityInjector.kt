/*
 * Injects a WelrerioVirtualCardReceivedActivity with image binders and loaders, logging, and use
 * cases that return or stop a virtual card exchange. One BehaviorStore<ExchangeStatus>, starting
 * at NONE, is created per injector and handed out under two views. The return use case gets it as
 * a ValueSink, and ProgressStoreFactory turns its StateSource view into the return button's state
 * store. The three DoubleCheck fields and the nested SwitchingProvider carry out this sharing.
 */
package app.injection3

import app.presentation.ProfileIconBinder
import app.cytatia.ExchangeStatus
import dagger.android.AndroidInjector
import app.memo2.PersonResultsLoader
import module.VirtualCardModule
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import photo.PersonPhotoRepository
import app.cardimage.CardImageLoader
import app.progress.ProgressStoreFactory
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink
import welrerio.exchange.ExchangeStopUseCase
import welrerio.exchange.ReturnWelrerioVirtualCardUseCase as ReturnVirtualCardUseCase
import welrerio.exchange.WelrerioCytaTia as VirtualCardReturnRepository

class VirtualCardReceivedActivityInjector(
    @JvmField val component: AppComponent,
    @JvmField val module: VirtualCardModule,
) : AndroidInjector<Any> {
    /**
     * Id 1 creates the store, and DoubleCheck makes that happen once. The other two fields
     * delegate to this one, so all three yield the same object.
     */
    @JvmField
    val noneStoreProvider: dagger.internal.Provider<BehaviorStore<ExchangeStatus>> = dagger.internal.DoubleCheck.provider<BehaviorStore<ExchangeStatus>>(SwitchingProvider<BehaviorStore<ExchangeStatus>>(this, 1))

    /**
     * Id 0 returns the cached store typed as a StateSource, from which the activity's button state
     * is derived.
     */
    @JvmField
    val returnedCardStoreProvider: dagger.internal.Provider<StateSource<ExchangeStatus>> = dagger.internal.DoubleCheck.provider<StateSource<ExchangeStatus>>(SwitchingProvider<StateSource<ExchangeStatus>>(this, 0))

    /**
     * Id 2 returns that same store typed as a ValueSink for the return use case, so the use case
     * and the button state work on one store.
     */
    @JvmField
    val storeProvider: dagger.internal.Provider<ValueSink<ExchangeStatus>> = dagger.internal.DoubleCheck.provider<ValueSink<ExchangeStatus>>(SwitchingProvider<ValueSink<ExchangeStatus>>(this, 2))

    override fun inject(instance: Any) {
        val welrerioVirtualCardReceivedActivity = instance as WelrerioVirtualCardReceivedActivity
        val component = this.component
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(welrerioVirtualCardReceivedActivity, component.createDispatchingActivityInjector())
        val progressStoreFactory = ProgressStoreFactory()
        val returnedCardStore = this.returnedCardStoreProvider.get()
        // A new ProgressStoreFactory on each inject wraps the shared store as the button's state
        // store.
        welrerioVirtualCardReceivedActivity.returnedCardButtonStateStore = progressStoreFactory.get(returnedCardStore)
        welrerioVirtualCardReceivedActivity.userIconImageBinder = ProfileIconBinder(component.imageLoader(), component.profileIconCacheFlowSource())
        welrerioVirtualCardReceivedActivity.cardImageLoader = CardImageLoader(component.getAppContext(), component.imageLoader())
        welrerioVirtualCardReceivedActivity.actionLogger = AppComponent.actionLogger(component)
        // The return repository combines the virtual card API builder, a PersonResultsLoader built
        // here with a new PersonPhotoRepository, and the app context. The shared store's sink view
        // goes to the use case itself.
        welrerioVirtualCardReceivedActivity.returnWelrerioVirtualCardUseCase = ReturnVirtualCardUseCase(component.useCaseDispatcherProvider.get(), VirtualCardReturnRepository(AppComponent.virtualCardApiBuilder(component), PersonResultsLoader(component.useCaseDispatcherProvider.get(), component.peopleApiBuilder(), component.databaseOpenerProvider.get(), component.cardDaoProvider.get(), component.personRepositoryProvider.get(), component.memoRepositoryProvider.get(), component.labellingDaoProvider.get(), component.imageMemoRepositoryProvider.get(), PersonPhotoRepository(component.peopleApiBuilder(), component.useCaseDispatcherProvider.get())), component.getAppContext()), this.storeProvider.get())
        // Uses the repository from virtualCytaTiaRepositoryProvider, not the return repository
        // constructed on the line above.
        welrerioVirtualCardReceivedActivity.resetWelrerioVirtualCardUseCase = ExchangeStopUseCase(component.useCaseDispatcherProvider.get(), component.virtualCytaTiaRepositoryProvider.get())
    }

    // Ids 0 and 2 hand out the shared store as state source and value sink; id 1 creates it.
    class SwitchingProvider<T>(
        @JvmField val owner: VirtualCardReceivedActivityInjector,
        @JvmField val switchingId: Int,
    ) : dagger.internal.Provider<T> {

        /**
         * checkNotNull throws NullPointerException only if the cached store is null, and id 1's
         * constructor call does not produce null. Ids outside 0 to 2 throw AssertionError. The
         * cast to T is unchecked, so a type mismatch would surface only where the value is used.
         */
        override fun get(): T {
            val owner = this.owner
            when (switchingId) {
                0 -> {
                    val module = owner.module
                    val store = owner.noneStoreProvider.get()
                    dagger.internal.Preconditions.checkNotNull(store)
                    return store as T
                }
                1 -> {
                    val module = owner.module
                    return BehaviorStore(ExchangeStatus.NONE) as T
                }
                2 -> {
                    val module = owner.module
                    val store = owner.noneStoreProvider.get()
                    dagger.internal.Preconditions.checkNotNull(store)
                    return store as T
                }
                else -> throw AssertionError(switchingId)
            }
        }
    }
}
