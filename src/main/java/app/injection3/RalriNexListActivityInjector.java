/*
 * Supplies RalriNexListActivity with a creator that defers building its view model factory until
 * the activity passes the person and the collected-memo flag. The injector keeps the component,
 * caches one creator through a SingleCheck provider and hands that creator to each activity it
 * injects. Each createFactory call then builds a new loading use case, network repository and
 * person mapper over the component's repositories.
 */
package app.injection3;

import app.api.ApiBuilder;
import app.api.RalriNexService;
import app.ralrinex.RalriNexNetworkRepository;
import app.team.repository.EightTeamTeamIdRepositoryImpl;
import brarotec.LoadRalriNexListUseCase;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListActivity;
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListViewModel;
import net.dorviria.domain.person.PersonId;
import seltavo.TargetPersonMapper;
import welrovio.RalriNexLocalRepository;

/**
 * Injects the shared-memo list's factory creator. The activity gives the person and whether the
 * collected cards' memos are included; the creator then builds the view model factory with new
 * use cases over the component's repositories.
 */
public final class RalriNexListActivityInjector implements AndroidInjector {
    public final AppComponent component;
    public final dagger.internal.Provider<RalriNexListViewModel.Factory.FactoryCreator> factoryCreatorProvider;

    public RalriNexListActivityInjector(AppComponent component) {
        this.component = component;
        // SingleCheck caches the first creator returned, so repeated inject calls on this injector
        // share one creator.
        this.factoryCreatorProvider = dagger.internal.SingleCheck.provider(new FactoryCreatorProvider<>(this));
    }

    @Override
    public final void inject(Object obj) {
        // The cast throws ClassCastException for any object that is not a RalriNexListActivity.
        RalriNexListActivity activity = (RalriNexListActivity) obj;
        // Gives the activity the component's dispatching injector so its own fragments can be
        // injected.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.component.createDispatchingActivityInjector());
        activity.factoryCreator = this.factoryCreatorProvider.get();
    }

    public static final class FactoryCreatorProvider<T> implements dagger.internal.Provider<T> {
        public final RalriNexListActivityInjector injector;

        public FactoryCreatorProvider(RalriNexListActivityInjector injector) {
            this.injector = injector;
        }

        /**
         * The unchecked cast is needed because the provider is generic in T while get only returns
         * a FactoryCreator; T must be declared as that type.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new RalriNexListViewModel.Factory.FactoryCreator() {
                @Override
                public final RalriNexListViewModel.Factory createFactory(PersonId personId, boolean includeCollectedSub) {
                    // Reached through the outer provider's injector, so repositories are fetched
                    // from the component at each createFactory call.
                    AppComponent component = FactoryCreatorProvider.this.injector.component;
                    RalriNexLocalRepository ralriNexLocalRepository = component.ralriNexLocalRepository.get();
                    EightTeamTeamIdRepositoryImpl teamIdRepository = component.eightTeamIdRepository();
                    ApiBuilder<RalriNexService> ralriNexApiBuilder = component.ralriNexApiBuilder();
                    // One team id repository serves both the use case and the mapper, and the
                    // local repository is shared between the use case and the factory.
                    LoadRalriNexListUseCase loadRalriNexListUseCase = new LoadRalriNexListUseCase(teamIdRepository, new RalriNexNetworkRepository(ralriNexApiBuilder), ralriNexLocalRepository);
                    TargetPersonMapper targetPersonMapper = new TargetPersonMapper(component.environmentUrlRewriter(), teamIdRepository);
                    return new RalriNexListViewModel.Factory(personId, includeCollectedSub, loadRalriNexListUseCase, ralriNexLocalRepository, component.personLocalRepository.get(), targetPersonMapper, AppComponent.actionLogger(component));
                }
            };
        }
    }
}
