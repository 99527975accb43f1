/*
 * Acts as a text inclusion strategy that defers to TextInclusionStrategy.Companion.c, and as a
 * no-op BiFunction over Unit.
 */
package androidx.compose.ui.text

import androidx.compose.ui.geometry.Rect
import io.reactivex.rxjava3.functions.BiFunction

class a_2 :
    TextInclusionStrategy,
    BiFunction<Unit, Unit, Unit> {
    override fun apply(t1: Unit, t2: Unit) = Unit

    override fun isIncluded(position: Rect, bounds: Rect): Boolean =
        TextInclusionStrategy.Companion.c(position, bounds)
}
