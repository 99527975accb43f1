/*
 * Wires an invitation person list activity around a small graph of per-screen state held by this
 * injector. Six fields wrap SwitchingProvider instances in DoubleCheck, so each yields one lazily
 * created object for the life of the injector, shared by every use case and store that asks for
 * it. One CandidatePersonsStorage backs the candidate id sink, the candidate source and the
 * select-all logic. One SelectedPersonsStore backs the toggle, count, select-all, all-selected and
 * bulk invitation objects, so all of them work on the same selection. The providers resolve one
 * another inside get, so they are only called after construction.
 */
package app.injection3

import app.api.ApiBuilder
import app.api.InvitationApi
import app.cardimage.CardImageLoader
import dagger.android.AndroidInjector
import app.di.invitation.InvitationPersonListActivityHolder
import app.invitation.person.AllCandidatesSelectedFlow
import app.invitation.person.CandidatePersonItemList
import app.invitation.person.CandidatePersonListStore
import app.invitation.person.CandidatePersonsSource
import app.invitation.person.CandidatePersonsStorage
import app.invitation.person.InvitationCountSource
import app.invitation.person.InvitationPeriodUseCase
import app.invitation.person.SelectAllPersonsHandler
import app.invitation.person.SelectedPersonsStore
import app.invitation.person.SendInvitationsAction
import app.invitation.person.TogglePersonHandler
import ui.userlist.UserListItemHolder
import net.dorviria.component.invitation.ui.InvitationPersonListActivity
import net.dorviria.component.invitation.ui.InvitationPersonListAdapter
import net.dorviria.domain.person.PersonId
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import observable.store.BehaviorStore
import observable.store.ValueSink
import app.ui.aldanor.UserListItemBinder2

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
public class InvitationPersonListActivityInjector(
  public val component: AppComponent,
  public val module: InvitationPersonListActivityHolder,
) : AndroidInjector<InvitationPersonListActivity> {
  /**
   * Each field's value is created only on its first get, so the declaration order here does not
   * limit which provider may depend on which.
   */
  public val storeProvider: dagger.internal.Provider<CandidatePersonsStorage> =
      dagger.internal.DoubleCheck.provider<CandidatePersonsStorage>(SwitchingProvider<CandidatePersonsStorage>(this, 1))

  /**
   * Switch id 0 returns the object from storeProvider, so this sink is that same storage, not a
   * separate list.
   */
  public val personIdsProvider: dagger.internal.Provider<ValueSink<List<PersonId>>> =
      dagger.internal.DoubleCheck.provider<ValueSink<List<PersonId>>>(SwitchingProvider<ValueSink<List<PersonId>>>(this, 0))

  public val selectionStateProvider: dagger.internal.Provider<SelectedPersonsStore> =
      dagger.internal.DoubleCheck.provider<SelectedPersonsStore>(SwitchingProvider<SelectedPersonsStore>(this, 3))

  /**
   * Built by switch id 2 from the storage, the selection store and the person provider; this list
   * presenter is the first argument of the adapter below.
   */
  public val adapterPresenterProvider: dagger.internal.Provider<CandidatePersonItemList> =
      dagger.internal.DoubleCheck.provider<CandidatePersonItemList>(SwitchingProvider<CandidatePersonItemList>(this, 2))

  /**
   * Switch id 4 resolves to the module's activity, so the activity itself acts as the tap listener
   * for the list rows.
   */
  public val presenterProvider: dagger.internal.Provider<UserListItemBinder2.UserTapListener> =
      dagger.internal.DoubleCheck.provider<UserListItemBinder2.UserTapListener>(SwitchingProvider<UserListItemBinder2.UserTapListener>(this, 4))

  /**
   * Switch id 5, like id 0, hands back the storage object, so the activity's candidate store and
   * the loading use case's sink are one instance.
   */
  public val candidatePersonsStoreProvider: dagger.internal.Provider<CandidatePersonsSource> =
      dagger.internal.DoubleCheck.provider<CandidatePersonsSource>(SwitchingProvider<CandidatePersonsSource>(this, 5))

  override fun inject(instance: InvitationPersonListActivity) {
    injectInvitationPersonListActivity(instance)
  }

  private fun injectInvitationPersonListActivity(instance: InvitationPersonListActivity): Unit {
    val appComponent = component
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingActivityInjector())

    // The loading use case receives the shared storage through its sink type.
    instance.loadInvitationCandidatePersonsUseCase = InvitationPeriodUseCase(appComponent.dispatcherProvider.get() , AppComponent.invitationApiBuilderOf(appComponent) , personIdsProvider.get() )

    // Fetched for the department title binder's provider, which takes the context without using it.
    appComponent.getAppContext()
    // The adapter nests a row holder, a row binder, a card image loader and a profile icon binder;
    // the loaders and binders are created per injection, while the list presenter and tap listener
    // are the memoized instances.
    instance.invitationPersonListAdapter = InvitationPersonListAdapter(
        adapterPresenterProvider.get(), UserListItemHolder(UserListItemBinder2(presenterProvider.get(), CardImageLoader(appComponent.getAppContext(), appComponent.eightImageLoader()), DepartmentTitleHolderBinder(), AppComponent.createActionLogger(appComponent), ProfileIconBinder(appComponent.eightImageLoader(), appComponent.profileIconCacheFlowSource()))))

    instance.invitationCandidatePersonsStore = candidatePersonsStoreProvider.get()

    instance.checkInvitationPersonUseCase = TogglePersonHandler(appComponent.dispatcherProvider.get() , selectionStateProvider.get() )

    instance.selectedPersonCountStore = InvitationCountSource(selectionStateProvider.get())

    // Select-all takes both stores: the candidate storage for who can be chosen and the selection
    // store for what is chosen.
    instance.checkAllInvitationPersonUseCase = SelectAllPersonsHandler(appComponent.dispatcherProvider.get() , storeProvider.get() , selectionStateProvider.get() )

    instance.allSelectedStore = AllCandidatesSelectedFlow(storeProvider.get(), selectionStateProvider.get())

    // The bulk invitation action builds its own InvitationApi builder instead of using the one
    // passed to the loading use case, and works from the shared selection store.
    instance.bulkInvitationUseCase = SendInvitationsAction(appComponent.dispatcherProvider.get() , ApiBuilder(appComponent.createApiClientBuilder(), InvitationApi::class.java, appComponent.errorHandlerProvider.get()), selectionStateProvider.get())

    instance.actionLogger = AppComponent.createActionLogger(appComponent)
  }

  /**
   * Maps an integer id to the object each memoized field should hold; the owner reference lets one
   * case reach other fields, for example id 2 calls storeProvider and selectionStateProvider.
   */
  public class SwitchingProvider<T>(
    public val owner: InvitationPersonListActivityInjector,
    public val switchId: Int,
  ) : dagger.internal.Provider<T> {
    override fun `get`(): T {
      val injector = owner
      val id = switchId
      when (id) {
        0 -> {
          val invitationModule = injector.module
          val storage = injector.storeProvider.get()
          dagger.internal.Preconditions.checkNotNull(storage)
          return storage as T
        }

        1 -> {
          val invitationModule = injector.module
          // Starts as an empty list inside a BehaviorStore, so before anything is loaded the
          // candidate list is empty.
          return CandidatePersonsStorage(BehaviorStore(emptyList())) as T
        }

        2 -> {
          val invitationModule = injector.module
          return CandidatePersonListStore(injector.storeProvider.get(), injector.selectionStateProvider.get(), injector.component.personProvider.get()) as T
        }

        3 -> {
          val invitationModule = injector.module
          // Selection begins as an empty set, so no person is chosen at first.
          return SelectedPersonsStore(BehaviorStore(emptySet())) as T
        }

        4 -> {
          return injector.module.activity as T
        }

        5 -> {
          val invitationModule = injector.module
          val storage = injector.storeProvider.get()
          dagger.internal.Preconditions.checkNotNull(storage)
          return storage as T
        }

        else -> throw AssertionError(id)
      }
    }
  }
}
