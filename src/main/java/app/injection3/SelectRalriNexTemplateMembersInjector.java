/*
 * Gives a SelectRalriNexTemplateActivity its dispatching injector and a ViewModelFactoryCreator,
 * which SingleCheck makes lazily once per injector. When the activity later calls createFactory
 * with a PersonId, the creator assembles a person mapper, a network-backed templates use case and
 * local repositories from the app component. It returns a view model Factory bound to that id.
 */
package app.injection3;

import app.actionlog2.ActionLogger;
import app.api.ApiBuilder;
import app.api.RalriNexService;
import dagger.android.AndroidInjector;
import app.util4.EnvironmentUrlRewriter;
import app.local.tag.PersonLocalRepository;
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity;
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateViewModel;
import net.dorviria.domain.person.PersonId;
import welrovio.RalriNexLocalRepository;
import seltavo.TargetPersonMapper;
import app.ralrinex.RalriNexNetworkRepository;
import brarotec.LoadRalriNexTemplatesUseCase;
import app.team.repository.EightTeamTeamIdRepositoryImpl;

public final class SelectRalriNexTemplateMembersInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * SingleCheck keeps the first creator it returns, so every inject on this injector hands out
     * the same creator instance.
     */
    public final dagger.internal.Provider<SelectRalriNexTemplateViewModel.Factory.ViewModelFactoryCreator> factoryProvider;

    public SelectRalriNexTemplateMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
        // The provider gets both appComponent and this. They lead to the same component object,
        // because the component field is assigned on the line above.
        this.factoryProvider = dagger.internal.SingleCheck.provider(new RalriNexTemplateFactoryProvider<>(appComponent, this));
    }

    @Override
    public final void inject(Object obj) {
        SelectRalriNexTemplateActivity selectRalriNexTemplateActivity = (SelectRalriNexTemplateActivity) obj;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(selectRalriNexTemplateActivity, this.component.createDispatchingActivityInjector());
        // The creator is stored without being called. No repository or use case is built until the
        // activity calls createFactory.
        selectRalriNexTemplateActivity.factoryCreator = this.factoryProvider.get();
    }

    public static final class RalriNexTemplateFactoryProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent component;
        public final SelectRalriNexTemplateMembersInjector injector;

        public RalriNexTemplateFactoryProvider(AppComponent component, SelectRalriNexTemplateMembersInjector injector) {
            this.component = component;
            this.injector = injector;
        }

        @Override
        public final T get() {
            return (T) new SelectRalriNexTemplateViewModel.Factory.ViewModelFactoryCreator() {
                @Override
                public final SelectRalriNexTemplateViewModel.Factory createFactory(PersonId id) {
                    RalriNexTemplateFactoryProvider<T> provider = RalriNexTemplateFactoryProvider.this;
                    // ralriNexLocalRepository and the action logger are read through the
                    // provider's own component field, and the rest through the injector's. Both
                    // fields refer to the same AppComponent.
                    RalriNexLocalRepository ralriNexLocalRepository = provider.component.ralriNexLocalRepository.get();
                    SelectRalriNexTemplateMembersInjector membersInjector = provider.injector;
                    AppComponent injectorComponent = membersInjector.component;
                    EightTeamTeamIdRepositoryImpl eightTeamIdRepository = injectorComponent.eightTeamIdRepository();
                    EnvironmentUrlRewriter environmentUrlRewriter = injectorComponent.environmentUrlRewriter();
                    // TargetPersonMapper is built from the URL rewriter and a team id repository.
                    TargetPersonMapper targetPersonMapper = new TargetPersonMapper(environmentUrlRewriter, eightTeamIdRepository);
                    AppComponent injectorComponent2 = membersInjector.component;
                    ApiBuilder<RalriNexService> ralriNexApiBuilder = injectorComponent2.ralriNexApiBuilder();
                    // The network repository wraps the RalriNex API builder and is handed to the
                    // templates use case below.
                    RalriNexNetworkRepository ralriNexNetworkRepository = new RalriNexNetworkRepository(ralriNexApiBuilder);
                    PersonLocalRepository personLocalRepository = injectorComponent2.personLocalRepository.get();
                    EightTeamTeamIdRepositoryImpl eightTeamIdRepository2 = injectorComponent2.eightTeamIdRepository();
                    // The templates use case gets its team id repository from a second
                    // eightTeamIdRepository() call rather than reusing the mapper's.
                    LoadRalriNexTemplatesUseCase loadRalriNexTemplatesUseCase = new LoadRalriNexTemplatesUseCase(eightTeamIdRepository2, ralriNexNetworkRepository, ralriNexLocalRepository);
                    ActionLogger actionLogger = AppComponent.actionLoggerOf(provider.component);
                    // The PersonId passed to createFactory is forwarded unchanged as the Factory's
                    // first argument. Each call builds a new TargetPersonMapper,
                    // RalriNexNetworkRepository and LoadRalriNexTemplatesUseCase.
                    return new SelectRalriNexTemplateViewModel.Factory(id, personLocalRepository, targetPersonMapper, loadRalriNexTemplatesUseCase, actionLogger);
                }
            };
        }
    }
}
