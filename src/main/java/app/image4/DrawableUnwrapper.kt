package app.image4

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.functions.Function

object DrawableUnwrapper: Function<Any?, Any> {
    /**
     * Null or non-g0.d input throws at the cast; the Drawable type argument is unchecked.
     */
    override fun apply(t: Any?): Drawable = (t as g0.d<Drawable>).get()
}
