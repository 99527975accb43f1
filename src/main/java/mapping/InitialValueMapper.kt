package mapping

import android.text.Editable
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.domain.mention.MentionableMessage

/** Renders the composer's first message, mentions included, as the editor's starting text. */
class InitialValueMapper(
    private val controller: CreatePostEditorController,
) : io.reactivex.rxjava3.functions.Function<MentionableMessage, Editable> {
    override fun apply(message: MentionableMessage): Editable = message.render { _, spannable -> spannable }
}
