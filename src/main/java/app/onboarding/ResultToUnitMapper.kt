/*
 * Drops a ByteValue response and emits Unit in its place.
 */
package app.onboarding

import app.api.ByteValue
import io.reactivex.rxjava3.functions.Function

internal object ResultToUnitMapper : Function<ByteValue, Unit> {
    override fun apply(t: ByteValue) = Unit
}
