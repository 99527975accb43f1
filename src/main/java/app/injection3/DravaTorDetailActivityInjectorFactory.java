/*
 * Creates a new DravaTorDetailActivityInjector over the stored app component on every create call;
 * the argument passed in is not read.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class DravaTorDetailActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DravaTorDetailActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        return new DravaTorDetailActivityInjector(this.component);
    }
}
