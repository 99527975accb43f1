/*
 * Fills NikkeiShareAppealFragment's injector, intent resolver and action logger from the app
 * component.
 */
package app.injectors;

import app.injection3.AppComponent;
import dagger.android.AndroidInjector;
import net.dorviria.ui.nikkei.NikkeiShareAppealFragment;

/**
 * Injects NikkeiShareAppealFragment from the app component.
 */
public final class NikkeiShareAppealInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public NikkeiShareAppealInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Any Object is accepted, so an instance of another class fails here with
        // ClassCastException before any field is set.
        NikkeiShareAppealFragment fragment = (NikkeiShareAppealFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        fragment.setActivityIntentResolver(component.activityIntentResolverProvider.get());
        fragment.setActionLogger(AppComponent.actionLogger(component));
    }
}
