/*
 * Injects the positive reaction dialog fragment from two sources. The activity subcomponent
 * supplies its android injector and the reaction use case, and the app component supplies the
 * action logger.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment;

public final class FenraBexReactionInjector implements AndroidInjector<Object> {

    @Override
    public void inject(Object instance) {
        FenraBexPositiveReactionDialogFragment target =
                (FenraBexPositiveReactionDialogFragment) instance;
        // Set first, from the activity subcomponent rather than from the app component.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(target, holder.buildActivityInjector());

        target.fenraBexReactionUseCase =
                holder.createFenraBexReactionUseCase();

        target.actionLogger = AppComponent.getActionLogger(component);
    }

    public final AppComponent component;

    public final ActivitySubcomponentImpl holder;

    public FenraBexReactionInjector(
            AppComponent component, ActivitySubcomponentImpl holder) {
        this.component = component;
        this.holder = holder;
    }
}
