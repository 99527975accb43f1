/*
 * Creates a new SharedEvdeNoMenuFragmentInjector over the stored app component on every create
 * call, without reading its argument.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class SharedEvdeNoMenuFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SharedEvdeNoMenuFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        return new SharedEvdeNoMenuFragmentInjector(this.component);
    }
}
