/*
 * Dagger Android factory whose create ignores its argument and returns a new MultiActionAdapter
 * injector over the app component with the fixed argument 1.
 */
package app.injection3;

import app.background.MultiActionAdapter;
import dagger.android.AndroidInjector;

public final class PromoteCareerSettingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PromoteCareerSettingInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new MultiActionAdapter(this.component, 1);
    }
}
