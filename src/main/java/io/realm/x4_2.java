/*
 * Backs a CardListEntity with a row of the "RealmJoinedCompanyNewsPostDetail" table, whose columns
 * postId, articles and trackingTag are declared once in the static block. K3 fills columnInfo and
 * proxyState from the thread-local context BaseRealm.u, and each accessor then reads or writes the
 * row proxyState.c through the column keys in columnInfo. copyOrUpdate copies an object into
 * realm, either rewriting the row that already holds its postId or inserting a new one, and copies
 * linked articles through w4_2. equals and hashCode identify a proxy by realm path, table name and
 * object key.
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
import listutil.OsListRows;
import app.model.CardListEntity;
import app.model.ProfileEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class x4_2 extends CardListEntity
        implements RealmObjectProxy {

    // Column keys of the "RealmJoinedCompanyNewsPostDetail" table.
    public static final class a_2 extends ColumnInfo {

        public long postIdColIndex;
        public long articlesColIndex;
        public long trackingTagColIndex;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all three column keys from src to dst; both must be a_2 instances or the casts
         * throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;

            dstInfo.postIdColIndex = srcInfo.postIdColIndex;
            dstInfo.articlesColIndex = srcInfo.articlesColIndex;
            dstInfo.trackingTagColIndex = srcInfo.trackingTagColIndex;
        }
    }

    public a_2 columnInfo;
    public ProxyState<CardListEntity> proxyState;
    /**
     * Cache for getItems, built on its first call and returned unchanged afterwards.
     */
    public RealmList<ProfileEntity> articles;

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // Order follows the table's columns; articles is a LIST link to
        // "RealmJoinedCompanyNewsArticle", and there are no computed properties.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("postId", "", Property.a(stringType, true), true, false),
                Property.nativeCreatePersistedLinkProperty("articles", "", Property.a(RealmFieldType.LIST, false),
                        "RealmJoinedCompanyNewsArticle"),
                Property.nativeCreatePersistedProperty("trackingTag", "", Property.a(stringType, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmJoinedCompanyNewsPostDetail");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Runs at most once per instance: the context's c becomes columnInfo and its a, b, d and e
     * fill proxyState, so the context must be set on this thread before the proxy needs them.
     */
    @Override
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (a_2) context.c;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    public x4_2() {
        proxyState.b();
    }

    /**
     * Returns the object itself when it is already a proxy of a realm with the same path, throws
     * when that realm's e differs from this realm's e, and otherwise yields a cached or newly
     * built proxy. The cache maps each source object to its copy, so an object reached twice, even
     * through a cycle of links, ends as one row.
     */
    public static CardListEntity copyOrUpdate(Realm realm, a_2 columnInfo, CardListEntity object, boolean update, HashMap cache, Set variableNames) {
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.X1().e != null) {
                BaseRealm otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.u;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CardListEntity) cachedRealmObject;
        }

        int i = 0;
        x4_2 realmObjectTarget = null;
        CardListEntity result;
        // With update set, the row is found by postId; if postId "p1" has no row, table.g gives
        // -1, update turns false and the object is inserted instead.
        if (update) {
            Table table = realm.v.e(CardListEntity.class);
            long rowIndex = table.g(columnInfo.postIdColIndex, object.getName());
            if (rowIndex == -1L) {
                result = null;
                update = false;
            } else {
                // objectContext.b hands the found row and columnInfo to the thread-local context
                // before the proxy is built, and the finally block calls objectContext.a even when
                // construction throws.
                try {
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObjectTarget = new x4_2();
                    cache.put(object, realmObjectTarget);
                } finally {
                    objectContext.a();
                }
                result = realmObjectTarget;
            }
        } else {
            result = realmObjectTarget;
        }

        // Rewrites each column of the existing row through one OsObjectBuilder; builder.q() runs
        // only after all columns are set.
        if (update) {
            Table table = realm.v.e(CardListEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, variableNames);

            builder.j(columnInfo.postIdColIndex, object.getName());

            // Articles already copied come from the cache; the rest go through w4_2.copy even on
            // this update path, and a null list goes to o_2.a instead of builder.i.
            RealmList<ProfileEntity> articlesList = object.getItems();
            if (articlesList != null) {
                RealmList<ProfileEntity> articlesRealmList = new RealmList<>();
                for (; i < articlesList.size(); i++) {
                    ProfileEntity articlesItem = articlesList.get(i);
                    ProfileEntity cacheItem = (ProfileEntity) cache.get(articlesItem);
                    if (cacheItem != null) {
                        articlesRealmList.add(cacheItem);
                    } else {
                        articlesRealmList.add(w4_2.copy(realm, (w4_2.a_2) realm.v.b(ProfileEntity.class), articlesItem, cache, variableNames));
                    }
                }
                builder.i(columnInfo.articlesColIndex, articlesRealmList);
            } else {
                o_2.a(builder, columnInfo.articlesColIndex);
            }
            builder.j(columnInfo.trackingTagColIndex, object.getDescription());

            builder.q();
        } else {
            RealmObjectProxy cachedTarget = (RealmObjectProxy) cache.get(object);
            if (cachedTarget != null) {
                result = (CardListEntity) cachedTarget;
            } else {
                Table table = realm.v.e(CardListEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, variableNames);

                // Add all non-"object reference" fields
                builder.j(columnInfo.postIdColIndex, object.getName());
                builder.j(columnInfo.trackingTagColIndex, object.getDescription());

                // Create the underlying object and cache it before setting any object/objectlist references
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                RealmSchema schema = realm.v;
                newObjectContext.b(realm, row, schema.b(CardListEntity.class), false, Collections.emptyList());
                x4_2 realmObjectCopy = new x4_2();
                result = realmObjectCopy;
                newObjectContext.a();
                cache.put(object, result);

                // Finally add all fields that reference other Realm Objects
                RealmList<ProfileEntity> articlesList = object.getItems();
                if (articlesList != null) {
                    // The new proxy's own list is cleared, then filled in source order; a null
                    // source list leaves it as created.
                    RealmList<ProfileEntity> articlesRealmList = realmObjectCopy.getItems();
                    articlesRealmList.clear();
                    for (; i < articlesList.size(); i++) {
                        ProfileEntity articlesItem = articlesList.get(i);
                        ProfileEntity cacheItem = (ProfileEntity) cache.get(articlesItem);
                        if (cacheItem != null) {
                            articlesRealmList.add(cacheItem);
                        } else {
                            articlesRealmList.add(w4_2.copy(realm, (w4_2.a_2) schema.b(ProfileEntity.class), articlesItem, cache, variableNames));
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final String getName() {
        // Like every accessor here, b() is called on proxyState.e before the row is touched.
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.postIdColIndex);
    }

    @Override
    public final void j(String value) {
        // postId is never changed through this setter: while proxyState.b is true the value is
        // dropped, otherwise the exception built by a_2.c is always thrown.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                "Primary key field 'postId' cannot be changed after object was created.");
    }

    @Override
    public final RealmList<ProfileEntity> getItems() {
        proxyState.e.b();
        // use the cached value if available
        if (articles != null) {
            return articles;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.articlesColIndex);
            articles = new RealmList<>(proxyState.e, osList, ProfileEntity.class);
            return articles;
        }
    }

    @Override
    public final void setItems(RealmList<ProfileEntity> value) {
        int i = 0;
        // While proxyState.b is true, the list is skipped unless proxyState.f is set and
        // "articles" is absent from proxyState.g; items that are not proxies then go through
        // realm.q into a new list that replaces value.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("articles")) {
                return;
            }
            if (value != null && !value.n()) {
                Realm realm = (Realm) proxyState.e;
                final RealmList<ProfileEntity> original = value;
                value = new RealmList<>();
                for (ProfileEntity item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.q(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        proxyState.e.b();
        OsList osList = proxyState.c.getModelList(columnInfo.articlesColIndex);
        // Sizes decide the path: 3 items over a 3-entry list are written index by index through
        // g_2.b, while 2 items over 3 entries take the else branch, which calls osList.K() and
        // then appends each row.
        if (value != null && value.size() == osList.Z()) {
            // Same size: replace the linked rows in place
            int objects = value.size();
            ProfileEntity linkedObject;
            // The next index is the value g_2.b returns; linkedObject is set in the body before
            // this update expression reads its row, and proxyState.a sees each item first.
            for (int index = 0; index < objects; index = androidx.camera.core.impl.g_2.b(
                    ((RealmObjectProxy) linkedObject).X1().c, osList, index, index, 1)) {
                linkedObject = value.get(index);
                proxyState.a(linkedObject);
            }
        } else {
            // K() runs before the null check, so a null value still reaches it and then appends
            // nothing.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            ProfileEntity linkedObject;
            for (; i < objects; i = OsListRows.append(((RealmObjectProxy) linkedObject).X1().c, osList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        }
    }

    @Override
    public final String getDescription() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.trackingTagColIndex);
    }

    @Override
    public final void setDescription(String value) {
        // While proxyState.b is true, the value is written only if proxyState.f is set, straight
        // to the table by object key through G; null is rejected on both paths.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
            }
            row.getTable().G(columnInfo.trackingTagColIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
        }
        proxyState.c.setString(columnInfo.trackingTagColIndex, value);
    }

    @Override
    public final ProxyState<?> X1() {
        return proxyState;
    }

    /**
     * Equal only for the same class, realm path, j() value, version ID of p, table name and object
     * key; the same row read at two different version IDs compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        x4_2 aRealmObject = (x4_2) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aRealmObject.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmObject.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmObject.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes only path, table name and key, a subset of what equals compares, so equal proxies
     * always hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The key is folded by XOR of its halves: key 5 gives 5, key 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // When RealmObject.k5(this) is false, no column is read and fixed text is returned.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        // For two articles this gives e.g. RealmJoinedCompanyNewsPostDetail =
        // proxy[{postId:p1},{articles:RealmList<RealmJoinedCompanyNewsArticle>[2]},{trackingTag:new}];
        // the list shows only its size.
        StringBuilder stringBuilder = new StringBuilder("RealmJoinedCompanyNewsPostDetail = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("postId:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("articles:");
        stringBuilder.append("RealmList<RealmJoinedCompanyNewsArticle>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("trackingTag:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
