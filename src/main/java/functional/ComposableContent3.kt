package functional

import androidx.compose.runtime.Composable

/** A piece of Compose content drawn in the scope of its slot (a row, a lazy item ...). */
interface ComposableContent3<S> {
    @Composable
    operator fun invoke(scope: S)
}
