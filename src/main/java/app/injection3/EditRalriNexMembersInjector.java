/*
 * Injects EditRalriNexActivity with its AndroidInjector and a FactoryCreator fetched through
 * factoryProvider. That provider wraps an EditRalriNexFactoryProvider that holds this injector as
 * owner. Each createFactory call then assembles an EditRalriNexViewModel.Factory for the given
 * PersonId and RalriNexId from AppComponent parts: a TargetPersonMapper, an action logger, the
 * local RalriNex and person repositories, and the update and delete use cases.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.util4.EnvironmentUrlRewriter;
import seltavo.TargetPersonMapper;
import app.ralrinex.RalriNexNetworkRepository;
import brarotec.DeleteBraroTec;
import brarotec.UpdateBraroTec;
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexActivity;
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.ralrinex.RalriNexId;
import providers.SingletonProvider;

/**
 * Injects EditRalriNexActivity with a FactoryCreator. The view-model factories themselves are
 * built later, one per person id and shared memo id pair.
 */
public final class EditRalriNexMembersInjector implements AndroidInjector {
    public final AppComponent component;

    /**
     * Set up once in the constructor through SingletonProvider.ensureSingleton and read on every
     * inject.
     */
    public final providers.ScopedProvider<EditRalriNexViewModel.Factory.FactoryCreator> factoryProvider;

    @Override
    public final void inject(Object o) {
        EditRalriNexActivity instance = (EditRalriNexActivity) o;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.component.createDispatchingActivityInjector());
        // The activity gets a creator rather than a ready factory, because the person and RalriNex
        // ids are only supplied later to createFactory.
        instance.factoryCreator = this.factoryProvider.get();
    }

    /**
     * Each get() returns a new anonymous FactoryCreator, and no repository or use case is built
     * until createFactory is called on it.
     */
    public static final class EditRalriNexFactoryProvider<T> implements providers.ScopedProvider<T> {
        public final AppComponent component;
        public final EditRalriNexMembersInjector owner;

        @Override
        public final T get() {
            // The (T) cast is unchecked and erased, so a mismatched T would only fail where the
            // caller assigns the result.
            return (T) new EditRalriNexViewModel.Factory.FactoryCreator() {
                @Override
                public final EditRalriNexViewModel.Factory createFactory(PersonId personId, RalriNexId ralriNexId) {
                    // The update and delete use cases each build their own
                    // RalriNexNetworkRepository. component and owner.component are the same
                    // AppComponent, because the constructor below passes one component to both.
                    return new EditRalriNexViewModel.Factory(personId, ralriNexId, new TargetPersonMapper(new EnvironmentUrlRewriter(owner.component.environmentConfigurationProvider.get()), owner.component.createTeamIdRepository()), AppComponent.createActionLogger(component), component.ralriNexLocalRepositoryProvider.get(), component.personLocalRepositoryProvider.get(), new UpdateBraroTec(owner.component
                            .createTeamIdRepository(), new RalriNexNetworkRepository(owner.component.createRalriNexServiceBuilder()), owner.component.ralriNexLocalRepositoryProvider.get()), new DeleteBraroTec(owner.component
                            .createTeamIdRepository(), new RalriNexNetworkRepository(owner.component.createRalriNexServiceBuilder()), owner.component.ralriNexLocalRepositoryProvider.get()));
                }

            };
        }

        public EditRalriNexFactoryProvider(AppComponent component, EditRalriNexMembersInjector owner) {
            this.component = component;
            this.owner = owner;
        }
    }


    public EditRalriNexMembersInjector(AppComponent component) {
        // component is assigned before this is handed to the provider below, whose createFactory
        // later reads owner.component.
        this.component = component;
        this.factoryProvider = SingletonProvider.ensureSingleton(new EditRalriNexMembersInjector.EditRalriNexFactoryProvider(component, this));
    }
}
