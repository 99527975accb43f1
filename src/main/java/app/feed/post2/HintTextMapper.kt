/*
 * Picks the editor hint for a compose state: Post states always get the SHARE hint, and other
 * states get the screen's current hint type.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Function3
import net.dorviria.component.createPost.ui.CreatePostEditorController
import app.cardimage.AppUiUtils

class HintTextMapper(val screen: CreatePostEditorController) : Function3<PostComposer.ComposeState, String> {
    override fun apply(it: PostComposer.ComposeState) =
        if (it is PostComposer.ComposeState.Post) {
            screen.context.getString(CreatePostHintType.SHARE.hintRes)
        } else {
            with(screen.hintType) {
                val context = screen.context
                // the hint types at positions 0 and 5 carry the linked person count
                when (ordinal) {
                    // These branches follow enum ordinal, so reordering the hint type entries
                    // changes which ones receive the count.
                    0, 5 -> {
                        // Casting to Number accepts any boxed numeric type; toInt drops any
                        // fraction.
                        val targetCount = (screen.linkedPersonCountStore.value as Number).toInt()
                        AppUiUtils.getQuantityText(context, hintRes, targetCount)
                    }
                    else -> context.getString(hintRes)
                }
            }
        }
}
