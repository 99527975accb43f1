/*
 * Resets the editor model's composer state to Empty each time a Unit event is consumed; the
 * event's content is ignored.
 */
package onair2

import app.feed.createpost.PostComposer
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.createPost.ui.CreatePostEditorController

class CreatePostAction(
    internal val context: CreatePostEditorController,
) : Consumer<Unit> {
    override fun accept(event: Unit) {
        context.model.updateState(PostComposer.ComposeState.Empty)
    }
}
