/*
 * The tested string is ignored: it passes only while the owner's composeState holds Empty, and !!
 * throws if that value is null.
 */
package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import io.reactivex.rxjava3.functions.Predicate

internal class IsPreviewLoadingPredicate(
        private val owner: PostComposer
) : Predicate<String> {
    override fun test(it: String) = owner.composeState.value!! is ComposeState.Empty
}
