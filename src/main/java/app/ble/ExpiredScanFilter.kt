/*
 * Predicate that marks a buffered scan result as expired when it is older than the given newest
 * result by more than the owner's acceptable period.
 */
package app.ble

import app.scan.ScanResult
import java.util.function.Predicate

class ExpiredScanFilter(
    private val scanResult: ScanResult,
    private val owner: ProximityFilter
) : Predicate<ScanResult> {
    override fun test(result: ScanResult): Boolean {
        // Integer division truncates nanoseconds to whole milliseconds, so a 750.9 ms gap counts
        // as 750.
        val timestampDifferenceMillis = (scanResult.timestampNanos - result.timestampNanos) / 1_000_000
        return timestampDifferenceMillis > owner.proximityThreshold.acceptablePeriod
    }

}
