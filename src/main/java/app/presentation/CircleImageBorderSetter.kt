/*
 * Callback that gives a CircleImageView a thin light gray border; ProfileIconBinder hands it to
 * GlideRequestListener.
 */
package app.presentation

import androidx.core.content.ContextCompat
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R

internal class CircleImageBorderSetter(
    binder: app.presentation.ProfileIconBinder,
    private val imageView: CircleImageView,
) : () -> Unit {
    override fun invoke() {
        // Converts 0.5 dp to pixels and rounds to the nearest whole pixel: density 3.0 gives 1.5 +
        // 0.5 = 2 px.
        val borderWidth = (0.5 * imageView.context.resources.displayMetrics.density + 0.5f).toInt()
        imageView.borderWidth = borderWidth
        imageView.borderColor = ContextCompat.getColor(imageView.context, R.color.light_gray)
    }
}
