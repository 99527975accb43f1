/*
 * Passes only the compose states that are new-post attachments, so a later cast to that type
 * succeeds.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import io.reactivex.rxjava3.functions.Predicate

object ImageInfoPredicate : Predicate<PostComposer.ComposeState> {
    override fun test(t: PostComposer.ComposeState): Boolean = t is PostComposer.ComposeState.Attachment.NewPost
}
