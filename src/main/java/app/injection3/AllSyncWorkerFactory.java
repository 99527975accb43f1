/*
 * Builds the injector for the all-sync worker by handing the stored app component to
 * WorkerAndActivityInjector with the fixed selector 0.
 */
package app.injection3;

import app.inject.AllSyncWorkerInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.AllSyncWorker;

public final class AllSyncWorkerFactory extends AllSyncWorkerInjectorFactory {

    @Override
    public AndroidInjector create(AllSyncWorker instance) {
        // The worker instance is never read, and every call returns a fresh injector.
        return new WorkerAndActivityInjector(component, 0);
    }

    public final AppComponent component;

    public AllSyncWorkerFactory(AppComponent component) {
        this.component = component;
    }
}
