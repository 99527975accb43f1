/*
 * Creates a new CreateManualProfileCardActivityInjector over the stored app component on every
 * create call, without reading the argument passed in.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class CreateManualProfileCardActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CreateManualProfileCardActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        return new CreateManualProfileCardActivityInjector(this.component);
    }
}
