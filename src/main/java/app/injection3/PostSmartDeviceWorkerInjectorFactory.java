/*
 * Returns, for each PostSmartDeviceWorker, a new DirectSettingAndWorkerInjector over the app
 * component with the fixed argument 1; create accepts only that worker type.
 */
package app.injection3;

import app.worker.injection.PostSmartDeviceWorkerInjector;

import dagger.android.AndroidInjector;

import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker;

public final class PostSmartDeviceWorkerInjectorFactory extends PostSmartDeviceWorkerInjector {
    public final AppComponent component;

    public PostSmartDeviceWorkerInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(PostSmartDeviceWorker obj) {
        PostSmartDeviceWorker postSmartDeviceWorker = obj;
        return new DirectSettingAndWorkerInjector(this.component, 1);
    }
}
