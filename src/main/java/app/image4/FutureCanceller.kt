package app.image4

import android.graphics.drawable.Drawable

object FutureCanceller: mc.e_2<Any?> {
    override fun accept(t: Any?) = (t as g0.d<Drawable>).run {
        // Only a value neither cancelled nor done is cancelled, so repeated calls do nothing.
        if (!isCancelled && !isDone) cancel(false)
    }
}
