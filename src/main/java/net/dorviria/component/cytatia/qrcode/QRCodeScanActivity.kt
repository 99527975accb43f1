/*
 * Shows the activity_qr_code_scan layout in a Dagger-injected activity; onCreate only calls super
 * and inflates that layout.
 */
package net.dorviria.component.cytatia.qrcode

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import net.dorviria.R

class QRCodeScanActivity : DaggerAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_scan)
    }
}
