package app.image4

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.FutureTarget
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

object FutureDrawableMapper: Function<Any?, Any> {
    /**
     * Same cast as DrawableUnwrapper; the unwrap is chained after h(Schedulers.io()), not run here.
     */
    override fun apply(t: Any?): Any =
        Single.just(t as FutureTarget<Drawable>)
            .observeOn(Schedulers.io())
            .map(app.image4.DrawableUnwrapper)
}
