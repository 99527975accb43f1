/*
 * Maps a KindEntity onto rows of the "RealmPremiumPromotion" table, which has an int kindRaw
 * primary key and a non-nullable transitionUrl string. The static block declares the schema this
 * class expects. createColumnInfo resolves the two column keys from a live schema into an a_2. K3
 * binds a proxy to the realm, row and column info held in the thread-local BaseRealm.u context.
 * copyOrUpdate passes a realm, row and column info to that context, constructs the proxy, then
 * calls a() on the context, and uses the cache map so each source object yields one proxy.
 * createDetachedCopy goes the other way, into a plain KindEntity.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.KindEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class f3_2 extends KindEntity implements RealmObjectProxy {

    /**
     * Holds the column keys for kindRaw and transitionUrl; every getter and setter reads these two
     * longs rather than looking columns up by name.
     */
    public static final class a_2 extends ColumnInfo {

        public long kindRawIndex;
        public long transitionUrlIndex;

        /**
         * Copies both keys from another a_2; both arguments must really be a_2 instances, or the
         * casts throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final f3_2.a_2 src = (f3_2.a_2) rawSrc;
            final f3_2.a_2 dst = (f3_2.a_2) rawDst;
            dst.kindRawIndex = src.kindRawIndex;
            dst.transitionUrlIndex = src.transitionUrlIndex;
        }

        /**
         * columnCount must equal the number of keys later resolved through b(...);
         * createColumnInfo passes 2 for the two fields.
         */
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }

    /**
     * Built once per class load and never reassigned, so every caller shares the same schema
     * description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // No computed properties; the two persisted ones are kindRaw (INTEGER) and transitionUrl
        // (STRING). kindRaw is the only one built with true as the fourth argument, which matches
        // its use as the primary key in copyOrUpdate and in setCount's message.
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("kindRaw", "", Property.a(RealmFieldType.INTEGER, true), true, false),
                Property.nativeCreatePersistedProperty("transitionUrl", "", Property.a(RealmFieldType.STRING, true), false, false)};
        // The table name here must match the one createColumnInfo looks up and the one toString
        // prints, or column resolution finds no matching schema.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmPremiumPromotion");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Column keys for the bound table; null until K3 runs.
     */
    public f3_2.a_2 columnInfo;
    /**
     * Null until K3 assigns it; K3 treats a non-null value as already bound.
     */
    public ProxyState<KindEntity> proxyState;

    public f3_2() {
        proxyState.b();
    }

    /**
     * Returns at once when already bound, so a second call keeps the first binding. Otherwise it
     * reads the current thread's context, so it must run while that context holds this object's
     * realm, row and column info.
     */
    @Override
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (f3_2.a_2) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Calls proxyState.e.b() before reading the row. The column is read as a long, and the int
     * cast keeps only the low 32 bits, so 4294967297 would come back as 1.
     */
    @Override
    public final int getCount() {
        proxyState.e.b();
        return (int) proxyState.c.getLong(columnInfo.kindRawIndex);
    }

    /**
     * Throws only when proxyState.b is false. When it is true the method returns without writing
     * anything, so kindRaw is never changed through this setter.
     */
    @Override
    public final void setCount(int value) {
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'kindRaw' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getText() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.transitionUrlIndex);
    }

    /**
     * Takes one of two paths depending on proxyState.b. Both paths reject null before writing,
     * because the field is non-nullable.
     */
    @Override
    public final void setText(String value) {
        if (proxyState.b) {
            // When proxyState.f is false, the value is dropped silently and no exception is
            // thrown.
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transitionUrl' to null.");
            }
            // Writes through the table, addressing the row by its object key, instead of through
            // the Row setter used on the other path.
            row.getTable().G(columnInfo.transitionUrlIndex, row.getObjectKey(), value);
            return;
        }

        // Runs proxyState.e.b() first, so the null check and the write happen only after that
        // realm call succeeds.
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transitionUrl' to null.");
        }
        proxyState.c.setString(columnInfo.transitionUrlIndex, value);
    }

    /**
     * Returns a managed KindEntity for the given object. An object already in this realm is
     * returned unchanged, and a cache hit returns the earlier copy. When update is true, an
     * existing row with the same kindRaw is rewritten; otherwise, or when no row matches, a new
     * row is inserted.
     */
    public static KindEntity copyOrUpdate(Realm realm, f3_2.a_2 columnInfo, KindEntity object, boolean update, HashMap cache, Set flags) {
        // Only proxies with a non-null realm and for which d1_2.j5 returns false are checked here;
        // other objects go on to be copied.
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.X1().e != null) {
                BaseRealm otherRealm = objectProxy.X1().e;
                // Comparing realm.e values keeps objects from a realm on a different thread from
                // being copied in; such objects cause an exception.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms share a path, the object already lives in the target, so it is
                // returned unchanged.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal localRealmContext = BaseRealm.u;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localRealmContext.get();
        // Identity through the cache: if this source object was copied earlier in the same call
        // tree, that copy is reused.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (KindEntity) cachedRealmObject;
        }

        KindEntity realmObject = null;
        // Looks up the row whose int primary key equals object.getCount(). For example, count 7
        // finds the row with kindRaw 7, or gets NO_MATCH.
        if (update) {
            Table table = realm.v.e(KindEntity.class);
            long pkColumnIndex = columnInfo.kindRawIndex;
            long primaryKeyValue = object.getCount();
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, primaryKeyValue);
            // With no existing row, update becomes false and control falls through to the insert
            // branch below.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                // The try/finally makes objectContext.a() run even if building the proxy throws,
                // so the thread-local context does not keep this row afterwards.
                try {
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new f3_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // Rewrites both columns of the matched row through an OsObjectBuilder built with the
        // caller's flags. realmObject keeps the proxy made above.
        if (update) {
            Table table = realm.v.e(KindEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.c(columnInfo.kindRawIndex, object.getCount());
            builder.j(columnInfo.transitionUrlIndex, object.getText());
            builder.q();
        } else {
            // Checked again because the update lookup may have cached a proxy for this object.
            RealmObjectProxy cachedNewObject = (RealmObjectProxy) cache.get(object);
            if (cachedNewObject != null) {
                realmObject = (KindEntity) cachedNewObject;
            } else {
                Table table = realm.v.e(KindEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.c(columnInfo.kindRawIndex, object.getCount());
                builder.j(columnInfo.transitionUrlIndex, object.getText());

                // Create the underlying object and cache it
                UncheckedRow row = builder.o();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) localRealmContext.get();
                // The column info comes from the realm's schema rather than from the columnInfo
                // parameter. a() is called right after construction without a finally block.
                newObjectContext.b(realm, row, realm.v.b(KindEntity.class), false, Collections.emptyList());
                f3_2 proxy = new f3_2();
                newObjectContext.a();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Resolves each field name to its column key in the "RealmPremiumPromotion" schema; the
     * resulting a_2 is what copyOrUpdate and the proxies read keys from.
     */
    public static f3_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        f3_2.a_2 columnInfo = new f3_2.a_2(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPremiumPromotion");
        columnInfo.kindRawIndex = columnInfo.b("kindRaw", "kindRaw", objectSchemaInfo);
        columnInfo.transitionUrlIndex = columnInfo.b("transitionUrl", "transitionUrl", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns a plain KindEntity filled from a managed one, or null for null input. The cache maps
     * each managed object to CacheData, so an object met twice yields the same standalone
     * instance.
     */
    public static KindEntity createDetachedCopy(KindEntity realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        KindEntity standaloneObject;
        if (cachedObject == null) {
            // Next time we see this object we can just return it.
            standaloneObject = new KindEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, standaloneObject));
        } else {
            // A cached entry with depth 0 or less is returned as it is, without copying the fields
            // again.
            if (cachedObject.a <= 0) {
                return (KindEntity) cachedObject.b;
            }
            // Found another reference further up the tree, but we have not passed the max depth yet
            // so update the cache and continue.
            standaloneObject = (KindEntity) cachedObject.b;
            // Reuses the cached instance, sets its depth to 0 and copies the fields into it again.
            cachedObject.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;
        standaloneObject.setCount(realmObject.getCount());
        standaloneObject.setText(realmObject.getText());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // When d1_2.k5(this) returns false, no column is read. Otherwise the result looks like
        // RealmPremiumPromotion = proxy[{kindRaw:3},{transitionUrl:abc}].
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPremiumPromotion = proxy[");
        stringBuilder.append("{kindRaw:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transitionUrl:");
        stringBuilder.append(getText());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState<?> X1() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they have the same class, realm path, realm.j() value,
     * version ID, table name and object key; field values are not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        f3_2 aKind = (f3_2) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aKind.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // Proxies read at different versions of the same realm are treated as different, even for
        // the same row.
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
     * Mixes the same realm path, table name and object key that equals compares, so equal proxies
     * get equal hashes.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. For example, key
        // 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
