package app.image4

import android.graphics.drawable.Drawable

object FutureDrawableMapper: mc.h_2<Any?, Any> {
    /**
     * Same cast as DrawableUnwrapper; the unwrap is chained after h(fd.a_2.c), not run here.
     */
    override fun apply(t: Any?): Any =
        jc.q_2.f(t as g0.d<Drawable>)
            .h(fd.a_2.c)
            .g(app.image4.DrawableUnwrapper)
}
