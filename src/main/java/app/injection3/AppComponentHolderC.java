/*
 * Extends RelatedPersonActivityInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import app.di.companydetail.RelatedPersonActivityInjectorFactory;

public final class AppComponentHolderC extends RelatedPersonActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderC(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
