/*
 * Fallbacks for the start-loading chain. subscribe needs its host to be a RealmAccountTask: it
 * calls close2 on the realm manager, cancels all of the app's notifications, then emits Unit.
 * apply is the chain's error mapper and needs a StartLoadingUseCase host.
 */
package app.loading

import android.app.NotificationManager
import android.content.Context
import app.sync3.RealmAccountTask
import app.userstatus.StartLoadingStatus
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.runBlocking
import usecase.SingleUseCase

 class ClearNotificationsErrorHandler(private val host: SingleUseCase<*>) :
    SingleOnSubscribe<Unit>,
    Function<Throwable, StartLoadingStatus> {
    override fun subscribe(it: SingleEmitter<Unit>) {
        val task = host as RealmAccountTask
        task.realmManager.close2()
        (task.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancelAll()
        it.onSuccess(Unit)
    }

    override fun apply(error: Throwable): StartLoadingStatus {
        val useCase = host as StartLoadingUseCase
        if (useCase.eightSharedPreferences.getUserStatus() == null) {
            // With no stored user status the original error is rethrown, so the chain still fails.
            throw error
        } else {
            return runBlocking {
                useCase.checkUpdateStatus()
            }
        }
    }
}
