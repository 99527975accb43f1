/*
 * Injects SharedEvdeNoMenuFragment with the app's dispatching injector and a view model assisted
 * factory. The constructor wraps a FactoryProvider in SingleCheck, so one assisted factory is
 * shared by every fragment this injector fills. That factory's create turns a PersonId into a
 * SharedEvdeNoMenuViewModel.Factory. The nested provider keeps both the app component and the
 * owning injector.
 */
package app.injection3;

import app.ralrinex.RalriNexNetworkRepository;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuFragment;
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel;
import net.dorviria.domain.person.PersonId;
import brarotec.LoadRalriNexListUseCase;
import usecase.GetUpdateSharedCardOrderActionLogParamUseCase;
import net.dorviria.usecase.teamcollectedcard.UpdateSharedEvdeNoOrderUseCase;

public final class SharedEvdeNoMenuFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Built by the SingleCheck wrapper on its first get, then reused for every later inject.
     */
    public final dagger.internal.Provider<SharedEvdeNoMenuViewModel.Factory.AssistedFactory> viewModelFactoryProvider;

    /**
     * Provider behind viewModelFactoryProvider; get returns a new anonymous assisted factory on
     * every call, and only the SingleCheck wrapper keeps one.
     */
    public static final class FactoryProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent component;
        public final SharedEvdeNoMenuFragmentInjector owner;

        public FactoryProvider(AppComponent appComponent, SharedEvdeNoMenuFragmentInjector sharedEvdeNoMenuFragmentInjector) {
            this.component = appComponent;
            this.owner = sharedEvdeNoMenuFragmentInjector;
        }

        @Override // fc.d
        public final T get() {
            return (T) new SharedEvdeNoMenuViewModel.Factory.AssistedFactory() {
                @Override
                public final SharedEvdeNoMenuViewModel.Factory create(PersonId personId) {
                    // Every create call builds a whole new use case graph for the given person id.
                    // sharedCollectedCardsRepositoryProvider and ralriNexStore() are each called
                    // more than once, once for each use case that needs them. The action logger
                    // comes from this provider's component, which is the same app component the
                    // owner holds.
                    return new SharedEvdeNoMenuViewModel.Factory(personId, new UpdateSharedEvdeNoOrderUseCase(AppComponent.personDetailFetcherOf(FactoryProvider.this.owner.component), FactoryProvider.this.owner.component.sharedCollectedCardsRepositoryProvider.get(), FactoryProvider.this.owner.component.ralriNexStore(), AppComponent.sharedContactListRepository(FactoryProvider.this.owner.component), new LoadRalriNexListUseCase(FactoryProvider.this.owner.component.ralriNexStore(), new RalriNexNetworkRepository(FactoryProvider.this.owner.component.ralriNexApi()), FactoryProvider.this.owner.component.ralriNexRepositoryProvider.get())), new GetUpdateSharedCardOrderActionLogParamUseCase(FactoryProvider.this.owner.component.sharedCollectedCardsRepositoryProvider.get()), AppComponent.actionLogger(FactoryProvider.this.component));
                }
            };
        }
    }

    public SharedEvdeNoMenuFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
        // this is passed before the constructor ends, but the provider reads owner.component only
        // inside create, after construction has finished.
        this.viewModelFactoryProvider = dagger.internal.SingleCheck.provider(new FactoryProvider(appComponent, this));
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        SharedEvdeNoMenuFragment sharedEvdeNoMenuFragment = (SharedEvdeNoMenuFragment) obj;
        // The fragment's injector is taken straight from the app component's dispatching activity
        // injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(sharedEvdeNoMenuFragment, this.component.createDispatchingActivityInjector());
        // Every fragment gets the same cached assisted factory; per-person objects are built only
        // by its create method.
        sharedEvdeNoMenuFragment.viewModelFactory = this.viewModelFactoryProvider.get();
    }
}
