/*
 * Supplies the injector for a ProcessFirebaseMessagingWorker by returning a new SwitchingInjector
 * over the app component with the constant 1; the worker argument is not used.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker;
import app.worker.injection.ProcessFirebaseMessagingWorkerInjector;

public final class ProcessFirebaseMessagingWorkerInjectorFactory extends ProcessFirebaseMessagingWorkerInjector {
    public final AppComponent appComponent;

    public ProcessFirebaseMessagingWorkerInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(ProcessFirebaseMessagingWorker o) {
        return new SwitchingInjector(appComponent, 1);
    }
}
