package ble

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Collects the Bluetooth errors of the touch exchange; TouchErrorMonitoringUseCase reports each one. */
object BleErrorLogger {
    private val errors = MutableSharedFlow<Exception>(extraBufferCapacity = 64)

    val errorFlow: SharedFlow<Exception> = errors.asSharedFlow()

    val instance: BleErrorLogger get() = this

    fun log(error: Exception) {
        errors.tryEmit(error)
    }
}
