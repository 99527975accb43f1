/*
 * On each text change, sends the newly inserted text through a chain of filters and mappers built
 * from the editor model. The chain is wrapped by the model's loading wrapper, subscribed with
 * no-op handlers, and the resulting subscription is handed to the model. Afterwards the mention
 * controller's current message is pushed to mentionableMessage, whatever the chain did.
 */
package app.feed.post2

import android.text.Editable
import android.text.TextWatcher
import app.feed.createpost.FirstItemMapper
import app.feed.createpost.IsPreviewLoadingPredicate
import app.feed.createpost.NonEmptyListPredicate
import app.feed.createpost.NoOpErrorConsumerAlt
import app.feed.createpost.NoOpItemConsumer
import app.feed.createpost.NotBlankPredicate
import app.feed.createpost.TagSplitter
import mentions.MentionQueryFilter
import net.dorviria.component.createPost.ui.CreatePostEditorController
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import app.person.store.SwitchingMapper

class MentionTextWatcher(val screen: CreatePostEditorController) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) = Unit

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        val createPostStateMachine = screen.model
        val message = sequence.toString()
        val context = screen.context
        // Start i and count i2 select only the inserted characters; typing one character at index
        // 5 gives message.substring(5, 6).
        Observable
            .just(message.substring(i, i + i2))
            .filter(NotBlankPredicate(screen.isCompact))
            .filter(MentionQueryFilter(screen.model, context))
            .filter(IsPreviewLoadingPredicate(screen.model))
            .map(TagSplitter(screen.model, context, message))
            .map(SwitchingMapper(screen.model, 2))
            .map { @Suppress("UNCHECKED_CAST") (it as List<String>) }
            .filter(NonEmptyListPredicate)
            .map(FirstItemMapper)
            .let { createPostStateMachine.wrapWithLoading(it, false).subscribe(NoOpItemConsumer, NoOpErrorConsumerAlt, Functions.EMPTY_ACTION) }
            .run(createPostStateMachine::add)

        // Runs on every call, even when the chain's filters drop the inserted text.
        with(screen.model) { mentionableMessage.accept(mentionController.currentMessage) }
    }
}
