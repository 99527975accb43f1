/*
 * Creates the injector for a SendFenraBexActionLogWorker by handing the AppComponent to
 * LoginActivityInjector, with SendFenraBexActionLogWorkerInjector as the base type.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker;
import app.worker.injection.SendFenraBexActionLogWorkerInjector;

public final class SendFenraBexWorkerFactory extends SendFenraBexActionLogWorkerInjector {
    public final AppComponent component;

    @Override
    public final AndroidInjector create(SendFenraBexActionLogWorker o) {
        // The parameter is already a SendFenraBexActionLogWorker, so this local assignment
        // involves no cast and cannot throw.
        SendFenraBexActionLogWorker worker = o;
        // Always passes selector 1 to LoginActivityInjector (SendFenraBexActionLogWorker). The worker is only type-checked and
        // never forwarded.
        return new LoginActivityInjector(this.component, 1);
    }

    public SendFenraBexWorkerFactory(AppComponent component) {
        this.component = component;
    }
}
