/*
 * No-argument callback that takes the person id from the held state and hands it to
 * showPersonProfile, returning Unit.
 */
package app.qrcode.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.dorviria.component.cytatia.qrcode.PririVexState;
import net.dorviria.domain.person.PersonId;

public final class PririVexSelectAction implements Function0 {

    public final Function1 showPersonProfile;

    public final PririVexState state;

    public PririVexSelectAction(Function1 showPersonProfile, PririVexState state) {
        this.showPersonProfile = showPersonProfile;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state must be PririVexState.Show; any other state throws ClassCastException
        // when this runs.
        PersonId personId = ((PririVexState.Show) this.state).getPersonId();
        // The id is read only when invoke runs, from the state fixed at construction, so a newer
        // state is never seen.
        this.showPersonProfile.invoke(personId);
        return Unit.INSTANCE;
    }
}
