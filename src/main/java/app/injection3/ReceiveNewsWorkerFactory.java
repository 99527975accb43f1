/*
 * Creates the news worker's injector as a FeedItemPostPublicitySettingActivityInjector over the
 * app component with the fixed selector 1. The worker argument is ignored.
 */
package app.injection3;

import app.worker.injection.ReceiveNewsWorkerInjector;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.ReceiveNewsWorker;

public final class ReceiveNewsWorkerFactory extends ReceiveNewsWorkerInjector {

    @Override
    public AndroidInjector create(ReceiveNewsWorker instance) {
        return new FeedItemPostPublicitySettingActivityInjector(component, 1);
    }

    public final AppComponent component;

    public ReceiveNewsWorkerFactory(AppComponent component) {
        this.component = component;
    }
}
