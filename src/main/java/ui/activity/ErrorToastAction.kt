/*
 * Shows at most one toast per error event, then marks that event silent so later invocations show
 * nothing. Non-debuggable builds show the ApiError's own toast, or a generic server error string
 * for any other throwable. Debuggable builds show the use case's class name and the throwable.
 * Every check reads the event passed to the constructor.
 */
package ui.activity

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.api.ApiError
import app.api.showErrorToast
import app.cardimage.ShowToastRunnable

import net.dorviria.R

import usecase.UseCase.UseCaseEvent

class ErrorToastAction(
    private val state: UseCaseEvent.ErrorEvent,
    private val activity: AppCompatActivity,
) : (UseCaseEvent.ErrorEvent) -> Unit {
    override fun invoke(p1: UseCaseEvent.ErrorEvent) {
        when (state.silent) {
            // A nonzero FLAG_DEBUGGABLE bit means the app is a debuggable build.
            false -> when (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
                0 -> when (state.throwable) {
                    is ApiError -> state.throwable.showErrorToast(activity)
                    else -> Handler(Looper.getMainLooper()).post(
                        ShowToastRunnable(activity, activity.getString(R.string.v8_toast_error_server_error_string), Toast.LENGTH_SHORT)
                    )
                }

                else -> Handler(Looper.getMainLooper()).post(
                    ShowToastRunnable(activity, state.useCase.javaClass.simpleName + "\n" + state.throwable, Toast.LENGTH_SHORT)
                )
            }

            true -> {}
        }
        // This is set even when the event was already silent, so repeated calls for the same event
        // stay quiet.
        state.silent = true
    }
}
