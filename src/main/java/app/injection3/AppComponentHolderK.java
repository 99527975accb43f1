/*
 * Extends HiringRequirementsWebViewActivityInjectorFactory and keeps the app component given to
 * its constructor in a final field.
 */
package app.injection3;

import chat.di.HiringRequirementsWebViewActivityInjectorFactory;

public final class AppComponentHolderK extends HiringRequirementsWebViewActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderK(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
