package app.injection3;

import dagger.android.AndroidInjector;
import app.worker.injection.SendActionLogWorkerInjector;

public final class SendActionLogWorkerInjectorFactory extends SendActionLogWorkerInjector {
    public final AppComponent component;

    public SendActionLogWorkerInjectorFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Ignores the argument; each call builds a new EventPostItemContentBinder from the app
     * component and 1.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        return new EventPostItemContentBinder(this.component, 1);
    }
}
