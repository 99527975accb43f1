package app.bluetooth.preconnect

/**
 * 実行状態。[DetectorState]で保持される。
 */
enum class ExecutionState {
    /**
     * Initial value of DetectorState.executionState.
     */
    NOT_EXECUTING,   // 非実行
    EXECUTING         // 実行中
}
