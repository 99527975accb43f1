package bindings

import android.view.View
import android.widget.ImageView
import app.card3.FenbeRaImages
import app.fenbera.FenbeRaImageBinder
import io.reactivex.rxjava3.functions.Consumer

/** Shows the front image of each scanned card in [imageView] through the binder's image loader. */
class CardImageConsumer(private val binder: FenbeRaImageBinder, private val imageView: View) : Consumer<FenbeRaImages> {
    override fun accept(images: FenbeRaImages) {
        binder.cardImageLoader.load(images.frontImage, imageView as ImageView)
    }
}
