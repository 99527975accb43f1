/*
 * Wraps one MentionableMessage as a Callable that saves it through the owner's mentionable message
 * repository and returns Unit. The repository is looked up from the owner each time call runs, not
 * at construction.
 */
package app.onair.eventshare;

import java.util.concurrent.Callable;

import kotlin.Unit;

import net.dorviria.domain.mention.MentionableMessage;

public final class MentionTask implements Callable {
    public final MentionableMessageSharePostSource owner;

    public final MentionableMessage message;

    public MentionTask(MentionableMessageSharePostSource mentionableMessageSharePostSource, MentionableMessage mentionableMessage) {
        this.owner = mentionableMessageSharePostSource;
        this.message = mentionableMessage;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Any exception from save leaves call unhandled and reaches whoever runs the Callable.
        this.owner.getMentionableMessageRepository().save(this.message);
        return Unit.INSTANCE;
    }
}
