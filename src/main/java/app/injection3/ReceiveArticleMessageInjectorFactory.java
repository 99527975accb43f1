package app.injection3;

import app.ui.bindings.ReceiveArticleMessageInjector;
import app.worker.injection.ReceiveArticleMessageWorkerInjector;

import dagger.android.AndroidInjector;

import net.dorviria.common.component.worker.notification.ReceiveArticleMessageWorker;

public final class ReceiveArticleMessageInjectorFactory extends ReceiveArticleMessageWorkerInjector {
    public final AppComponent component;

    public ReceiveArticleMessageInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Only a ReceiveArticleMessageWorker passes the bridge's cast. Each call returns a new injector built
     * from the app component.
     */
    @Override
    public final AndroidInjector create(ReceiveArticleMessageWorker obj) {
        ReceiveArticleMessageWorker receiveArticleMessageWorker = obj;
        return new ReceiveArticleMessageInjector(this.component);
    }
}
