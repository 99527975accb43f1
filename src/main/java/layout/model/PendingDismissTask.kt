/*
 * Delayed task that, when it finishes, removes itself from the host's pending list, applies the
 * timed action's behaviors and runs its actions when each is non-null, then reports the action
 * with the current layout state value.
 */
package layout.model

import layout.property.TimedAction
import layout.util.DelayedTask

/**
 * 遅延時間の経過後に実行されるタスクです。
 * 実行時に親モデルの一覧から自身を削除し、情報に含まれる処理を実行して報告します。
 *
 * @property host 親モデル。
 * @property info 実行する処理の情報。
 * @param delay このタスクが実行されるまでの遅延時間。
 */
internal class PendingDismissTask(
        private val host: HostModel,
        private val info: TimedAction,
        delay: Long
) : DelayedTask(delay) {

    override fun onFinish() {
        host.pendingTasks.remove(this)

        val exitAnimation = info.behaviors
        if (exitAnimation != null) {
            host.applyBehaviors(exitAnimation)
        }

        val anyAnimation = info.actions

        if (anyAnimation != null) {
            BaseModel.runActions(host, anyAnimation)
        }

        host.report(info, host.environment.layoutState.stateFlow.value)
    }
}
