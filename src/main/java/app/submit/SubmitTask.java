/*
 * Runs a fresh ResetJsonCardState as a transaction on the Realm manager wrapped by the action's
 * repository. It returns Unit once executeTransaction returns.
 */
package app.submit;

import java.util.concurrent.Callable;

import kotlin.Unit;
import realm.update.RealmManagerWrapper;
import realm.update.ResetJsonCardState;

public final class SubmitTask implements Callable {
    public final LoadFollowingUsersAction source;

    public SubmitTask(LoadFollowingUsersAction loadFollowingUsersAction) {
        source = loadFollowingUsersAction;
    }

    @Override
    public final Object call() {
        // The repository must be a RealmManagerWrapper; any other type throws ClassCastException
        // before the transaction starts.
        RealmManagerWrapper realmManagerWrapper = (RealmManagerWrapper) source.repository;
        ResetJsonCardState resetJsonCardState = new ResetJsonCardState();
        realmManagerWrapper.getRealmManager().executeTransaction(resetJsonCardState);
        return Unit.INSTANCE;
    }
}
