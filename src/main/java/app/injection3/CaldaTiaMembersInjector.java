/*
 * Fills a CaldaTiaFragment's fields on each inject call, building a new CardImageLoader from the
 * app context and image loader and reading the other dependencies from AppComponent's providers
 * and factory methods.
 */
package app.injection3;

import app.cardimage.CardImageLoader;
import dagger.android.AndroidInjector;
import net.dorviria.component.cytatia.CaldaTiaFragment;

/**
 * Injects CaldaTiaFragment straight from the app component, with no activity-level component
 * involved.
 */
public final class CaldaTiaMembersInjector implements AndroidInjector {
    public final AppComponent component;

    @Override
    public final void inject(Object o) {
        CaldaTiaFragment instance = (CaldaTiaFragment) o;
        // DaggerFragment uses this field as its own AndroidInjector; here it is the app-wide
        // dispatching injector, not an activity-scoped one.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.component.createDispatchingActivityInjector());
        instance.cardImageLoader = new CardImageLoader(this.component.getAppContext(), this.component.eightImageLoader());
        instance.activityIntentResolver = this.component.activityIntentResolverProvider.get();
        instance.actionLogger = AppComponent.createActionLogger(this.component);
        instance.airshipUtil = this.component.airshipUtilProvider.get();
    }

    public CaldaTiaMembersInjector(AppComponent component) {
        this.component = component;
    }
}
