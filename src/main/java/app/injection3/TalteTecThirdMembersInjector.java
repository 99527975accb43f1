/*
 * Injects a TalteTecThirdActivity purely from AppComponent; nothing comes from an activity-level
 * component, and no argument depends on the activity itself.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity;
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdViewModel;
import app.onboarding.SaveFirstProfileProgressUseCase;
import app.network.profile.ProfileNetworkRepository;
import app.usecase.SaveJobChangeIntentionStatusUseCase;

/**
 * Injects TalteTecThirdActivity with an intent resolver and a view-model factory, both
 * produced on every inject.
 */
public final class TalteTecThirdMembersInjector implements AndroidInjector {
    public final AppComponent component;

    @Override
    public final void inject(Object o) {
        TalteTecThirdActivity activity = (TalteTecThirdActivity) o;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.component.createDispatchingActivityInjector());
        // activityIntentResolverProvider.get() runs on each inject, and the provider decides
        // whether the resolver is shared.
        activity.activityIntentResolver = this.component.activityIntentResolverProvider.get();
        // The factory's arguments are, in order: a SaveFirstProfileProgressUseCase on the executor
        // and createPreferences(), a SaveJobChangeIntentionStatusUseCase with its own
        // ProfileNetworkRepository, createLoadMyCardsUseCase, an action logger and airshipUtil.
        // createActionLogger and airshipUtilProvider.get() are each called twice, once inside the
        // job-change use case and once directly.
        activity.viewModelFactory = new TalteTecThirdViewModel.Factory(new SaveFirstProfileProgressUseCase(this.component.useCaseExecutorProvider.get(), this.component.createPreferences()), new SaveJobChangeIntentionStatusUseCase(this.component.useCaseExecutorProvider.get(), new ProfileNetworkRepository(this.component.createProfileApiBuilder()), this.component.myProfileLocalRepositoryProvider.get(), this.component.dialogStateHolderProvider.get(), AppComponent.createActionLogger(this.component), this.component.airshipUtilProvider.get()),
                AppComponent.createLoadMyCardsUseCase(this.component), AppComponent.createActionLogger(this.component), this.component.airshipUtilProvider.get());
    }

    public TalteTecThirdMembersInjector(AppComponent component) {
        this.component = component;
    }
}
