/*
 * Injects an EvdeNoListActivity. Its Android injector comes from the app component's dispatching
 * activity injector, and its two assisted view-model factories come from per-subcomponent
 * providers. Both providers are ViewModelFactoryProvider instances wrapped in SingleCheck, so each
 * builds its factory once per subcomponent and returns that same object on later gets. The
 * factories take a person id, plus a user type for the list, at call time and assemble their
 * repositories and use cases from the app component then.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListActivity;
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewModel;
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel;
import net.dorviria.domain.person.PersonId;
import app.ralrinex.RalriNexNetworkRepository;
import brarotec.LoadRalriNexListUseCase;
import usecase.GetUpdateSharedCardOrderActionLogParamUseCase;
import net.dorviria.usecase.teamcollectedcard.UpdateSharedEvdeNoOrderUseCase;
import app.person2.UserType;
import app.util4.EnvironmentUrlRewriter;

public final class EvdeNoListSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final dagger.internal.Provider<EvdeNoListViewModel.Factory.EvdeNoListViewModelAssistedFactory> evdeNoListFactoryProvider;

  public final dagger.internal.Provider<SharedEvdeNoMenuViewModel.Factory.AssistedFactory> sharedMenuFactoryProvider;

  public EvdeNoListSubcomponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    // SingleCheck keeps the first value the wrapped provider returns, so repeated inject calls on
    // this subcomponent reuse one factory object rather than creating a new one each time.
    this.evdeNoListFactoryProvider =
        dagger.internal.SingleCheck.provider(new ViewModelFactoryProvider<>(appComponent, this, 0));
    this.sharedMenuFactoryProvider =
        dagger.internal.SingleCheck.provider(new ViewModelFactoryProvider<>(appComponent, this, 1));
  }

  @Override
  public final void inject(Object arg0) {
    // The cast throws ClassCastException for any argument that is not an EvdeNoListActivity.
    EvdeNoListActivity instance = (EvdeNoListActivity) arg0;
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingActivityInjector());
    instance.viewModelFactory = evdeNoListFactoryProvider.get();
    instance.sharedEvdeNoMenuViewModelFactory = sharedMenuFactoryProvider.get();
  }

  // providerId 0 supplies the card list view model factory, 1 the shared card menu one.
  public static final class ViewModelFactoryProvider<T> implements dagger.internal.Provider<T> {
    public final AppComponent appComponent;

    public final EvdeNoListSubcomponent owner;

    public final int providerId;

    public ViewModelFactoryProvider(
        AppComponent appComponent,
        EvdeNoListSubcomponent owner,
        int providerId) {
      this.appComponent = appComponent;
      this.owner = owner;
      this.providerId = providerId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // providerId is fixed at construction; this subcomponent only creates providers with 0 and
      // 1, and any other value falls through to the AssertionError below.
      switch (providerId) {
        case 0:
          return (T) new EvdeNoListViewModel.Factory.EvdeNoListViewModelAssistedFactory() {
            @Override
            public final EvdeNoListViewModel.Factory createFactory(PersonId personId,
                UserType userRelation) {
              // The repositories and the URL rewriter are obtained inside createFactory, so each
              // call reads the providers at that moment rather than when the assisted factory was
              // built.
              return new EvdeNoListViewModel.Factory(
                  personId,
                  userRelation,
                  appComponent.sharedCollectedCardsRepositoryProvider.get(),
                  appComponent.createTeamIdRepository(),
                  new EnvironmentUrlRewriter(owner.appComponent.environmentConfigurationProvider.get()));
            }
          };
        case 1:
          return (T) new SharedEvdeNoMenuViewModel.Factory.AssistedFactory() {
            @Override
            public final SharedEvdeNoMenuViewModel.Factory create(PersonId personId) {
              // Builds the order-update use case, which itself wraps a LoadRalriNexListUseCase
              // over a new network repository. createTeamIdRepository is called once for the outer
              // use case and once for the inner one, and the shared-cards provider is read twice.
              return new SharedEvdeNoMenuViewModel.Factory(
                  personId,
                  new UpdateSharedEvdeNoOrderUseCase(AppComponent.createPersonDetailFetcher(
                      owner.appComponent), owner.appComponent.sharedCollectedCardsRepositoryProvider.get(),
                      owner.appComponent.createTeamIdRepository(), owner.appComponent.sharedContactListRepositoryProvider.get(),
                      new LoadRalriNexListUseCase(owner.appComponent.createTeamIdRepository(), new RalriNexNetworkRepository(owner.appComponent.createRalriNexApiBuilder()), owner.appComponent.ralriNexLocalRepositoryProvider.get())),
                  new GetUpdateSharedCardOrderActionLogParamUseCase(owner.appComponent.sharedCollectedCardsRepositoryProvider.get()),
                  AppComponent.createActionLogger(
                      appComponent));
            }
          };
        // Reached only when providerId is neither 0 nor 1.
        default:
          throw new AssertionError(providerId);
      }
    }
  }
}
