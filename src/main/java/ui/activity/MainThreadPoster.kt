/*
 * Treats each store value as an error event and posts an ErrorToastAction for it to the main
 * looper. A value that is not an ErrorEvent fails the cast with ClassCastException.
 */
package ui.activity

import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.rxjava3.functions.Consumer

import usecase.UseCase.UseCaseEvent

class MainThreadPoster<T : Any>(
    private val activity: AppCompatActivity
) : Consumer<T> {
    override fun accept(p1: T) {
        val errorEvent = p1 as UseCaseEvent.ErrorEvent
        val action = ErrorToastAction(
            errorEvent,
            activity,
        )
        Handler(Looper.getMainLooper()).post { action(errorEvent) }
    }
}
