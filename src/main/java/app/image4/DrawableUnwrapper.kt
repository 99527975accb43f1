package app.image4

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.FutureTarget
import io.reactivex.rxjava3.functions.Function

object DrawableUnwrapper: Function<Any?, Any> {
    /**
     * Null or non-FutureTarget input throws at the cast; the Drawable type argument is unchecked.
     */
    override fun apply(t: Any?): Drawable = (t as FutureTarget<Drawable>).get()
}
