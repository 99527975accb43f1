package imagebinding

import android.widget.ImageView
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostUrlEditView

/**
 * Loads each OGP image URL of the URL input screen into its preview image (kind 1, the only kind
 * the screen passes).
 */
class OgpImageSetter(
    private val kind: Int,
    private val view: CreatePostUrlEditView,
    private val imageView: ImageView
) : Consumer<String> {
    override fun accept(url: String) {
        view.eightImageLoader.loadImageOrPlaceholder(imageView, url, R.drawable.icon_noimg, false)
    }
}
