/*
 * Cancels a Glide FutureTarget without interrupting it, skipping one already cancelled or done;
 * input that is not a FutureTarget throws at the cast.
 */
package app.image4

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.FutureTarget
import io.reactivex.rxjava3.functions.Consumer

object FutureCanceller: Consumer<Any?> {
    override fun accept(t: Any?) = (t as FutureTarget<Drawable>).run {
        if (!isCancelled && !isDone) cancel(false)
    }
}
