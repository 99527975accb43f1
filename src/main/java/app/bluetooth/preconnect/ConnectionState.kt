package app.bluetooth.preconnect

/**
 * 接続状態
 */
enum class ConnectionState {
    /**
     * そもそも未接続
     */
    WAITING_FOR_CONNECTION,

    /**
     * 接続中
     */
    CONNECTING,

    /**
     * 接続済み
     */
    CONNECTED,

    /**
     * 自分は接続不要
     */
    WAITING,

    /**
     * スマホ取り違え確認中
     */
    TOUCH_NEGOTIATION_IN_PROGRESS,

    /**
     * 全て完了
     */
    TOUCHED
}
