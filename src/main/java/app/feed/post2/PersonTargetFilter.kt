/*
 * Accepts only Attachment.Edit states, the ones PersonTargetCaster can cast without throwing.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Predicate2

object PersonTargetFilter : Predicate2<PostComposer.ComposeState> {
    override fun test(it: PostComposer.ComposeState): Boolean =
        it is PostComposer.ComposeState.Attachment.Edit
}
