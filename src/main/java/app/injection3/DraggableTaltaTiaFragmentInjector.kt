/*
 * Builds DraggableTaltaTiaFragment's collaborators by hand and assigns them to the fragment's
 * fields. Four memoized providers share one TaltaTiaProvider class that switches on an id. They
 * hold the objects that must be shared: the current-job and past-job order stores, the list store
 * built over both of them, and the drag start listener. inject first installs the parent
 * activity's injector on the fragment. It then builds the adapter, the touch helper callback and
 * the save use case, which all read the same cached stores.
 */
package app.injection3

import app.cardimage.CardImageLoader
import app.card2.CardJobStatusFilter
import app.profile3.CardOrderStore
import app.profile3.TaltaTiaList2
import app.priletia.TaltaTiaActions
import app.priletia.TaltaTiaContext
import app.priletia.TaltaTiaItemBinder
import app.priletia.TaltaTiaListDelegate
import app.priletia.TaltaTiaListHolder
import career.ui.state.CareerListStore
import career.ui.state.CareerListView
import myPage.injection.TaltaTiaFragmentHolder
import app.card.CurrentJobCardIdsUseCase
import app.card.PastJobCardIdsUseCase
import taltatia.TaltaTiaSaver
import app.background.ProfileSyncUseCase
import dagger.android.AndroidInjector
import app.recyclerview.drag.DragStartListener
import app.cards.MeInfoHolder
import net.dorviria.common.domain.usecase.taltaTia.SaveTaltaTiaUseCase
import net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment
import net.dorviria.component.myPage.ui.taltaTia.DraggableCareerTouchHelperCallback
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter
import app.presentation.DepartmentTitleBinder
import app.task.ScrollStateStore
import titlebar.TitleBarInteractor

/**
 * Wires DraggableTaltaTiaFragment. Four providers share TaltaTiaProvider, keyed by id: 0
 * is the career list store, 1 the current-job order store, 2 the past-job order store and 3 the
 * drag start listener.
 */
