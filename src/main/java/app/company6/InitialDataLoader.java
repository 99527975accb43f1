/*
 * Runs AddMyConnectionTransaction on the owning CompanyConnectionList's LiveRealm, then runs a
 * SaveConnectionTransaction on that same LiveRealm depending on the returned Boolean.
 */
package app.company6;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.realm.LiveRealm;
import app.realm3.AddMyConnectionTransaction;

public final class InitialDataLoader implements Callable {
    public final CompanyConnectionList this$0;

    public InitialDataLoader(CompanyConnectionList thiz) {
        this.this$0 = thiz;
    }

    @Override
    public final Object call() {
        AddMyConnectionTransaction transaction = AddMyConnectionTransaction.INSTANCE;
        // Both transactions share this one LiveRealm, and they run in order.
        LiveRealm realmManager = this.this$0.realmManager;
        Boolean result = realmManager.execute(transaction);
        // Only when the first transaction reports false is the save transaction started
        if (!result.booleanValue()) {
            realmManager.executeTransaction(new SaveConnectionTransaction());
        }
        // The Callable yields no meaningful value.
        return Unit.INSTANCE;
    }
}
