/*
 * Injects PersonDetailActivity with a view model factory and the intent resolver. One nested
 * provider class serves two bindings by switch id: 1 yields the PersonDetailStore factory and 0
 * the view model assisted factory. The constructor wraps each in SingleCheck, so both are made
 * once per injector. The view model factory reads the store factory through the owner whenever
 * createFactory runs, which ties the two bindings together.
 */
package app.injection3;

import app.card.LoadPersonProfileUseCase;
import app.person.detail.PersonDetailStore;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.person.PersonDetailActivity;
import net.dorviria.component.personDetail.ui.person.PersonDetailViewModel;
import net.dorviria.domain.person.PersonId;

public final class PersonDetailActivityInjector implements AndroidInjector {
    public final dagger.internal.Provider<PersonDetailStore.PersonDetailStoreFactory> assistedFactoryProvider;
    public final AppComponent component;
    public final dagger.internal.Provider<PersonDetailViewModel.AssistedFactory> viewModelFactoryProvider;

    public static final class ViewModelFactoryProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent component;
        public final PersonDetailActivityInjector owner;
        /**
         * Only 0 and 1 are handled; get throws AssertionError carrying any other value.
         */
        public final int switchId;

        public ViewModelFactoryProvider(AppComponent appComponent, PersonDetailActivityInjector personDetailActivityInjector, int switchId) {
            this.component = appComponent;
            this.owner = personDetailActivityInjector;
            this.switchId = switchId;
        }

        @Override // fc.d
        public final T get() {
            int switchId = this.switchId;
            if (switchId == 0) {
                return (T) new PersonDetailViewModel.AssistedFactory() {
                    @Override
                    public final PersonDetailViewModel.Factory createFactory(PersonId personId) {
                        // A new loader is built for each person id, while the store factory passed
                        // on is the single one the owner keeps.
                        LoadPersonProfileUseCase personDetailLoader = new LoadPersonProfileUseCase(ViewModelFactoryProvider.this.owner.component.useCaseExecutorProvider.get(), AppComponent.provideFollowApi(ViewModelFactoryProvider.this.owner.component), AppComponent.personDetailRepository(ViewModelFactoryProvider.this.owner.component));
                        return new PersonDetailViewModel.Factory(personId, personDetailLoader, ViewModelFactoryProvider.this.owner.assistedFactoryProvider.get());
                    }
                };
            }
            if (switchId == 1) {
                return (T) new PersonDetailStore.PersonDetailStoreFactory() {
                    @Override
                    public final PersonDetailStore create(PersonId personId) {
                        // Reads the updater through this provider's own component, the same app
                        // component the owner was given.
                        return new PersonDetailStore(personId, ViewModelFactoryProvider.this.component.personProfileUpdaterProvider.get());
                    }
                };
            }
            throw new AssertionError(switchId);
        }
    }

    public PersonDetailActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
        // Both providers are lazy, so the order of these two lines does not matter: the view model
        // factory reads assistedFactoryProvider only when createFactory is called, after
        // construction ends.
        this.assistedFactoryProvider = dagger.internal.SingleCheck.provider(new ViewModelFactoryProvider(appComponent, this, 1));
        this.viewModelFactoryProvider = dagger.internal.SingleCheck.provider(new ViewModelFactoryProvider(appComponent, this, 0));
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        PersonDetailActivity personDetailActivity = (PersonDetailActivity) obj;
        AppComponent appComponent = this.component;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(personDetailActivity, appComponent.createDispatchingActivityInjector());
        personDetailActivity.personDetailViewModelFactory = this.viewModelFactoryProvider.get();
        personDetailActivity.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
    }
}
