/*
 * Creates the chat message worker's injector by passing the stored app component and the fixed
 * selector 1 to WorkerInjector. The worker instance is not read.
 */
package app.injection3;

import app.worker.injection.ReceiveChatMessageWorkerInjector;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.ReceiveChatMessageWorker;

public final class ReceiveChatMessageWorkerFactory extends ReceiveChatMessageWorkerInjector {

    @Override
    public AndroidInjector create(ReceiveChatMessageWorker instance) {
        return new WorkerInjector(component, 1);
    }

    public final AppComponent component;

    public ReceiveChatMessageWorkerFactory(AppComponent component) {
        this.component = component;
    }
}
