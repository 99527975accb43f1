/*
 * Clears an ImageTarget through the Context's Glide request manager, which is cast to
 * AppRequestManager and throws if Glide returns another type.
 */
package app.image4

import android.content.Context
import app.glide.AppRequestManager

class ContextGlideCleaner(private val context: Context, private val target: ImageTarget)
    : Clearable {

    override fun clear() {
        (com.bumptech.glide.Glide.with(context) as AppRequestManager)
            .clear(target)
    }
}
