/*
 * Creates the injector for LoadUserStatusWorker from the app component it was built with.
 */
package app.injection3;

import app.worker.injection.LoadUserStatusWorkerInjector;
import dagger.android.AndroidInjector;

public final class LoadUserStatusWorkerInjectorFactory extends LoadUserStatusWorkerInjector {
    public final AppComponent component;

    public LoadUserStatusWorkerInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(net.dorviria.common.component.worker.LoadUserStatusWorker obj) {
        // A new LoadUserStatusWorkerMembersInjector is made on each call; the worker passed in is
        // not read.
        return new LoadUserStatusWorkerMembersInjector(this.component);
    }
}
