package imageresult

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.createPost.ui.CreatePostEditorController

/** Shows the loaded image of the post being edited in the editor's attached-image view (kind 2). */
class ImageResultConsumer(
    private val controller: CreatePostEditorController,
    private val kind: Int,
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        controller.attachedImage.setImageBitmap(bitmap)
    }
}
