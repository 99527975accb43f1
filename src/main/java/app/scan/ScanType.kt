/*
 * Scan kinds with fixed integer codes; of turns a code back into its kind.
 */
package app.scan

enum class ScanType(val value: Int) {

    QUICK_SCAN(0),

    SEQUENTIAL_SCAN(1),

    // QRコードのスキャン
    QR_CODE_SCAN(2);

    companion object {

        @JvmStatic
        fun of(value: Int): ScanType {
            // Any code that matches no entry, such as 3, throws IllegalArgumentException.
            return entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("value is $value")
        }
    }
}
