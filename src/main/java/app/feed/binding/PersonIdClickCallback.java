/*
 * Turns a mention click into a call that receives the mentioned person's id. The clicked argument
 * is only cast to View, a PersonId is built from the mention, and the wrapped callback is given
 * that id.
 */
package app.feed.binding;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.mention.suggest.MentionSource;

import net.dorviria.domain.mention.MentionElement;
import net.dorviria.domain.person.PersonId;

public final class PersonIdClickCallback implements Function1 {
    public final Function1 mentionClickCallback;
    public final MentionElement mention;

    public PersonIdClickCallback(Function1 mentionClickCallback, MentionElement mention) {
        this.mentionClickCallback = mentionClickCallback;
        this.mention = mention;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object clickedView) {
        View view = (View) clickedView;
        // The mention must also be a MentionSource or the cast throws, and a new PersonId is made
        // on each click.
        PersonId personId = new PersonId(((MentionSource) this.mention).getMention().getPersonId());
        this.mentionClickCallback.invoke(personId);
        return Unit.INSTANCE;
    }
}
