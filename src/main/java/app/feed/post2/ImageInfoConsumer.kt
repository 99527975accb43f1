/*
 * Receives a new-post attachment and shows its image info in the editor. The call is deferred
 * until the editor's view has been laid out, so the image info is applied to a measured view.
 */
package app.feed.post2

import app.cardimage.whenLaidOut
import app.feed.createpost.PostComposer
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.createPost.ui.CreatePostEditorController

class ImageInfoConsumer(
    private val editorController: CreatePostEditorController
) : Consumer<PostComposer.ComposeState.Attachment.NewPost> {
    override fun accept(info: PostComposer.ComposeState.Attachment.NewPost) {
        // レイアウト完了後に画像情報を反映する
        editorController.view.whenLaidOut {
            editorController.showImageInfo(info)
        }
    }
}
