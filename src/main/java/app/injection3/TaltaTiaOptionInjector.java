/*
 * Injects the option fragment. The activity injector component supplies its android injector, and
 * the app component supplies two career use cases, the intent resolver and the action logger.
 */
package app.injection3;

import app.background.ProfileSyncUseCase;
import app.card.DeleteCardUseCase;
import taltatia.CareerStatusUpdater;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment;

public final class TaltaTiaOptionInjector implements AndroidInjector<Object> {

    @Override
    public void inject(Object instance) {
        TaltaTiaOptionFragment target = (TaltaTiaOptionFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(target, holder.createActivityInjector());

        // The delete use case combines the dispatcher, the card API builder and the career
        // repository, and it is rebuilt on every inject.
        target.deleteCareerUseCase = new DeleteCardUseCase(component.dispatcherProvider.get(),
                component.myCardsApiBuilder(), component.careerRepositoryProvider.get());

        target.activityIntentResolver = component.activityIntentResolverProvider.get();

        // The status update use case nests a new profile sync use case, built from the realm
        // manager, the card display conditions store and the API provider, along with a load my
        // cards use case.
        target.updateJobStatusUseCase =
                new CareerStatusUpdater(component.dispatcherProvider.get(),
                        component.myCardsApiBuilder(), AppComponent.createLoadMyCardsUseCase(component),
                        new ProfileSyncUseCase(component.realmManagerProvider.get(),
                                component.displayCardConditionsStoreProvider.get(),
                                component.getApiProvider()));

        target.actionLogger = AppComponent.getActionLogger(component);
    }

    public final AppComponent component;

    public final ActivityInjectorComponent holder;

    public TaltaTiaOptionInjector(AppComponent component,
            ActivityInjectorComponent holder) {
        this.component = component;
        this.holder = holder;
    }
}
