/*
 * Dagger Android factory whose create ignores its argument and returns a new
 * ProfileCardDetailHandler injector built from the app component and the fixed argument 1.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.person.store.ProfileCardDetailHandler;

public final class JobChangeCompleteDialogInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public JobChangeCompleteDialogInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new ProfileCardDetailHandler(this.component, 1);
    }
}
