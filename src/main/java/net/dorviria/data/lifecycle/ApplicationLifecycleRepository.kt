/*
 * Observes a lifecycle and publishes STARTED on start and STOPPED on stop through a shared flow,
 * emitting from the owner's lifecycle scope.
 */
package net.dorviria.data.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.service.ServiceState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ApplicationLifecycleRepository : DefaultLifecycleObserver {

    /**
     * Created with no replay or buffer, so a state emitted while nothing collects is lost and late
     * collectors never see it.
     */
    val lifecycleState = MutableSharedFlow<ServiceState>()

    override fun onStart(owner: LifecycleOwner) {
        super.onResume(owner)

        owner.lifecycle.coroutineScope.launch {
            lifecycleState.emit(ServiceState.STARTED)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        owner.lifecycle.coroutineScope.launch {
            lifecycleState.emit(ServiceState.STOPPED)
        }
    }
}
