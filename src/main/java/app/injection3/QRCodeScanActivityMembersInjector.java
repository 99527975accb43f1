/*
 * Injects a QRCodeScanActivity with nothing but its AndroidInjector, which is the app-wide
 * dispatching injector from AppComponent; no other field is set.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.cytatia.qrcode.QRCodeScanActivity;

public final class QRCodeScanActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    @Override
    public final void inject(Object o) {
        // A target of another type throws ClassCastException here.
        QRCodeScanActivity instance = (QRCodeScanActivity) o;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.component.createDispatchingActivityInjector());
    }

    public QRCodeScanActivityMembersInjector(AppComponent component) {
        this.component = component;
    }
}
