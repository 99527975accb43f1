/*
 * For each message-and-state pair, wraps a MessageMentionTask in a Single, runs it on the io
 * scheduler and hands its result to PostMessageSaver.
 */
package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.mention.MentionableMessage
import app.createpost.PostMessageSaver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class LinkPreviewSaver(
        private val owner: PostComposer,
) : Consumer<Pair<MentionableMessage, ComposeState>> {
    /**
     * subscribe with an observer returns nothing, so no Disposable is kept and a started save
     * cannot be cancelled here. The result arrives on the io thread, and errors go to RxJava's
     * global handler.
     */
    override fun accept(it: Pair<MentionableMessage, ComposeState>) = Single.create(MessageMentionTask(
                    createPostRepository = owner.createPostRepository,
                    mentionableMessage   = it.first,
                    optionalInfo         = it.second
            )).subscribeOn(Schedulers.io())
            .subscribe(ConsumerSingleObserver(PostMessageSaver(owner.createPostRepository), Functions.ON_ERROR_MISSING))
}
