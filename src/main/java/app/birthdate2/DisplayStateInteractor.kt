/*
 * Exposes the display state held by its repository, reading the repository's current value on
 * every access.
 */
package app.birthdate2

import androidx.compose.runtime.internal.StabilityInferred
import observable.store.ValueHolder

@StabilityInferred(parameters = 1)
class DisplayStateInteractor(
    internal val repository: DisplayStateRepository
) : ValueHolder<DisplayState> {
    override val value: DisplayState get() = repository.current()
}
