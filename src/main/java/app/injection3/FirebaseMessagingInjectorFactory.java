package app.injection3;

import app.inject.EightFirebaseMessagingServiceInjectorFactory;

import dagger.android.AndroidInjector;

import net.dorviria.component.services.fcm.EightFirebaseMessagingService;

public final class FirebaseMessagingInjectorFactory extends EightFirebaseMessagingServiceInjectorFactory {
    public final AppComponent component;

    public FirebaseMessagingInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The bridge's cast throws ClassCastException for anything but an EightFirebaseMessagingService, before
     * any injector is built. Each call returns a new injector.
     */
    @Override
    public final AndroidInjector create(EightFirebaseMessagingService obj) {
        EightFirebaseMessagingService eightFirebaseMessagingService = obj;
        return new ServiceAndQrScanInjector(this.component, 0);
    }
}
