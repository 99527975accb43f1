/*
 * When called, it sets the toggle handler's storage to true through the fetcher's repository. It
 * returns Unit, so the Callable yields no real result.
 */
package app.personDetail.cards;

import app.persondetail2.PersonDetailToggleHandler;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SetFlagCallable implements Callable {
    public final CardUnitFetcher task;

    public SetFlagCallable(CardUnitFetcher task) {
        this.task = task;
    }

    @Override
    public Object call() {
        PersonDetailToggleHandler repo = this.task.repository;
        Boolean value = Boolean.TRUE;
        repo.storage.update(value);
        return Unit.INSTANCE;
    }
}
