/*
 * Supplies the injector for a BackgroundSyncWorker by returning a new SwitchingMembersInjector
 * over the app component with the constant 0; the worker argument is not read.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.BackgroundSyncWorker;
import app.worker.injection.BackgroundSyncWorkerInjector;

public final class BackgroundSyncWorkerInjectorFactory extends BackgroundSyncWorkerInjector {
    public final AppComponent appComponent;

    public BackgroundSyncWorkerInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(BackgroundSyncWorker o) {
        return new SwitchingMembersInjector(appComponent, 0);
    }
}
