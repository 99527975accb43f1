package functional

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The content of one lazy list item, drawn for its index in the item scope. */
interface LazyItemContentFunction {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int)
}
