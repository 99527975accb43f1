/*
 * Looks up a MessageEntity by card id and returns a realm copy of its first item as a LabelEntity.
 * It runs as a Function2 that takes the read store and a realm instance. The store builds the
 * query and also performs the final copy.
 */
package app.cards2;

import io.realm.RealmQuery;
import io.realm.a1_2;
import io.realm.p0_2;

import app.util4.Preconditions;

import kotlin.jvm.functions.Function2;

import net.dorviria.datasource.realm.entity.LabelEntity;
import net.dorviria.datasource.realm.entity.MessageEntity;

import app.chat.RealmQueries;

import app.chat.models.MessageId;

import app.realm.RealmEntityStore;

public final class CardByIdQuery implements Function2 {
    public final MessageId cardId;

    public CardByIdQuery(
            final MessageId cardId
    ) {
        this.cardId = cardId;
    }

    @Override
    public final Object invoke(
            final Object readRealmArg,
            final Object realmArg
    ) {
        final RealmEntityStore readRealm = (RealmEntityStore) readRealmArg;
        // Both arguments are cast without checks, so a caller passing other types gets a
        // ClassCastException here.
        final p0_2 realm = (p0_2) realmArg;
        final RealmQuery query = RealmQueries.createQuery(readRealm, "$this$read", realm, "realm", MessageEntity.class);
        query.f("id", cardId.value);
        final MessageEntity entity = (MessageEntity) query.h();
        // A missing entity or a null first item goes to Preconditions.requireNonNullValue before
        // any copy is attempted.
        Preconditions.requireNonNullValue((Object) entity);
        final Object first = entity.getItems().first();
        Preconditions.requireNonNullValue(first);
        // The first item must be a LabelEntity, otherwise this cast throws.
        return (LabelEntity) readRealm.copyToRealm((a1_2) first, realm);
    }
}
