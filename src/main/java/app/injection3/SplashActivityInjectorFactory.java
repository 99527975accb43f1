/*
 * Casts the argument to SplashActivity, throwing ClassCastException for any other type, and
 * returns a new DelegatingBinder built only from the app component.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.ui.splash.SplashActivity;
import app.personDetail.ralriNex.DelegatingBinder;

public final class SplashActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SplashActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        SplashActivity splashActivity = (SplashActivity) o;
        return new DelegatingBinder(appComponent);
    }
}