class DraggableTaltaTiaFragmentInjector(
    val component: AppComponent,
    val parentComponent: ActivityInjectorComponent,
    val taltaTiaModule: TaltaTiaFragmentHolder,
) :
    AndroidInjector<DraggableTaltaTiaFragment> {
    /**
     * DoubleCheck caches the first get() result, so this injector hands out one current-job order
     * store. That store goes to the list store (id 0), the touch helper's current-job use case and
     * the save use case.
     */
    val currentJobCardIdListProvider: dagger.internal.Provider<CareerListView> =
        dagger.internal.DoubleCheck.provider<CareerListView>(TaltaTiaProvider<CareerListView>(component, this, 1))

    /**
     * Cached the same way as the current-job provider, but id 2 yields a second, separate store
     * for past jobs.
     */
    val pastJobCardIdListProvider: dagger.internal.Provider<CareerListView> =
        dagger.internal.DoubleCheck.provider<CareerListView>(TaltaTiaProvider<CareerListView>(component, this, 2))

    /**
     * The first get() of the list store reads both order providers, so those stores are created as
     * a side effect if nothing has read them yet.
     */
    val taltaTiaStoreProvider: dagger.internal.Provider<CareerListStore> =
        dagger.internal.DoubleCheck.provider<CareerListStore>(TaltaTiaProvider<CareerListStore>(component, this, 0))

    /**
     * Cached like the others; the value is the fragment held by taltaTiaModule, so the list holder
     * receives that fragment as its drag start listener.
     */
    val dragStartListenerProvider: dagger.internal.Provider<DragStartListener> =
        dagger.internal.DoubleCheck.provider<DragStartListener>(TaltaTiaProvider<DragStartListener>(component, this, 3))

    /**
     * Builds a fresh CardJobStatusFilter on every call. inject calls it three times, so the touch
     * helper's two use cases and the save use case each hold their own instance.
     */
    fun createTaltaTiaUseCase(): CardJobStatusFilter {
        val cardDao = component.cardDao.get()
        val personDao = component.personRepository.get()
        val myPersonIdRawValueRepository = component.myPersonIdRawValueRepository()
        val meInfoRepository = component.meInfoRepository()
        return CardJobStatusFilter(myPersonIdRawValueRepository, cardDao, personDao, meInfoRepository)
    }

    override fun inject(instance: DraggableTaltaTiaFragment) {
        val fragment = instance
        // Installs the parent activity's injector as the fragment's AndroidInjector before any
        // other field is set.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, parentComponent.createActivityInjector())
        val taltaTiaStore = taltaTiaStoreProvider.get()
        val activity = parentComponent.apiHolder.activity
        val taltaTiaActions = TaltaTiaActions(activity, AppComponent.actionLogger(component))
        val taltaTiaContext = TaltaTiaContext(component.getAppContext())
        // listHolder and listDelegate each get their own TaltaTiaItemBinder and
        // CardImageLoader.
        val listHolder = TaltaTiaListHolder(
            TaltaTiaItemBinder(
                component.getAppContext(),
                CardImageLoader(component.getAppContext(), component.eightImageLoader()),
                DepartmentTitleBinder,
            ),
            dragStartListenerProvider.get(),
        )
        val listDelegate = TaltaTiaListDelegate(
            TaltaTiaItemBinder(
                component.getAppContext(),
                CardImageLoader(component.getAppContext(), component.eightImageLoader()),
                DepartmentTitleBinder,
            ),
            activity,
        )
        // The adapter and the touch helper callback below receive the same store object cached by
        // taltaTiaStoreProvider.
        fragment.adapter = MyPageTaltaTiaAdapter(
            taltaTiaStore,
            taltaTiaActions,
            taltaTiaContext,
            listHolder,
            listDelegate,
        )
        // Each job use case gets the cached order store for its kind, an executor from the
        // component and its own CardJobStatusFilter.
        fragment.draggableCareerTouchHelperCallback =
            DraggableCareerTouchHelperCallback(
                CurrentJobCardIdsUseCase(
                    component.useCaseExecutor.get(),
                    currentJobCardIdListProvider.get(),
                    createTaltaTiaUseCase(),
                ),
                PastJobCardIdsUseCase(
                    component.useCaseExecutor.get(),
                    pastJobCardIdListProvider.get(),
                    createTaltaTiaUseCase(),
                ),
                taltaTiaStoreProvider.get(),
            )
        // The host activity from apiHolder serves as the fragment's actions. It is also passed to
        // TaltaTiaActions and to the list delegate.
        fragment.actions = activity
        fragment.titleBarInfoUseCase =
            TitleBarInteractor(
                component.useCaseExecutor.get(),
                parentComponent.infoStoreProvider.get(),
            )
        // The save use case and TaltaTiaSaver each take a separate useCaseExecutor.get() result;
        // the component decides whether these are one executor.
        val saveExecutor = component.useCaseExecutor.get()
        val currentJobCardIdList = currentJobCardIdListProvider.get()
        val pastJobCardIdList = pastJobCardIdListProvider.get()
        val saverExecutor = component.useCaseExecutor.get()
        val taltaTiaSaver = TaltaTiaSaver(component.profileApiBuilderForMyCards(), saverExecutor)
        // Saving receives the same two cached order stores as the touch helper's use cases. It
        // also gets a ProfileSyncUseCase built from the live Realm, the display card conditions
        // store and the profile API builder.
        fragment.saveTaltaTiaUseCase =
            SaveTaltaTiaUseCase(
                saveExecutor,
                currentJobCardIdList,
                pastJobCardIdList,
                taltaTiaSaver,
                createTaltaTiaUseCase(),
                ProfileSyncUseCase(
                    component.liveRealm.get(),
                    component.displayCardConditionsStore.get(),
                    component.profileApiBuilder(),
                ),
            )
        fragment.actionLogger = AppComponent.actionLogger(component)
        fragment.scrollStateStore = parentComponent.contentFlowProvider.get()
        fragment.scrollStateUseCase = ScrollStateStore(
            component.useCaseExecutor.get(),
            parentComponent.contentStoreProvider.get(),
        )
        // taltaTiaStoreProvider is also read for the adapter and for the touch helper above.
        fragment.taltaTiaStore = taltaTiaStoreProvider.get()
    }

    /**
     * The single Provider class behind all four cached providers. get() builds or fetches the
     * object for providerId and casts it to T unchecked, so a mismatched T fails only where the
     * result is used.
     */
    class TaltaTiaProvider<T>(
        val component: AppComponent,
        val injector: DraggableTaltaTiaFragmentInjector,
        val providerId: Int,
    ) : dagger.internal.Provider<T> {
        override fun get(): T {
            // An id outside 0 to 3 throws an AssertionError carrying the id.
            return (when (providerId) {
                0 -> {
                    val currentJobCardIdListRepository = injector.currentJobCardIdListProvider.get()
                    val pastJobCardIdListRepository = injector.pastJobCardIdListProvider.get()
                    val factory = MeInfoHolder(component.meInfoRepository())
                    // Built over both cached order stores, so the list store references the same
                    // objects as the touch helper and the save use case.
                    TaltaTiaList2(
                        currentJobCardIdListRepository,
                        pastJobCardIdListRepository,
                        factory.meInfoRepository,
                    )
                }
                // Ids 1 and 2 each construct a new CardOrderStore; the DoubleCheck wrappers keep
                // exactly one of each for this injector.
                1 -> {
                    CardOrderStore()
                }
                2 -> {
                    CardOrderStore()
                }
                // The fragment held by taltaTiaModule is returned as the drag start listener.
                // If it does not implement DragStartListener, the failure appears at the caller.
                3 -> {
                    injector.taltaTiaModule.fragment
                }
                else -> throw AssertionError(providerId)
            } as T)
        }
    }
}
