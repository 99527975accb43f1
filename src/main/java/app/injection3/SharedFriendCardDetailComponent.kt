package app.injection3

import app.api.ApiBuilder
import app.api.PersonProfileApi
import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateListener
import app.backdrop2.BackdropStateUseCase
import app.card.LoadPersonProfileUseCase
import app.lookup.PersonRemovalUseCase
import app.memo2.PersonDetailFetcher
import app.memo2.PersonResultsLoader
import app.memo2.PersonUpdater
import app.persondetail.PersonSource
import app.persondetail.injection.MemoDetailModule
import app.persondetail.injection.MyTagModule
import app.persondetail.injection.SharedFriendCardDetailActivityModule
import app.persondetail.injection.SharedFriendCardDetailModule
import app.persondetail2.PersonDetailToggleHandler
import backdrop.BackdropStateStoreFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import di.CacheModuleMarker
import di.ListModuleMarker
import evdeno.EnableState
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment
import net.dorviria.domain.backdrop.BackdropState
import observable.store.BehaviorStore
import person.detail.memo.MemoCountStoreFactory

/**
 * Per-activity scope of SharedFriendCardDetailActivity, built by
 * SharedFriendCardDetailActivityInjectorFactory. Its memo and tag fragments are injected through the
 * factories keyed in createActivityInjector; everything else comes from parent.
 */
class SharedFriendCardDetailComponent(
    val parent: AppComponent,
    @JvmField val activityModule: SharedFriendCardDetailActivityModule,
    val listModule: ListModuleMarker,
    val myTagModule: MyTagModule,
    val memoDetailModule: MemoDetailModule,
    val cacheModule: CacheModuleMarker,
    val sharedFriendCardDetailModule: SharedFriendCardDetailModule
) : AndroidInjector<SharedFriendCardDetailActivity>, TagDeleteHostSubcomponent {

    val skillTagVisibilityStore: Provider<BehaviorStore<Boolean>> =
        DoubleCheck.provider<BehaviorStore<Boolean>>(Provider { BehaviorStore(false) })
    val myTagVisibilityStore: Provider<BehaviorStore<Boolean>> =
        DoubleCheck.provider<BehaviorStore<Boolean>>(Provider { BehaviorStore(false) })
    val solroRiaVisibilityStore: Provider<BehaviorStore<Boolean>> =
        DoubleCheck.provider<BehaviorStore<Boolean>>(Provider { BehaviorStore(false) })
    // The backdrop starts HIDDEN; the listener is built over the same holder.
    val backdropStateHolder: Provider<BackdropStateHolder> =
        DoubleCheck.provider<BackdropStateHolder>(Provider { BackdropStateHolder(BehaviorStore(BackdropState.HIDDEN)) })
    val backdropStateListener: Provider<BackdropStateListener> =
        DoubleCheck.provider<BackdropStateListener>(Provider { BackdropStateStoreFactory().get(backdropStateHolder.get()) })

    @JvmField val actionsProvider: Provider<PersonDetailActionHandler> =
        DoubleCheck.provider<PersonDetailActionHandler>(Provider { createPersonDetailActions() })

    // Memo count of the activity's person, read when first asked for.
    @JvmField val memoFactoryProvider: Provider<PersonSource> =
        DoubleCheck.provider<PersonSource>(Provider {
            MemoCountStoreFactory(parent.memoRepositoryProvider.get()).get(checkNotNull(activityModule.activity.personId))
        })

    private fun createPersonDetailActions(): PersonDetailActionHandler {
        val component = parent
        val activity = activityModule.activity
        val personId = checkNotNull(activity.personId)
        val fragmentManager = checkNotNull(activity.supportFragmentManager)
        val personUpdater = PersonUpdater(
            component.useCaseExecutor.get(),
            component.peopleApiBuilder(),
            LoadPersonProfileUseCase(
                component.useCaseExecutor.get(),
                ApiBuilder(component.createApiClientBuilder(), PersonProfileApi::class.java, component.errorHandlerProvider.get()),
                AppComponent.personDetailRepository(component)
            ),
            PersonResultsLoader(
                component.useCaseExecutor.get(),
                component.peopleApiBuilder(),
                component.databaseOpener.get(),
                component.cardDao.get(),
                component.personRepository.get(),
                component.memoDao.get(),
                component.memoReadRecordDao.get(),
                component.cardImageDao.get(),
                component.photoRepository()
            )
        )
        return PersonDetailActionHandler(
            activity,
            personId,
            component.appContext(),
            fragmentManager,
            component.userStatusFlags.get(),
            component.featureProvider.get(),
            personUpdater,
            PersonDetailFetcher(component.useCaseExecutor.get(), component.peopleApiBuilder(), AppComponent.personDetailRepository(component)),
            AppComponent.actionLogger(component),
            PersonDetailToggleHandler(skillTagVisibilityStore.get()),
            PersonDetailToggleHandler(myTagVisibilityStore.get()),
            PersonDetailToggleHandler(solroRiaVisibilityStore.get()),
            EnableState.DISABLE
        )
    }

    fun buildSaveBackdropStateUseCase(): BackdropStateUseCase =
        BackdropStateUseCase(parent.useCaseExecutor.get(), backdropStateListener.get())

    /** The app's injector map with this screen's fragments keyed to factories over this scope. */
    override fun createActivityInjector(): DispatchingAndroidInjector<Any> {
        val map = HashMap<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(DispatchingInjectorBindings(parent).injectorMap())
        fun put(key: Class<*>, create: () -> Any) {
            map[key] = javax.inject.Provider { create() as AndroidInjector.Factory<*> }
        }
        put(PersonDetailMemoFragment::class.java) { PersonDetailMemoInjectorFactory(parent, this) }
        put(TakeMemoPhotoFragment::class.java) { TakeMemoPhotoInjectorFactory(parent, this) }
        put(MemoDetailFragment::class.java) { ScopedInjectorFactory2(parent, this) }
        put(TagDeleteFragment::class.java) { TagDeleteFragmentInjectorFactory3(parent, this) }
        return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap())
    }

    /**
     * Fills the activity's fields that this scope and the app component can build. The others
     * (adapter, binders, shared-card use cases) still wait for their classes.
     */
    override fun inject(instance: SharedFriendCardDetailActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createActivityInjector())
        instance.saveBackdropStateUseCase = buildSaveBackdropStateUseCase()
        instance.activityIntentResolver = parent.featureProvider.get()
        instance.actionLogger = AppComponent.actionLogger(parent)
        instance.getShareProfileStateUseCase = PersonRemovalUseCase(
            parent.useCaseExecutor.get(),
            parent.peopleApiBuilder(),
            AppComponent.companyNetworkRepository(parent),
            parent.eightTeamIdRepository(),
            parent.userStatusRepository()
        )
    }
}
