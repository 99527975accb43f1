package app.cardimage

import androidx.lifecycle.SavedStateHandle

/**
 * Keeps a value in a state flow and writes every update through to [SavedStateHandle].
 */
internal class SavedStateProperty<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    defaultValue: T
) {

    /**
     * Starts from the saved entry; a missing or null entry uses defaultValue.
     */
    val state = kotlinx.coroutines.flow.MutableStateFlow(handle.get<T>(key) ?: defaultValue)

    fun update(value: T) {
        state.value = value
        handle[key] = value
    }

    /** The current value; setting it goes through [update]. */
    var value: T
        get() = state.value
        set(value) = update(value)
}
