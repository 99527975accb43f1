/*
 * Binds the photo section to the OGP info of a shared-link post or of any OGP preview state; every
 * other state leaves the section as it was, without clearing it.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Consumer2
import net.dorviria.component.createPost.ui.CreatePostEditorController

class OptionalInfoConsumer(val screen: CreatePostEditorController) : Consumer2<PostComposer.ComposeState> {
    override fun accept(it: PostComposer.ComposeState) {
        val photoSectionController = screen.photoSection
        when (it) {
            is PostComposer.ComposeState.Post.SharedLink ->
                photoSectionController.bind(it.ogpInfo)
            is PostComposer.ComposeState.OgpPreview ->
                photoSectionController.bind(it.ogpInfo)
            else -> Unit
        }
    }
}
