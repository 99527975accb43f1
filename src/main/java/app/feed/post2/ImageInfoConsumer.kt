package app.feed.post2

import app.cardimage.whenLaidOut
import app.feed.createpost.PostComposer
import mc.e_2
import net.dorviria.component.createPost.ui.CreatePostEditorController

class ImageInfoConsumer(
    private val editorController: CreatePostEditorController
) : e_2<PostComposer.ComposeState.Attachment.NewPost> {
    override fun accept(info: PostComposer.ComposeState.Attachment.NewPost) {
        // レイアウト完了後に画像情報を反映する
        editorController.view.whenLaidOut {
            // Shows the info captured when accept ran, even if the callback runs later.
            editorController.showImageInfo(info)
        }
    }
}
