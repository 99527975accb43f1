/*
 * A Predicate that matches any pre-connection whose advertiseDeviceId equals the one held by the
 * given record.
 */
package app.bluetooth.preconnect

import java.util.function.Predicate

internal class DeviceAddressPredicate(
    private val proximityScannedResult: BlePreConnection
) : Predicate<BlePreConnection> {
    override fun test(t: BlePreConnection): Boolean {
        return t.advertiseDeviceId == proximityScannedResult.advertiseDeviceId
    }
}
