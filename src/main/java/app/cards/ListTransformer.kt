package app.cards

import androidx.camera.camera2.internal.h3_2

/**
 * Accepts a null list, and the result is typed Any?, so callers must cast it.
 */
object ListTransformer : mc.h_2<List<*>, Any?> {
    override fun apply(o: List<*>?): Any? = h3_2.c("it", o)
}
