/*
 * Makes an injector for ExchangeRequestV1Worker. The argument is cast to check its type, then a
 * WorkerInjector with selector 0 is built from the app component.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.usecase.smartexchange.ExchangeRequestV1Worker;

public final class ExchangeRequestV1WorkerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ExchangeRequestV1WorkerInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ExchangeRequestV1Worker worker = (ExchangeRequestV1Worker) obj;
        return new WorkerInjector(this.component, 0);
    }
}
