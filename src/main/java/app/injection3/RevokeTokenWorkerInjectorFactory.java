/*
 * Casts the argument to RevokeTokenWorker, throwing ClassCastException for any other type, and
 * returns a new DelegatingCallback built from the app component alone.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.usecase.smartexchange.RevokeTokenWorker;
import app.flag.DelegatingCallback;

public final class RevokeTokenWorkerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public RevokeTokenWorkerInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        RevokeTokenWorker revokeTokenWorker = (RevokeTokenWorker) o;
        return new DelegatingCallback(appComponent);
    }
}
