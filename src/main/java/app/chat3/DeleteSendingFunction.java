/*
 * Deletes MessageEntity rows from the given Realm. The query built through RealmQueries is
 * narrowed with a("SENDING/"), and every row it then finds is removed in one deleteAllFromRealm
 * call.
 */
package app.chat3;

import io.realm.RealmQuery;
import io.realm.Realm;

import app.chat.RealmQueries;
import app.realm.RealmEntityStore;
import net.dorviria.datasource.realm.entity.MessageEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteSendingFunction implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object realmArg) {
        RealmEntityStore realmEntityStore = (RealmEntityStore) receiver;
        Realm realm = (Realm) realmArg;
        RealmQuery query = RealmQueries.execute(realmEntityStore, "$this$execute", realm, "realm",
                MessageEntity.class);
        query.a("SENDING/");
        // An empty result deletes nothing and raises no error.
        query.findAll().deleteAllFromRealm();
        return Unit.INSTANCE;
    }
}
