/*
 * Maps a PostGroup onto the "RealmChangedPastCardsDetail" table, which has a string postId primary
 * key, a non-nullable subMessage string, and a cards list linking to "RealmChangedPastCard"
 * objects that the code handles as PostMetrics. Proxies bind to the thread-local context through
 * K3, and getMembers wraps the row's OsList in a RealmList once per proxy. copyOrUpdate writes the
 * scalar columns first, then resolves each card through the shared cache or e4_2.copyOrUpdate, so
 * a graph with shared or circular cards yields one managed copy per source object.
 * createDetachedCopy goes the other way, copying cards through e4_2.createDetachedCopy with the
 * same cache.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.PostGroup;
import app.model.PostMetrics;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class f4_2 extends PostGroup implements RealmObjectProxy {

    /**
     * Holds the column keys for postId, subMessage and cards; the list getter and setter use
     * cardsIndex to fetch the row's OsList.
     */
    public static final class a_2 extends ColumnInfo {

        public long postIdIndex;
        public long subMessageIndex;
        public long cardsIndex;

        /**
         * Copies all three keys. Both arguments must be f4_2.a_2, or the casts throw.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final f4_2.a_2 src = (f4_2.a_2) rawSrc;
            final f4_2.a_2 dst = (f4_2.a_2) rawDst;
            dst.postIdIndex = src.postIdIndex;
            dst.subMessageIndex = src.subMessageIndex;
            dst.cardsIndex = src.cardsIndex;
        }

        /**
         * columnCount must match the number of keys resolved for this table, which is three.
         */
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }

    /**
     * Built once per class load; describes the table that createColumnInfo-style resolution and
     * toString refer to by name.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // postId and subMessage share the STRING type, and only postId gets true as the fourth
        // argument, matching its use as the lookup key in copyOrUpdate. cards is a LIST link
        // property whose last argument names the target table.
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("postId", "", Property.a(stringType, true), true, false),
                Property.nativeCreatePersistedProperty("subMessage", "", Property.a(stringType, true), false, false),
                Property.nativeCreatePersistedLinkProperty("cards", "", Property.a(RealmFieldType.LIST, false),
                        "RealmChangedPastCard")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmChangedPastCardsDetail");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Column keys for the bound table; null until K3 assigns them.
     */
    public f4_2.a_2 columnInfo;
    /**
     * Null until K3 assigns it; a non-null value makes K3 return early.
     */
    public ProxyState<PostGroup> proxyState;
    /**
     * Caches the RealmList that getMembers builds, so repeated calls return the same wrapper over
     * the row's list.
     */
    public RealmList<PostMetrics> cardsList;

    public f4_2() {
        proxyState.b();
    }

    /**
     * Binds this proxy once to the realm, row, column info and the two remaining values of the
     * current thread's context; later calls keep the first binding.
     */
    @Override
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (f4_2.a_2) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the postId column, not a column named for the method, after calling proxyState.e.b().
     */
    @Override
    public final String getGroupId() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.postIdIndex);
    }

    /**
     * Throws only when proxyState.b is false. With true it returns without writing, so postId
     * never changes through this setter.
     */
    @Override
    public final void setPostId(String value) {
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the subMessage column of the bound row.
     */
    @Override
    public final String getGroupName() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.subMessageIndex);
    }

    /**
     * Both branches reject null because subMessage is non-nullable. When proxyState.b is true, the
     * write goes through the table by object key; when proxyState.f is false, it is skipped
     * silently.
     */
    @Override
    public final void setSubMessage(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            row.getTable().G(columnInfo.subMessageIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
        }
        proxyState.c.setString(columnInfo.subMessageIndex, value);
    }

    /**
     * Builds the RealmList lazily on first call and reuses it afterwards, so every caller sees the
     * same list object for this proxy.
     */
    @Override
    public final RealmList<PostMetrics> getMembers() {
        proxyState.e.b();

        if (cardsList != null) {
            return cardsList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.cardsIndex);
            cardsList = new RealmList<>(proxyState.e, osList, PostMetrics.class);
            return cardsList;
        }
    }

    /**
     * When proxyState.b is true, the call may return early: if proxyState.f is false, or if
     * "cards" is in proxyState.g. Otherwise, a list for which n() returns false is rebuilt so that
     * every non-null item that is not a proxy is replaced by the result of realm.s(item). This is
     * needed because the write loops below cast each item to RealmObjectProxy.
     */
    @Override
    public final void setCards(RealmList<PostMetrics> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            if (proxyState.g.contains("cards")) {
                return;
            }

            if (value != null && !value.n()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<PostMetrics> original = value;
                value = new RealmList<>();

                for (PostMetrics item : original) {
                    // Null items and existing proxies are kept as they are; only plain objects go
                    // through realm.s.
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.s(item));
                    }
                }
            }
        }

        proxyState.e.b();
        OsList osList = proxyState.c.getModelList(columnInfo.cardsIndex);
        // Chooses between the two write loops by comparing the new size with the stored list's
        // size, for example 3 new items against a stored list of 3 entries. The loop index only
        // advances by the helper's return value, since neither loop increments i itself.
        if (value != null && value.size() == osList.Z()) {
            // Same length as the stored list: each position is written in turn.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                PostMetrics linkedObject = value.get(i);
                proxyState.a(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).X1().c, osList, i, i, 1);
            }
        } else {
            // A null value stops right after osList.K(), so nothing is appended.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                PostMetrics linkedObject = value.get(i);
                proxyState.a(linkedObject);
                i = ListIndexAdvancer.advance(((RealmObjectProxy) linkedObject).X1().c, osList, i, 1);
            }
        }
    }

    /**
     * Returns a managed PostGroup. An object already in this realm is returned unchanged, a cache
     * hit returns the earlier copy, and a postId match under update rewrites the existing row.
     * Otherwise a new row is inserted and its cards are copied one by one.
     */
    public static PostGroup copyOrUpdate(Realm realm, f4_2.a_2 columnInfo, PostGroup object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.X1().e != null) {
                BaseRealm otherRealm = objectProxy.X1().e;
                // Objects from a realm on another thread, compared by realm.e, cause an exception
                // instead of being copied.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal localRealmContext = BaseRealm.u;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localRealmContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PostGroup) cachedRealmObject;
        }

        PostGroup realmObject = null;
        // Kept separate from update because only the insert branch passes the caller's original
        // update flag on to the card copies.
        boolean canUpdate = update;
        if (update) {
            Table table = realm.v.e(PostGroup.class);
            String primaryKeyValue = object.getGroupId();
            // Finds the row by string primary key; NO_MATCH sends control to the insert branch.
            long rowIndex = table.g(columnInfo.postIdIndex, primaryKeyValue);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // a() sits in finally so the context is reset even if constructing the proxy
                // throws.
                try {
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new f4_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            Table table = realm.v.e(PostGroup.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.postIdIndex, object.getGroupId());
            builder.j(columnInfo.subMessageIndex, object.getGroupName());

            // Each card is taken from the cache when present; otherwise it is copied with update
            // forced to true, then the whole list is handed to the builder.
            RealmList<PostMetrics> cardsList = object.getMembers();
            if (cardsList != null) {
                RealmList<PostMetrics> cardsManagedCopy = new RealmList<>();
                for (int i = 0; i < cardsList.size(); i++) {
                    PostMetrics cardsItem = cardsList.get(i);
                    PostMetrics cachePostMetrics = (PostMetrics) cache.get(cardsItem);
                    if (cachePostMetrics != null) {
                        cardsManagedCopy.add(cachePostMetrics);
                    } else {
                        cardsManagedCopy.add(e4_2.copyOrUpdate(realm, (e4_2.a_2) realm.v.b(PostMetrics.class), cardsItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.cardsIndex, cardsManagedCopy);
            } else {
                // A null source list is passed to o_2.a with the cards column key instead of to
                // builder.i.
                o_2.a(builder, columnInfo.cardsIndex);
            }
            builder.q();
        } else {
            // Checked again because the update lookup above may already have cached a proxy for
            // this object.
            RealmObjectProxy cachedNewObject = (RealmObjectProxy) cache.get(object);
            if (cachedNewObject != null) {
                realmObject = (PostGroup) cachedNewObject;
            } else {
                Table table = realm.v.e(PostGroup.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.j(columnInfo.postIdIndex, object.getGroupId());
                builder.j(columnInfo.subMessageIndex, object.getGroupName());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.o();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) localRealmContext.get();
                RealmSchema schema = realm.v;
                newObjectContext.b(realm, row, schema.b(PostGroup.class), false, Collections.emptyList());
                f4_2 proxy = new f4_2();
                realmObject = proxy;
                newObjectContext.a();
                cache.put(object, realmObject);

                // The new proxy's list is cleared and refilled in source order. Cards already in
                // the cache, including this object's own entry, are reused, which keeps a card
                // that links back to this group from recursing forever.
                RealmList<PostMetrics> cardsList = object.getMembers();
                if (cardsList != null) {
                    RealmList<PostMetrics> cardsRealmList = proxy.getMembers();
                    cardsRealmList.clear();
                    for (int i = 0; i < cardsList.size(); i++) {
                        PostMetrics cardsItem = cardsList.get(i);
                        PostMetrics cachePostMetrics = (PostMetrics) cache.get(cardsItem);
                        if (cachePostMetrics != null) {
                            cardsRealmList.add(cachePostMetrics);
                        } else {
                            cardsRealmList.add(e4_2.copyOrUpdate(realm, (e4_2.a_2) schema.b(PostMetrics.class), cardsItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns a plain PostGroup filled from a managed one, or null for null input, using CacheData
     * entries so each managed object maps to one standalone instance.
     */
    public static PostGroup createDetachedCopy(PostGroup realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        PostGroup standaloneObject;
        if (cachedObject == null) {
            // Next time we see this object we can just return it.
            standaloneObject = new PostGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, standaloneObject));
        } else {
            // A cached entry with depth 0 or less is returned without copying its fields or cards
            // again.
            if (cachedObject.a <= 0) {
                return (PostGroup) cachedObject.b;
            }
            // Found another reference further up the tree, but we have not passed the max depth yet
            // so update the cache and continue.
            standaloneObject = (PostGroup) cachedObject.b;
            // Reuses the cached instance and sets its depth to 0 before copying the fields into it
            // again.
            cachedObject.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;
        standaloneObject.setPostId(realmObject.getGroupId());
        standaloneObject.setSubMessage(realmObject.getGroupName());

        // Deep copy of cards
        RealmList<PostMetrics> managedcardsList = realmObject.getMembers();
        // The standalone list is handed to setCards before it is filled, and is then filled with
        // one detached card per managed card. Each card is copied at depth 1 with the same cache.
        RealmList<PostMetrics> cardsStandaloneList = new RealmList<>();
        standaloneObject.setCards(cardsStandaloneList);
        int size = managedcardsList.size();
        for (int i = 0; i < size; i++) {
            PostMetrics item = e4_2.createDetachedCopy(managedcardsList.get(i), 1, cache);
            cardsStandaloneList.add(item);
        }

        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // Prints only the size of the cards list, not its items. For example:
        // RealmChangedPastCardsDetail =
        // proxy[{postId:p1},{subMessage:hi},{cards:RealmList<RealmChangedPastCard>[2]}].
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmChangedPastCardsDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getGroupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subMessage:");
        stringBuilder.append(getGroupName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cards:");
        stringBuilder.append("RealmList<RealmChangedPastCard>[").append(getMembers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState<?> X1() {
        return proxyState;
    }

    /**
     * Equality depends on the class, realm path, realm.j() value, version ID, table name and
     * object key; field values and card contents are not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        f4_2 aKind = (f4_2) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aKind.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // Copies read at different versions of one realm are unequal, even when they point to the
        // same row.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }
        String tableName = proxyState.c.getTable().p();
        String otherTableName = aKind.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aKind.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Uses the realm path, table name and object key that equals also checks, so equal proxies
     * hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-folds the 64-bit key into an int. For example, key 5 has a zero high half and
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
