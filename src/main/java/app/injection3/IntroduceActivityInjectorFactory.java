/*
 * Creates a new IntroduceActivityInjector over the stored app component on each create call,
 * ignoring the argument.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class IntroduceActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public IntroduceActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        return new IntroduceActivityInjector(this.component);
    }
}
