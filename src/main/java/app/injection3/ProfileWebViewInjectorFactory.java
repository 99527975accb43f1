/*
 * Dagger Android factory whose create ignores its argument and returns a new
 * ProfileWebViewActivityInjector holding the app component this factory was built with.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import profilewebview.ProfileWebViewActivityInjector;

public final class ProfileWebViewInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProfileWebViewInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new ProfileWebViewActivityInjector(this.component);
    }
}
