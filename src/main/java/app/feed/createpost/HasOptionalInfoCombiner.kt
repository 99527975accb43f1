/*
 * A non-empty message always gives true; an empty message gives true only when the compose state
 * is not Empty.
 */
package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import io.reactivex.rxjava3.functions.BiFunction
import net.dorviria.domain.mention.MentionableMessage

object HasOptionalInfoCombiner : BiFunction<MentionableMessage, ComposeState, Boolean> {
    override fun apply(message: MentionableMessage, t2: ComposeState) =
            if (message.isEmpty()) t2 !is ComposeState.Empty else true
}
