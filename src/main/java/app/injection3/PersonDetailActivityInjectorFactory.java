/*
 * Creates a new PersonDetailActivityInjector over the stored app component on every create call,
 * without reading its argument.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class PersonDetailActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PersonDetailActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        return new PersonDetailActivityInjector(this.component);
    }
}
