package localrepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the cards being scanned for upload are shared with the user's team. It lives for the scanning
 * session: init() starts a session unshared, update() follows the share toggle, and the upload reads the
 * current value from [stream].
 */
class IsSharedContactLocalRepository {
    private val state = MutableStateFlow(false)

    @get:JvmName("stream")
    val stream: StateFlow<Boolean> get() = state

    fun getStream(): StateFlow<Boolean> = state

    fun init() {
        state.value = false
    }

    fun update(isShared: Boolean) {
        state.value = isShared
    }
}
