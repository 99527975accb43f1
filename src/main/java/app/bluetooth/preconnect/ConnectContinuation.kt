/*
 * Holds the suspended state of L2capConnector.connect between resumptions: an owner reference, the
 * result delivered on resume and a state label that connect reads to choose where to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.bluetooth.preconnect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * [L2capConnector.connect]のコルーチン継続。
 */
class ConnectContinuation(
    private val connector: L2capConnector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * 中断時の[L2capConnector]の参照。
     */
    var ownerConnector: L2capConnector? = null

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
        // Sets the sign bit of label so connect can tell a resumed call from a first call, then
        // re-enters connect with this same object as its continuation.
        return connector.connect(this)
    }
}
