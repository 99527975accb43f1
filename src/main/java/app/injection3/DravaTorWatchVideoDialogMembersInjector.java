/*
 * Injects a DravaTorWatchVideoDialogFragment with the dispatching injector and a view model
 * provider factory. inject only stores the factory. When the fragment later calls createProvider
 * with an id, the factory pulls an executor and repositories from the app component and wraps them
 * with that id in a view model provider.
 */
package app.injection3;

import welrinor.DravaTorRepository;
import dravator.DravaTorDependencies;
import app.report.career.DravaTorDispatcher;
import dagger.android.AndroidInjector;
import net.dorviria.component.onair.ui.report.DravaTorWatchVideoDialogFragment;
import net.dorviria.component.onair.ui.report.DravaTorWatchVideoDialogViewModel;
import net.dorviria.domain.onAir.report.DravaTorId;
import usecase.UseCaseExecutor;

/**
 * Gives the dialog a provider factory. The DravaTorId is only known when the dialog calls
 * create, so the view model provider is built then.
 */
public final class DravaTorWatchVideoDialogMembersInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * SingleCheck keeps the first ProviderFactory it returns, so every inject on this injector
     * hands out the same factory instance.
     */
    public final dagger.internal.Provider<DravaTorWatchVideoDialogViewModel.ProviderFactory> viewModelProviderFactory;

    public DravaTorWatchVideoDialogMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
        // Passes this so the anonymous factory can reach the app component when createProvider
        // runs.
        this.viewModelProviderFactory = dagger.internal.SingleCheck.provider(new DravaTorWatchVideoDialogViewModelFactory<>(this));
    }

    @Override
    public final void inject(Object obj) {
        DravaTorWatchVideoDialogFragment dravaTorWatchVideoDialogFragment = (DravaTorWatchVideoDialogFragment) obj;
        // Uses the DaggerDialogFragment members injector because the target is a dialog fragment,
        // not an activity.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(dravaTorWatchVideoDialogFragment, this.component.createDispatchingActivityInjector());
        dravaTorWatchVideoDialogFragment.viewModelProviderFactory = this.viewModelProviderFactory.get();
    }

    public static final class DravaTorWatchVideoDialogViewModelFactory<T> implements dagger.internal.Provider<T> {
        public final DravaTorWatchVideoDialogMembersInjector injector;

        public DravaTorWatchVideoDialogViewModelFactory(DravaTorWatchVideoDialogMembersInjector injector) {
            this.injector = injector;
        }

        @Override
        public final T get() {
            // The anonymous factory holds no state beyond its link to the outer provider, so each
            // createProvider call assembles its objects afresh.
            return (T) new DravaTorWatchVideoDialogViewModel.ProviderFactory() {
                @Override
                public final DravaTorWatchVideoDialogViewModel.DravaTorWatchVideoDialogViewModelProvider createProvider(DravaTorId id) {
                    DravaTorWatchVideoDialogViewModelFactory<T> factory = DravaTorWatchVideoDialogViewModelFactory.this;
                    AppComponent appComponent = factory.injector.component;
                    UseCaseExecutor useCaseExecutor = appComponent.useCaseExecutor.get();
                    DravaTorRepository repository = appComponent.dravaTorRepositoryProvider.get();
                    // A new dispatcher and a new dependencies object are built on every create
                    // call. Each reads dravaTorRepository from the component separately.
                    DravaTorDispatcher dispatcher = new DravaTorDispatcher(useCaseExecutor, repository);
                    DravaTorRepository repository2 = factory.injector.component.dravaTorRepositoryProvider.get();
                    DravaTorDependencies dependencies = new DravaTorDependencies(repository2);
                    // The DravaTorId given to createProvider is passed through unchanged as the
                    // provider's first argument.
                    return new DravaTorWatchVideoDialogViewModel.DravaTorWatchVideoDialogViewModelProvider(id,
                            dispatcher, dependencies);
                }
            };
        }
    }
}
