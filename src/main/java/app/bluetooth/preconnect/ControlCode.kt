package app.bluetooth.preconnect

/**
 * 制御コード。
 */
enum class ControlCode(val controlCode: Int) {
    /**
     * Enquiry開始。
     */
    ENQ(0x05),

    /**
     * 正常受信。
     */
    ACK(0x06),

    /**
     * 異常検出。
     */
    NAK(0x15)
}
