package app.injection3;

import app.worker.injection.ReceiveServiceMessageWorkerInjector;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker;

public final class ReceiveServiceMessageWorkerFactory extends ReceiveServiceMessageWorkerInjector {

    @Override
    public AndroidInjector create(ReceiveServiceMessageWorker instance) {
        // Id 1 is passed to TalteTecInjector on every call; the worker instance is not
        // read.
        return new TalteTecInjector(component, 1);
    }

    public final AppComponent component;

    public ReceiveServiceMessageWorkerFactory(AppComponent component) {
        this.component = component;
    }
}
