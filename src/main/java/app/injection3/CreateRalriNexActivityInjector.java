/*
 * Sets two things on CreateRalriNexActivity: its android injector and factoryCreator. The lambda
 * captures the component itself, so each later call reads the providers again. Each call also
 * creates a new RalriNexNetworkRepository, CreateBraroTec and TargetPersonMapper.
 */
package app.injection3;

import app.ralrinex.RalriNexNetworkRepository;
import app.util4.EnvironmentUrlRewriter;
import brarotec.CreateBraroTec;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexActivity;
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexViewModel;
import seltavo.TargetPersonMapper;

/**
 * Injects CreateRalriNexActivity with a FactoryCreator, as EditRalriNexMembersInjector does for the
 * edit screen: each view-model factory is built when the activity asks for it, for one person id
 * and template id pair.
 */
public final class CreateRalriNexActivityInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public CreateRalriNexActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // inject accepts any Object. An instance that is not a CreateRalriNexActivity fails here
        // with ClassCastException before anything is set.
        CreateRalriNexActivity instance = (CreateRalriNexActivity) o;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector());
        // Inside one call, ralriNexLocalRepositoryProvider is read twice: once for CreateBraroTec
        // and once for the factory. Whether both get the same repository depends on that provider.
        // createTeamIdRepository() is likewise called twice, once for CreateBraroTec and once for
        // the mapper.
        instance.factoryCreator = (personId, ralriNexTemplateId) -> new CreateRalriNexViewModel.Factory(personId, ralriNexTemplateId,
                new CreateBraroTec(component.createTeamIdRepository(),
                        new RalriNexNetworkRepository(component.createRalriNexServiceBuilder()),
                        component.ralriNexLocalRepositoryProvider.get()),
                component.ralriNexLocalRepositoryProvider.get(),
                component.personLocalRepositoryProvider.get(),
                new TargetPersonMapper(new EnvironmentUrlRewriter(component.environmentConfigurationProvider.get()), component.createTeamIdRepository()),
                AppComponent.createActionLogger(component));
    }
}
