/*
 * Stores the AppComponent for the QRCodeScanFragmentInjectorFactory binding and defines no methods
 * of its own.
 */
package app.injection3;

import app.qrscan.QRCodeScanFragmentInjectorFactory;

public final class ComponentBuilderNine extends QRCodeScanFragmentInjectorFactory {
    public final AppComponent component;

    public ComponentBuilderNine(AppComponent component) {
        this.component = component;
    }
}
