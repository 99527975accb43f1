/*
 * Injects a JobChangeIntentionUpdateDialogFragment with the app-wide AndroidInjector, an action
 * logger and a JobChangeIntentionUpdateViewModel.Factory assembled on every inject. The factory
 * takes five arguments in this order: a MyProfileReader, a SaveJobChangeIntentionStatusUseCase, a
 * JobChangeIntentionStore, a ReloadMyProfileUseCase and an action logger. All of them are wired
 * from AppComponent.
 */
package app.injection3;

import app.api.ApiBuilder;
import app.api.HintsApi;
import career.settings.CareerIntentionSender;
import dialogstate.JobChangeIntentionStore;
import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateDialogFragment;
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateViewModel;
import profile.MyProfileReader;
import app.network.profile.ProfileNetworkRepository;
import app.usecase.ReloadMyProfileUseCase;
import app.usecase.SaveJobChangeIntentionStatusUseCase;

public final class JobChangeIntentionUpdateMembersInjector implements AndroidInjector {
    public final AppComponent component;

    @Override
    public final void inject(Object o) {
        JobChangeIntentionUpdateDialogFragment instance = (JobChangeIntentionUpdateDialogFragment) o;
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, this.component.createDispatchingActivityInjector());

        // Two ProfileNetworkRepository objects are built, each from its own
        // createProfileApiBuilder call. myProfileLocalRepositoryProvider.get() is called three
        // times, and that provider decides whether those calls share one repository.
        instance.viewModelFactory = new JobChangeIntentionUpdateViewModel.Factory(new MyProfileReader(this.component.myProfileLocalRepositoryProvider.get()),
                new SaveJobChangeIntentionStatusUseCase(this.component.useCaseExecutorProvider.get(), new ProfileNetworkRepository(this.component.createProfileApiBuilder()), this.component.myProfileLocalRepositoryProvider.get(), this.component.dialogStateHolderProvider.get(), AppComponent.createActionLogger(this.component), this.component.airshipUtilProvider.get()),
                new JobChangeIntentionStore(this.component.useCaseExecutorProvider.get(), new CareerIntentionSender(new ApiBuilder<>(this.component.createApiClientBuilder(), HintsApi.class, this.component.errorHandlerProvider.get())), this.component.dialogStateHolderProvider.get()),
                new ReloadMyProfileUseCase(this.component.myProfileLocalRepositoryProvider.get(), new ProfileNetworkRepository(this.component.createProfileApiBuilder())),
                AppComponent.createActionLogger(this.component));
        // This is a third createActionLogger call, separate from the two inside the factory
        // arguments above, so the fragment's logger is its own call result.
        instance.actionLogger = AppComponent.createActionLogger(this.component);
    }

    public JobChangeIntentionUpdateMembersInjector(AppComponent component) {
        this.component = component;
    }
}
