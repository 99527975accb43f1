package app.injection3;

import dagger.android.AndroidInjector;

public final class TalteTecFirstActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TalteTecFirstActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Always builds TalteTecInjector with 0; the passed instance is not used.
        return new TalteTecInjector(this.component, 0);
    }
}
