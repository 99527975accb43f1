/*
 * Fills the birthday and gender edit activity's fields from the app component. The activity's
 * android injector is set first, then the repository and preferences, two update use cases, and
 * the dispatcher, logger and intent resolver.
 */
package app.injection3;

import cards.GenderUpdater;
import app.card.BirthdayUpdateUseCase;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity;

public final class EditBirthdayAndGenderInjector implements AndroidInjector<Object> {

    @Override
    public void inject(Object instance) {
        // The cast fails with ClassCastException if any other type is passed.
        EditBirthdayAndGenderActivity target = (EditBirthdayAndGenderActivity) instance;
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target,
                component.createDispatchingActivityInjector());

        target.meInfoRepository = component.getMeInfoRepository();
        target.sharedPreferences = component.getSharedPreference();

        // Both use cases are built fresh on every inject. Each takes its own dispatcher from the
        // provider, along with the API provider and the person repository.
        target.updateGenderUseCase = new GenderUpdater(component.dispatcherProvider.get(),
                component.getApiProvider(), AppComponent.getMyPersonRepository(component));

        target.updateBirthdayUseCase = new BirthdayUpdateUseCase(
                component.dispatcherProvider.get(),
                component.getApiProvider(), AppComponent.getMyPersonRepository(component));

        // The activity's dispatcher is fetched separately; whether it is the same instance the use
        // cases got depends on the provider.
        target.useCaseDispatcher = component.dispatcherProvider.get();
        target.actionLogger = AppComponent.getActionLogger(component);
        target.activityIntentResolver = component.activityIntentResolverProvider.get();
    }

    public final AppComponent component;

    public EditBirthdayAndGenderInjector(AppComponent component) {
        this.component = component;
    }
}
