/*
 * Injects the scale image activity with its android injector and an image loader, both from the
 * app component, through the activity's static setters.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import net.dorviria.ui.editCard.ScaleImageActivity;
import net.dorviria.ui.editCard.ScaleImageActivityInjector;

public final class ScaleImageInjector implements AndroidInjector<Object> {

    @Override
    public void inject(Object instance) {
        ScaleImageActivity target = (ScaleImageActivity) instance;
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target,
                component.createDispatchingActivityInjector());

        // Runs after the android injector is set, and fetches the loader from the app component on
        // each inject.
        ScaleImageActivityInjector.setEightImageLoader(target,
                component.eightImageLoader());
    }

    public final AppComponent component;

    public ScaleImageInjector(AppComponent component) {
        this.component = component;
    }
}
