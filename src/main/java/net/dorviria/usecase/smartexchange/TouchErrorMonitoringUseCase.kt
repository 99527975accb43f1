/*
 * Forwards every exception emitted on BleErrorLogger's error flow to Crashlytics, each wrapped in
 * TouchLibException. execute suspends in collect until that flow completes.
 */
package net.dorviria.usecase.smartexchange

import ble.BleErrorLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import usecase.AccountUseCase

class TouchErrorMonitoringUseCase : AccountUseCase<Unit> {
    class TouchLibException(e: Throwable) : java.lang.Exception(e)

    /**
     * エラーをただ Crashlytics に送信するだけ。
     * */
    private object CrashlyticsReporter : FlowCollector<Exception> {
        override suspend fun emit(value: Exception) {
            FirebaseCrashlytics.getInstance().recordException(TouchLibException(value))
        }
    }

    override suspend fun execute(): Result<Unit> {
        BleErrorLogger.errorFlow.collect(CrashlyticsReporter)
    }
}
