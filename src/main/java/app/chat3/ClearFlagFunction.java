/*
 * Marks one MessageEntity inactive by id. The receiver is cast to RealmEntityStore and the second
 * argument to Realm. A MessageEntity query is built through RealmQueries and narrowed to the
 * stored id, and its first match has its active flag cleared.
 */
package app.chat3;

import io.realm.RealmQuery;
import io.realm.Realm;

import app.chat.RealmQueries;
import app.realm.RealmEntityStore;
import net.dorviria.datasource.realm.entity.MessageEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearFlagFunction implements Function2 {
    public final String entryId;

    public ClearFlagFunction(String id) {
        entryId = id;
    }

    @Override
    public final Object invoke(Object receiver, Object realmArg) {
        RealmEntityStore realmEntityStore = (RealmEntityStore) receiver;
        Realm realm = (Realm) realmArg;
        RealmQuery query = RealmQueries.execute(realmEntityStore, "$this$execute", realm, "realm",
                MessageEntity.class);
        query.equalTo("id", entryId);
        MessageEntity messageEntity = (MessageEntity) query.findFirst();
        // An id with no matching row is skipped quietly and does not fail.
        if (messageEntity != null) {
            messageEntity.setActive(false);
        }
        return Unit.INSTANCE;
    }
}
