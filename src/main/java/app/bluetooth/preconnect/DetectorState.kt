package app.bluetooth.preconnect

import kotlinx.coroutines.sync.Mutex

/**
 * 状態の集約データ。
 *
 * @property status エンクワイリー状態
 * @property executionState 実行状態
 * @property lock 排他用ミューテックス
 */
class DetectorState {
    var status: EnquiryState = EnquiryState.NoEnquiry
    var executionState: ExecutionState = ExecutionState.NOT_EXECUTING
    /**
     * This is a coroutine Mutex, so code holding it may suspend.
     */
    val lock = Mutex()
}
