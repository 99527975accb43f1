package app.onboarding

import app.api.ByteValue

/**
 * The response value is discarded; callers receive only Unit.
 */
internal object ResultToUnitMapper : mc.h_2<ByteValue, Unit> {
    override fun apply(t: ByteValue) = Unit
}
