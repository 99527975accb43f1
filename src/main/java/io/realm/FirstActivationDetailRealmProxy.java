/*
 * Maps a Bookmark onto a row of the RealmFirstActivationDetail table: getId and getTimestamp read
 * the postId and updateCardId columns through proxyState, which K3 fills, together with the column
 * keys, from the shared context in BaseRealm.u. copyOrUpdate turns any Bookmark into a proxy of a
 * given Realm, reusing the row with the same postId when asked to update and building a new row
 * otherwise, while createDetachedCopy goes the other way into a plain Bookmark. The context must
 * hold the target row when a proxy is constructed, so each construction site calls the context's b
 * just before and a just after. equals and hashCode identify an object by Realm path, table name
 * and object key, and the static block declares the two-column schema.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Bookmark;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Overrides Bookmark's accessors so that each read and write goes through proxyState to the mapped
 * row.
 */
public final class FirstActivationDetailRealmProxy extends Bookmark implements RealmObjectProxy {

    /**
     * Schema of the RealmFirstActivationDetail table, built once in the static block and shared by
     * every proxy of this class.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Holds the column keys for the two persisted fields, and every accessor indexes the row with
     * them.
     */
    public static final class FirstActivationDetailColumnInfo extends ColumnInfo {
        /**
         * Key of the postId column, which getId reads and which copyOrUpdate searches as the
         * primary key.
         */
        public long postIdIndex;
        /**
         * Key of the updateCardId column, which getTimestamp reads and setTimestamp writes.
         */
        public long updateCardIdIndex;

        public FirstActivationDetailColumnInfo(int columnCount, boolean isPrimaryKey) {
            super(columnCount, isPrimaryKey);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            FirstActivationDetailColumnInfo srcInfo = (FirstActivationDetailColumnInfo) src;
            FirstActivationDetailColumnInfo dstInfo = (FirstActivationDetailColumnInfo) dst;
            dstInfo.postIdIndex = srcInfo.postIdIndex;
            dstInfo.updateCardIdIndex = srcInfo.updateCardIdIndex;
        }
    }

    /**
     * Null until K3 runs, so no accessor works before then.
     */
    public FirstActivationDetailColumnInfo columnInfo;

    public ProxyState<Bookmark> proxyState;

    public FirstActivationDetailRealmProxy() {
        // Dereferences proxyState, so K3 must already have filled it when this body runs.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public final void K3() {
        // Makes K3 idempotent: a second call keeps the realm, row and column keys from the first
        // call.
        if (this.proxyState != null) {
            return;
        }
        // Reads what the caller put into the shared context before constructing this proxy: the
        // column keys from c, and the realm, row and default-value settings from a, b, d and e.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (FirstActivationDetailColumnInfo) context.c;
        this.proxyState = new ProxyState<Bookmark>(this);
        proxyState.realm = context.a;
        proxyState.row = context.b;
        proxyState.acceptDefaultValue = context.d;
        proxyState.excludeFields = context.e;
    }

    @Override
    public String getId() {
        proxyState.realm.b();
        // Reads the postId column; toString prints it under that label.
        return proxyState.row.getString(columnInfo.postIdIndex);
    }

    @Override
    public void setId(String value) {
        // While the object is under construction the call is ignored, because copyOrUpdate passes
        // postId to the builder itself; after construction every call throws, so a stored object's
        // primary key cannot change.
        if (proxyState.underConstruction) {
            return;
        }
        throw androidx.compose.foundation.layout.a_2.c(proxyState.realm, "Primary key field 'postId' cannot be changed after object was created.");
    }

    @Override
    public long getTimestamp() {
        proxyState.realm.b();
        // Reads the updateCardId column; hashCode and equals ignore this value.
        return proxyState.row.getLong(columnInfo.updateCardIdIndex);
    }

