/*
 * Creates a new CompanyTagListInjector over the stored app component on each create call; the
 * argument is not read.
 */
package app.injection3;

import app.onboarding.CompanyTagListInjector;
import dagger.android.AndroidInjector;

public final class CompanyTagListActivityInjectorFactory implements AndroidInjector.Factory {
    /**
     * Shared by every injector this factory creates.
     */
    public final AppComponent component;

    public CompanyTagListActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        return new CompanyTagListInjector(this.component);
    }
}
