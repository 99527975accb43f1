/*
 * Builds the Dagger injector for QRCodeScanFragment from the component held by this factory, which
 * must also be a ComponentBuilderNine.
 */
package app.qrscan

import app.injection3.ComponentBuilderNine
import app.injection3.ServiceAndQrScanInjector
import dagger.android.AndroidInjector
import net.dorviria.common.ui.fragments.QRCodeScanFragment

abstract class QRCodeScanFragmentInjectorFactory : AndroidInjector.Factory<QRCodeScanFragment> {

    override fun create(fragment: QRCodeScanFragment): AndroidInjector<QRCodeScanFragment> {
        // The cast throws ClassCastException unless the concrete subclass implements
        // ComponentBuilderNine.
        val builder = this as ComponentBuilderNine
        return ServiceAndQrScanInjector(builder.component, 1) as AndroidInjector<QRCodeScanFragment>;
    }
}
