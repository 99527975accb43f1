/*
 * Creates a QRCodeScanActivityMembersInjector for a QRCodeScanActivity, passing along only the
 * AppComponent.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.cytatia.qrcode.QRCodeScanActivity;

public final class QRCodeScanActivityFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // The cast throws ClassCastException for any other type before the injector is made.
        QRCodeScanActivity activity = (QRCodeScanActivity) o;
        return new QRCodeScanActivityMembersInjector(this.component);
    }

    public QRCodeScanActivityFactory(AppComponent component) {
        this.component = component;
    }
}
