/*
 * Drives the shared progress dialog from buffer events. A start event shows the dialog in the way
 * its progress type selects, a stop event dismisses it for both ALL and DELAYED, and NONE does
 * nothing in either case. A value that is not a BufferEvent fails the cast.
 */
package ui.activity

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.rxjava3.functions.Consumer

import net.dorviria.ui.common.dialogs.DelayedProgressDialog

import observable.store.SingleBuffer

import usecase.ProgressType

class ProgressDialogConsumer<T : Any>(
    private val activity: AppCompatActivity
) : Consumer<T> {
    override fun accept(p1: T) {
        when (val event = p1 as SingleBuffer.BufferEvent) {
            is SingleBuffer.BufferEvent.BufferStartEvent -> {
                when (event.type) {
                    // ALL passes a zero delay to showDelayed, while DELAYED goes through show.
                    ProgressType.ALL -> DelayedProgressDialog.showDelayed(
                        activity.supportFragmentManager,
                        0L
                    )

                    ProgressType.DELAYED -> DelayedProgressDialog.show(activity.supportFragmentManager)
                    ProgressType.NONE -> {}
                }
            }

            is SingleBuffer.BufferEvent.BufferStopEvent -> {
                when (event.type) {
                    ProgressType.ALL, ProgressType.DELAYED -> DelayedProgressDialog.dismiss(
                        activity.supportFragmentManager
                    )

                    ProgressType.NONE -> {}
                }
            }
        }
    }
}
