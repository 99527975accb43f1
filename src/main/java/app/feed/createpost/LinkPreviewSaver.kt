package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import app.label2.MessageMentionTask
import mc.e_2
import net.dorviria.domain.mention.MentionableMessage
import app.createpost.PostMessageSaver

class LinkPreviewSaver(
        private val owner: PostComposer,
) : e_2<Pair<MentionableMessage, ComposeState>> {
    /**
     * The task and the saver share owner.createPostRepository. Pair order is message first, then
     * compose state.
     */
    override fun accept(it: Pair<MentionableMessage, ComposeState>) = wc.a_2(
            MessageMentionTask(
                    createPostRepository = owner.createPostRepository,
                    mentionableMessage   = it.first,
                    optionalInfo         = it.second
            )
    ).l(fd.a_2.c)
            .a(qc.g_2(PostMessageSaver(owner.createPostRepository), oc.a_2.e))
}
