/*
 * Extends UploadProfileCardSteppingActivityInjector and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import uploadcard.injection.UploadProfileCardSteppingActivityInjector;

public final class AppComponentHolderR extends UploadProfileCardSteppingActivityInjector {
    public final AppComponent appComponent;

    public AppComponentHolderR(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
