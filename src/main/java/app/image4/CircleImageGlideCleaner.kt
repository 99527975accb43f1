/*
 * Cancels any Glide load tied to the wrapped CircleImageView and frees what Glide holds for it.
 */
package app.image4

import de.hdodenhof.circleimageview.CircleImageView

class CircleImageGlideCleaner(
    private val imageView: CircleImageView
) : Clearable {
    override fun clear() {
        com.bumptech.glide.Glide.with(imageView).clear(imageView)
    }
}
