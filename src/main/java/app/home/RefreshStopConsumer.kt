/*
 * Turns off the SwipeRefreshLayout spinner when a use case reports success or error, and leaves it
 * unchanged on canceled or executed events.
 */
package app.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.Consumer2
import usecase.UseCase

// 処理の完了・失敗時にリフレッシュ表示を止める
class RefreshStopConsumer<T>(val refreshLayout: SwipeRefreshLayout) : Consumer2<T> {
    override fun accept(t: T) {
        // t is cast to UseCaseEvent, so any other type throws ClassCastException.
        when (t as UseCase.UseCaseEvent) {
            is UseCase.UseCaseEvent.ErrorEvent -> refreshLayout.isRefreshing = false
            is UseCase.UseCaseEvent.SuccessEvent<*> -> refreshLayout.isRefreshing = false
            is UseCase.UseCaseEvent.CanceledEvent -> Unit
            is UseCase.UseCaseEvent.ExecutedEvent -> Unit
        }
    }
}