    @Override
    public void setTimestamp(long value) {
        // Three cases: under construction with acceptDefaultValue the value goes to the table by
        // object key; under construction without it the value is dropped; after construction it
        // goes through the row.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().E(columnInfo.updateCardIdIndex, row.getObjectKey(), value);
                return;
            }
        } else {
            proxyState.realm.b();
            proxyState.row.setLong(columnInfo.updateCardIdIndex, value);
        }
    }

    @Override
    public ProxyState<?> X1() {
        // copyOrUpdate and createDetachedCopy reach another object's realm through this.
        return proxyState;
    }

    /**
     * Returns a proxy of realm for object: the object itself if it already belongs to a realm with
     * the same i.c value, the proxy already in map if this object was handled earlier in the same
     * copy, or else a proxy over the row found by postId (update true) or over a new row. map
     * memoizes source to proxy, so an object reached twice yields one row; set is passed unchanged
     * to each OsObjectBuilder.
     */
    public static Bookmark copyOrUpdate(Realm realm, FirstActivationDetailColumnInfo columnInfo, Bookmark object, boolean update, HashMap map, Set set) {
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            if (((RealmObjectProxy) object).X1().realm != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).X1().realm;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Same i.c value as the target means the object is already stored there, so it is
                // returned without a copy.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }

            }
        }

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(object);
        if (realmObjectProxy != null) {
            return (Bookmark) realmObjectProxy;
        } else {
            Bookmark realmObject = null;
            if (update) {
                Table table = realm.v.e(Bookmark.class);
                long pkColumnKey = columnInfo.postIdIndex;
                String primaryKey = object.getId();
                // Looks up the row whose postId equals the object's id; -1 means there is none, so
                // update is cleared and the insert branch runs instead.
                long rowIndex = table.g(pkColumnKey, primaryKey);
                if (rowIndex == -1L) {
                    update = false;
                } else {
                    // The finally runs the context's a even if the constructor throws, so every b
                    // call here is paired with an a.
                    try {
                        objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new FirstActivationDetailRealmProxy();
                        map.put(object, realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }

            // Reached only when a row with this postId exists: both values go to a builder over
            // the table, q is called, and the proxy created above is returned.
            if (update) {
                Table table = realm.v.e(Bookmark.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, set);

                builder.j(columnInfo.postIdIndex, object.getId());
                builder.d(columnInfo.updateCardIdIndex, object.getTimestamp());

                builder.q();
            } else {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
                if (cachedRealmObject != null) {
                    realmObject = (Bookmark) cachedRealmObject;
                } else {
                    Table table = realm.v.e(Bookmark.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, set);

                    builder.j(columnInfo.postIdIndex, object.getId());
                    builder.d(columnInfo.updateCardIdIndex, object.getTimestamp());

                    // o returns the new row, which then reaches the proxy through the context.
                    UncheckedRow row = builder.o();

                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                    // Column info here comes from realm.v.b(Bookmark.class), not from the
                    // columnInfo argument.
                    newObjectContext.b(realm, row, realm.v.b(Bookmark.class), false, Collections.emptyList());

                    FirstActivationDetailRealmProxy result = new FirstActivationDetailRealmProxy();

                    newObjectContext.a();
                    // Recording the result lets later references to the same source in this copy
                    // reuse the row.
                    map.put(object, result);
                    realmObject = result;
                }
            }
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged Bookmark holding the row's two values and keeps one copy per source in
     * cache; null input returns null. maxDepth is fixed at 0, so the depth test always passes, and
     * a cached copy is returned as is whenever its stored depth is 0 or less.
     */
    public static Bookmark createDetachedCopy(Bookmark realmObject, HashMap cache) {
        int maxDepth = 0;
        if (maxDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData<d1_2> cacheData = (RealmObjectProxy.CacheData) cache.get(realmObject);
            Bookmark standaloneObject;

            if (cacheData == null) {
                standaloneObject = new Bookmark();
                // The cache entry is stored before its fields are filled.
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(maxDepth, standaloneObject));
            } else {
                // Reuse the cached copy unless this one is requested at a smaller depth.
                if (maxDepth >= cacheData.a) {
                    return (Bookmark) cacheData.b;

                } else {
                    standaloneObject = (Bookmark) cacheData.b;
                    // A copy cached at a greater depth, for example 2, is refilled below and its
                    // entry lowered to 0.
                    cacheData.a = maxDepth;
                }
            }
            Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().realm;
            standaloneObject.setId(realmObject.getId());
            standaloneObject.setTimestamp(realmObject.getTimestamp());
            return standaloneObject;

        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // When the d1_2.k5 check fails, no column is read; otherwise the output looks like
        // RealmFirstActivationDetail = proxy[{postId:abc},{updateCardId:42}].
        if (!d1_2.k5(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("RealmFirstActivationDetail = proxy[");
            stringBuilder.append("{postId:");
            stringBuilder.append(getId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{updateCardId:");
            stringBuilder.append(getTimestamp());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Combines the Realm path, table name and object key, which equals also compares, so equal
     * proxies give equal hashes. Example with a null path, a null table name and key 5: 527 * 31 =
     * 16337, times 31 = 506447, plus 5 = 506452; int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
        String realmPath = proxyState.realm.i.c;
        String tableName = proxyState.row.getTable().p();
        long objectKey = proxyState.row.getObjectKey();

        int tableNameHash = 0;
        int realmPathHash;
        if (realmPath != null) {
            realmPathHash = realmPath.hashCode();
        } else {
            realmPathHash = 0;
        }

        int result = (realmPathHash + 527) * 31;
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }

        result = (result + tableNameHash) * 31;
        // >>> binds tighter than ^, so the key's high 32 bits are XORed into its low 32 bits
        // before the int cast; key 0x100000003 gives 3 ^ 1 = 2.
        return (int) (objectKey ^ objectKey >>> 32) + result;
    }

    /**
     * Equal only for two proxies of exactly this class with the same i.c path (two nulls match),
     * the same j() result, equal version IDs from p, the same table name and the same object key;
     * field values are never compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            // Exact class test, so a plain Bookmark or any other subclass never equals a proxy.
            if (FirstActivationDetailRealmProxy.class == otherClass) {
                FirstActivationDetailRealmProxy otherProxy = (FirstActivationDetailRealmProxy) other;
                BaseRealm thisRealm = this.proxyState.realm;
                BaseRealm otherRealm = otherProxy.proxyState.realm;
                String thisPath = thisRealm.i.c;
                String otherPath = otherRealm.i.c;
                if (thisPath != null) {
                    if (!thisPath.equals(otherPath)) {
                        return false;
                    }
                } else if (otherPath != null) {
                    return false;
                }

                if (thisRealm.j() != otherRealm.j()) {
                    return false;
                }

                if (!thisRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                    return false;
                }

                String thisTableName = this.proxyState.row.getTable().p();
                String otherTableName = otherProxy.proxyState.row.getTable().p();
                if (thisTableName != null) {
                    if (!thisTableName.equals(otherTableName)) {
                        return false;
                    }
                } else if (otherTableName != null) {
                    return false;
                }

                if (this.proxyState.row.getObjectKey() != otherProxy.proxyState.row.getObjectKey()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    static {
        long[] computedProperties = new long[0];
        // Only postId gets true in the first flag position, and setId refuses to change that
        // column after creation.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true), true, false),
                Property.nativeCreatePersistedProperty("updateCardId", "", Property.a(RealmFieldType.INTEGER, true), false, false)};
        // The table name is the same label that toString prints.
        OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("RealmFirstActivationDetail");
        OsObjectSchemaInfo.a(objectSchemaInfo.d, persistedProperties, computedProperties);
        schemaInfo = objectSchemaInfo;
    }
}
