package app.image4

import android.graphics.drawable.Drawable

object DrawableUnwrapper: mc.h_2<Any?, Any> {
    /**
     * Null or non-g0.d input throws at the cast; the Drawable type argument is unchecked.
     */
    override fun apply(t: Any?): Drawable = (t as g0.d<Drawable>).get()
}
