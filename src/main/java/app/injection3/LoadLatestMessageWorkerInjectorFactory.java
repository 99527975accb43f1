/*
 * Creates the injector for LoadLatestMessageWorker from the app component it was built with.
 */
package app.injection3;

import app.onair.eventshare.ListUpdateHandler;
import app.worker.injection.LoadLatestMessageWorkerInjector;
import dagger.android.AndroidInjector;

public final class LoadLatestMessageWorkerInjectorFactory extends LoadLatestMessageWorkerInjector {
    public final AppComponent component;

    public LoadLatestMessageWorkerInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(net.dorviria.common.component.worker.LoadLatestMessageWorker obj) {
        // Each call returns a new ListUpdateHandler given the component and the value 1; the
        // worker argument is not read.
        return new ListUpdateHandler(this.component, 1);
    }
}
