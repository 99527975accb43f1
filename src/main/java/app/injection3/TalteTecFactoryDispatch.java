/*
 * Each create call casts the target to the type its id selects and returns a new injector that
 * receives only the AppComponent, not the target.
 */
package app.injection3;

import app.cardimage.RestartDialogInjector;
import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.main.dialog.RestartAndUpdateDialogFragment;
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity;

/**
 * Serves two targets by id. 0 builds the TalteTecThirdActivity injector; any other id
 * builds the RestartAndUpdateDialogFragment injector.
 */
public final class TalteTecFactoryDispatch implements AndroidInjector.Factory {
    // Selects which injector this factory creates.
    public final int id;

    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        switch (id) {
            case 0:
                {
                    // Under id 0, any target that is not a TalteTecThirdActivity throws
                    // ClassCastException before the injector is built.
                    TalteTecThirdActivity activity = (TalteTecThirdActivity) o;
                    return new TalteTecThirdMembersInjector(this.component);
                }
            default:
                {
                    // Every id other than 0, such as 1 or 42, reaches this branch, so a mistaken
                    // id makes the RestartAndUpdateDialogFragment cast fail.
                    RestartAndUpdateDialogFragment fragment = (RestartAndUpdateDialogFragment) o;
                    return new RestartDialogInjector(this.component);
                }
        }
    }

    public TalteTecFactoryDispatch(AppComponent component, int id) {
        this.id = id;
        this.component = component;
    }
}
