package imageresult

import android.graphics.Bitmap
import net.dorviria.component.createPost.ui.CreatePostEditorController

/** Shows the loaded image of the post being edited in the editor's attached-image view (kind 2). */
class ImageResultConsumer(
    private val controller: CreatePostEditorController,
    private val kind: Int,
) : mc.e_2<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        controller.attachedImage.setImageBitmap(bitmap)
    }
}
