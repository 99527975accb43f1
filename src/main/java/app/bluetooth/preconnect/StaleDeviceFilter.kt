/*
 * Accepts scan results older than the owner's acceptable period, measured from a fixed date.
 */
package app.bluetooth.preconnect

import app.bluetooth.detection.ScanResult
import java.util.Date
import java.util.function.Predicate

class StaleDeviceFilter(private val currentDate: Date,
                        private val owner: TouchController): Predicate<ScanResult> {
    override fun test(t: ScanResult): Boolean {
        val age = currentDate.time - t.seenAt.time
        val store = owner.gattStore
        val threshold = synchronized(store) { store.threshold }.acceptablePeriod
        // The comparison is strict, so an age equal to the period returns false.
        return age > threshold
    }
}
