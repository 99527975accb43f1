package app.card2

import androidx.camera.camera2.internal.h3_2
import profile.Career

/**
 * Returns Any, so callers get no static type for the result.
 */
object ListTransformer : mc.h_2<List<Career>, Any> {
    override fun apply(it: List<Career>): Any = h3_2.c("it", it)
}
