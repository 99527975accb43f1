/*
 * Maps each UserStatus from the upstream flow to its isEightTeamMember value. Each collect call
 * collects upstream anew through a fresh MapCollector, which forwards one Boolean per upstream
 * value in the same order.
 */
package app.uploadcard.sharesetting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mycard.UserStatus

/**
 * Flow<UserStatus> を Flow<Boolean> に変換するクラスです。
 *
 * @param upstream 変換するFlow。
 */
class BooleanFlow(
    private val upstream: Flow<UserStatus>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapCollector(collector))
    }

    /**
     * Flow<UserStatus> から Flow<Boolean> を生成するマッピングコレクター。
     *
     * @param downstream 変換後の値を受け取るコレクター。
     */
    private class MapCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<UserStatus> {

        override suspend fun emit(value: UserStatus) {
            downstream.emit(value.isEightTeamMember)
        }
    }
}
