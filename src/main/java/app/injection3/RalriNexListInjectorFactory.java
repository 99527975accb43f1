/*
 * Dagger Android factory whose create ignores its argument and returns a new
 * RalriNexListActivityInjector for the stored app component.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class RalriNexListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RalriNexListInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new RalriNexListActivityInjector(this.component);
    }
}
