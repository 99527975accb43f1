package app.image4

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.functions.Consumer

object FutureCanceller: Consumer<Any?> {
    override fun accept(t: Any?) = (t as g0.d<Drawable>).run {
        // Only a value neither cancelled nor done is cancelled, so repeated calls do nothing.
        if (!isCancelled && !isDone) cancel(false)
    }
}
