/*
 * Lists whether NFC is unsupported, disabled or enabled on the device.
 */
package talmerel

enum class NfcStatus {
    UNSUPPORTED,
    DISABLED,
    ENABLED,
}
