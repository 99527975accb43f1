/*
 * Injects a ProfileMainCardMenuFragment with its Dagger Android injector and an assisted factory
 * for its view model. The factory comes from a provider wrapped by
 * SingletonProvider.ensureSingleton in the constructor; its get returns an AssistedFactory whose
 * createFactory assembles, per call, the view model Factory for the given person ids and card kind
 * together with the use cases it needs from app component repositories.
 */
package app.injection3;

import collected.cards.SharedCollectedCardsRepository;
import app.person.SharedContactListRepository;
import dagger.android.AndroidInjector;
import usecase.GetUpdateSharedCardOrderActionLogParamUseCase;
import net.dorviria.usecase.teamcollectedcard.UpdateSharedEvdeNoOrderUseCase;
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuFragment;
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewModel;
import net.dorviria.domain.person.PersonId;
import app.network.teamcollected.PersonDetailFetcher;
import providers.ScopedProvider;
import providers.SingletonProvider;
import brarotec.LoadRalriNexListUseCase;
import app.ralrinex.RalriNexNetworkRepository;
import app.team.repository.EightTeamTeamIdRepositoryImpl;

public final class ProfileMainCardMenuInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Set once in the constructor; inject asks this provider for the assisted factory it hands to
     * the fragment.
     */
    public final ScopedProvider<ProfileMainCardMenuViewModel.Factory.AssistedFactory> viewModelFactoryProvider;

    public static final class ProfileMainCardMenuViewModelProvider<T> implements ScopedProvider<T> {
        public final AppComponent component;
        public final ProfileMainCardMenuInjector parentInjector;

        public ProfileMainCardMenuViewModelProvider(AppComponent component, ProfileMainCardMenuInjector parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public final T get() {
            // Each get returns a new anonymous AssistedFactory; nothing is built until
            // createFactory is called with the fragment's runtime values.
            return (T) new ProfileMainCardMenuViewModel.Factory.AssistedFactory() {
                @Override
                public final ProfileMainCardMenuViewModel.Factory createFactory(PersonId personId, PersonId myPersonId, ProfileMainCardMenuFragment.Companion.CardKind cardKind) {
                    // parentInjector.component and this provider's own component are the same
                    // object, since the constructor passes its component together with itself.
                    AppComponent parentComponent = ProfileMainCardMenuViewModelProvider.this.parentInjector.component;
                    PersonDetailFetcher personDetailFetcher = AppComponent.personDetailFetcherOf(parentComponent);
                    SharedCollectedCardsRepository collectedCardsRepository = parentComponent.sharedCollectedCardsRepositoryProvider.get();
                    EightTeamTeamIdRepositoryImpl teamIdRepository = parentComponent.teamIdRepository();
                    SharedContactListRepository sharedContactListRepository = parentComponent.sharedContactListRepository.get();
                    // teamIdRepository is called a second time for the LoadRalriNexListUseCase, so
                    // that loader and UpdateSharedEvdeNoOrderUseCase each get the result of their
                    // own call.
                    EightTeamTeamIdRepositoryImpl ralriNexTeamIdRepository = parentComponent.teamIdRepository();
                    // Factory arguments in order: person id, own person id, card kind, the order
                    // update use case wrapping a RalriNex list loader over a new network
                    // repository and the local repository, the action log parameter use case, and
                    // the action logger.
                    return new ProfileMainCardMenuViewModel.Factory(personId, myPersonId, cardKind, new UpdateSharedEvdeNoOrderUseCase(personDetailFetcher, collectedCardsRepository, teamIdRepository, sharedContactListRepository, new LoadRalriNexListUseCase(ralriNexTeamIdRepository, new RalriNexNetworkRepository(parentComponent.ralriNexApiBuilder()), parentComponent.ralriNexLocalRepository.get())), new GetUpdateSharedCardOrderActionLogParamUseCase(ProfileMainCardMenuViewModelProvider.this.parentInjector.component.sharedCollectedCardsRepositoryProvider.get()), AppComponent.actionLoggerOf(ProfileMainCardMenuViewModelProvider.this.component));
                }
            };
        }
    }

    public ProfileMainCardMenuInjector(AppComponent component) {
        this.component = component;
        // Passes this so the provider can reach the component later; this.component is assigned on
        // the line before, so it is already set.
        this.viewModelFactoryProvider = SingletonProvider.ensureSingleton(new ProfileMainCardMenuViewModelProvider<>(component, this));
    }

    @Override
    public final void inject(Object obj) {
        ProfileMainCardMenuFragment profileMainCardMenuFragment = (ProfileMainCardMenuFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(profileMainCardMenuFragment, this.component.createDispatchingActivityInjector());
        profileMainCardMenuFragment.viewModelFactory = this.viewModelFactoryProvider.get();
    }
}
