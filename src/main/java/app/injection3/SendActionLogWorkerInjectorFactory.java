package app.injection3;

import dagger.android.AndroidInjector;
import app.worker.injection.SendActionLogWorkerInjector;
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker;

public final class SendActionLogWorkerInjectorFactory extends SendActionLogWorkerInjector {
    public final AppComponent component;

    public SendActionLogWorkerInjectorFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Ignores the argument; each call builds a new CardUpdateRemindInjector from the app
     * component and 1, the id of its SendActionLogWorker role.
     */
    @Override
    public final AndroidInjector create(SendActionLogWorker obj) {
        return new CardUpdateRemindInjector(this.component, 1);
    }
}
