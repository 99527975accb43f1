/*
 * Holds the suspended state of TouchDetectorImpl.executeHandshake between resumptions: the
 * pre-connection being handshaken, a detector reference, the result delivered on resume and a
 * state label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.bluetooth.preconnect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * [TouchDetectorImpl.executeHandshake]のコルーチン継続。
 */
class HandshakeContinuation(
    private val detector: TouchDetectorImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * ハンドシェイク対象の事前接続。
     */
    lateinit var preConnection: BlePreConnection

    /**
     * 中断時の[TouchDetectorImpl]の参照。
     */
    var detectorRef: TouchDetectorImpl? = null

    /**
     * 再開時の結果。
     */
    var result: Result<Any?>? = null

    /**
     * コルーチンの状態番号。
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 再開中であることを示すフラグ
        label = label or Int.MIN_VALUE
        // After the result is stored and the sign bit of label is set to mark a resumed call,
        // executeHandshake is re-entered with null as its first argument and this object as the
        // continuation, so the saved preConnection and label carry its state.
        return detector.executeHandshake(null, this)
    }
}
