/*
 * Buffers scan results and reports a device only after it has been seen close enough for long
 * enough. Each call adds the result, drops expired entries through ExpiredScanFilter, and then
 * groups the buffer by address. A device qualifies with at least two sightings spanning
 * requiredInterval, all estimated within distanceThreshold. The nearest qualifying result is
 * returned, and the buffer is emptied.
 */
package app.ble

import ble.DistanceCalculator
import app.scan.ScanResult

class ProximityFilter(
    val proximityThreshold: ProximityThreshold,
    private val distanceCalculator: DistanceCalculator
) {
    private val scanResults: MutableList<ScanResult> = ArrayList()

    fun filterScanResult(scanResult: ScanResult): ScanResult? {
        synchronized(scanResults) {
            scanResults.apply {
                add(scanResult)
                removeIf(ExpiredScanFilter(scanResult, this@ProximityFilter))

                // Newest-first order survives grouping, so each group's first entry is its newest
                // sighting and its last entry is its oldest.
                sortedWith(
                    TimestampComparator()
                ).groupBy(
                    keySelector = { it.address }
                ).filter {
                    it.value.size >= 2
                }.filter {
                    val timestampDifferenceMillis =
                        (it.value.first().timestampNanos - it.value.last().timestampNanos) / 1_000_000
                    // With the defaults, sightings at 0, 100 and 200 ms span 200 ms and pass the
                    // 150 ms check.
                    timestampDifferenceMillis >= proximityThreshold.requiredInterval
                }.filter {
                    it.value.all { scanResult ->
                        distanceCalculator.estimateDistance(
                            rssi = scanResult.rssi,
                            deviceAddress = scanResult.device.addressOf()
                        ) <= proximityThreshold.distanceThreshold
                    }
                }.values.flatten().minByOrNull { scanResult ->
                    distanceCalculator.estimateDistance(scanResult.rssi, scanResult.device.addressOf())
                }?.let {
                    // Clearing means the next report needs a fresh run of sightings.
                    clear()
                    return it
                }
            }
        }

        return null
    }

    private class TimestampComparator : Comparator<ScanResult> {
        override fun compare(o1: ScanResult, o2: ScanResult): Int {
            return o2.timestampNanos.compareTo(o1.timestampNanos)
        }
    }
}
