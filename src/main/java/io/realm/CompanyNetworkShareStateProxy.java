/*
 * Binds SyncMarker objects to rows of the RealmCompanyNetworkShareState table:
 * getTimestamp/setTimestamp use the personId column and isDirty/setDirty use isSharedByMe.
 * createExpectedObjectSchemaInfo describes the two columns, createColumnInfo finds their indexes,
 * and copyOrUpdate and createDetachedCopy move values between managed rows and plain SyncMarker
 * objects. A proxy works only after realm$injectObjectContext has filled proxyState and columnInfo
 * from the context returned by BaseRealm.u.get(). For that reason, copyOrUpdate sets that context
 * just before each proxy it constructs and calls a() on it just after.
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
import net.dorviria.datasource.realm.entity.SyncMarker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class CompanyNetworkShareStateProxy extends SyncMarker implements RealmObjectProxy {


    /**
     * Built once when the class loads; the column names and order here must match the lookups in
     * createColumnInfo.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    public CompanyNetworkShareStateColumnInfo columnInfo;
    /**
     * Every getter and setter reads the bound realm and row through this field, so it must be
     * assigned before any accessor runs.
     */
    public ProxyState<SyncMarker> proxyState;

    /**
     * Holds the index of each of the two columns; accessors use these instead of looking columns
     * up by name.
     */
    public static final class CompanyNetworkShareStateColumnInfo extends ColumnInfo {
        public long personIdColumnIndex;
        public long isSharedByMeColumnIndex;

        public CompanyNetworkShareStateColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }


        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass.
            final CompanyNetworkShareStateColumnInfo src_ = (CompanyNetworkShareStateColumnInfo) src;
            final CompanyNetworkShareStateColumnInfo dst_ = (CompanyNetworkShareStateColumnInfo) dst;

            dst_.personIdColumnIndex = src_.personIdColumnIndex;
            dst_.isSharedByMeColumnIndex = src_.isSharedByMeColumnIndex;

        }
    }

    public CompanyNetworkShareStateProxy() {
        // proxyState has no field initializer, so this line depends on realm$injectObjectContext
        // having already assigned it while the superclass constructor ran; that value is kept.
        proxyState.b();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] emptyKeys = new long[0];

        // personId is the column copyOrUpdate searches when update is set, and the one
        // setTimestamp refuses to change.
        long personIdColumnInfo = Property.nativeCreatePersistedProperty("personId", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        long isSharedByMeColumnInfo = Property.nativeCreatePersistedProperty("isSharedByMe", "", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        long[] propertyKeys = new long[]{
                personIdColumnInfo,
                isSharedByMeColumnInfo,
         };
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmCompanyNetworkShareState");
        OsObjectSchemaInfo.a(info.d, propertyKeys, emptyKeys);
        return info;
    }

    public static CompanyNetworkShareStateColumnInfo createColumnInfo(
            OsSchemaInfo schemaInfo) {
        // The count 2 matches the two columns looked up below.
        CompanyNetworkShareStateColumnInfo columnInfo = new CompanyNetworkShareStateColumnInfo(2, true);

        // The table name must equal the one given to OsObjectSchemaInfo in
        // createExpectedObjectSchemaInfo.
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmCompanyNetworkShareState");
        columnInfo.personIdColumnIndex = columnInfo.b("personId", "personId", objectSchemaInfo);
        columnInfo.isSharedByMeColumnIndex = columnInfo.b("isSharedByMe", "isSharedByMe", objectSchemaInfo);
        return columnInfo;
    }

    public static SyncMarker copyOrUpdate(Realm realm, CompanyNetworkShareStateColumnInfo columnInfo, SyncMarker object, boolean update, HashMap cache, Set excludeFields) {
        // An object already managed by a Realm with the same path is returned as it is, so no
        // second row is made; one bound to a Realm whose e differs throws instead.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                // If the Realm instance points to the current Realm instance the object is already in place, so just return it.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A source already handled in this copy pass returns its earlier result, so an object
        // reached twice maps to one proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncMarker) cachedRealmObject;
        }

        SyncMarker realmObject = null;
        if (update) {
            Table table = realm.v.e(SyncMarker.class);
            long pkColumnIndex = columnInfo.personIdColumnIndex;
            // Searches the personId column for object.getTimestamp(); for example, timestamp 7
            // reuses the row whose personId is 7.
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, object.getTimestamp());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context has to be set before the constructor runs, because injection
                    // reads it; the finally makes sure objectContext.a() runs even if construction
                    // throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CompanyNetworkShareStateProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // When no row matches, update is cleared so control falls into the insert branch
                // below.
                update = false;
            }
        }

        // Reached only when a row matched; realmObject already holds the proxy, and the builder
        // writes both field values before q() is called.
        if (update) {
            Table table = realm.v.e(SyncMarker.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            builder.d(columnInfo.personIdColumnIndex, object.getTimestamp());
            builder.a(columnInfo.isSharedByMeColumnIndex, object.isDirty());

            builder.q();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (SyncMarker) cachedCopy;
            } else {
                Table table = realm.v.e(SyncMarker.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

                builder.d(columnInfo.personIdColumnIndex, object.getTimestamp());
                builder.a(columnInfo.isSharedByMeColumnIndex, object.isDirty());

                UncheckedRow uncheckedRow = builder.o();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                // Binds the new proxy with the column info from realm.v.b(SyncMarker.class), not
                // with the columnInfo argument.
                copyContext.b(realm, uncheckedRow, realm.v.b(SyncMarker.class), false, Collections.<String> emptyList());
                CompanyNetworkShareStateProxy realmObjectCopy = new CompanyNetworkShareStateProxy();
                copyContext.a();

                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Builds a plain SyncMarker from a managed one; a null input returns null.
     */
    public static SyncMarker createDetachedCopy(SyncMarker realmObject,
                                                       HashMap cache) {
        if (realmObject == null) {
          return null;
        }
        SyncMarker standaloneObject;
        RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedData == null) {
            standaloneObject = new SyncMarker();
            // Entries made here store 0, so a later call for the same object finds 0 >= 0 and
            // returns the stored copy without copying again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, standaloneObject));
        } else {
            if (0 >= cachedData.a) {
                return  (SyncMarker) cachedData.b;
            }
            standaloneObject =  (SyncMarker) cachedData.b;
            cachedData.a = 0;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        {
          // The getters on realmObject read the managed row, so the plain copy keeps these values
          // after it leaves the Realm.
          standaloneObject.setTimestamp(realmObject.getTimestamp());
          standaloneObject.setDirty(realmObject.isDirty());
        }

        return standaloneObject;
    }

    @Override
    public final long getTimestamp() {
        proxyState.e.b();
        // Returns the personId column, even though the method is named for a timestamp.
        return proxyState.c.getLong(columnInfo.personIdColumnIndex);
    }

    @Override
    public final void setTimestamp(long value) {
        // Returns without writing while proxyState.b is true; otherwise it always throws, so
        // personId cannot change after the row exists.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }
        throw androidx.compose.foundation.layout.a_2.c(proxyState.e,"Primary key field 'personId' cannot be changed after object was created.");
    }

    @Override
    public final boolean isDirty() {
        proxyState.e.b();
        return proxyState.c.getBoolean(columnInfo.isSharedByMeColumnIndex);
    }

    @Override
    public final void setDirty(boolean value) {
        // While proxyState.b is true, the value is written through the table by object key only if
        // proxyState.f is also true; in every other case under this flag, nothing is written.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row$realm = proxyState.c;
                row$realm.getTable().B(columnInfo.isSharedByMeColumnIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.b();
        proxyState.c.setBoolean(columnInfo.isSharedByMeColumnIndex, value);
    }

    @Override
    public final String toString() {
        // Example output: RealmCompanyNetworkShareState = proxy[{personId:7},{isSharedByMe:true}].
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCompanyNetworkShareState = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSharedByMe:");
        stringBuilder.append(isDirty());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call binds the proxy; later calls keep the original realm and row.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (CompanyNetworkShareStateColumnInfo) context.c;
        ProxyState<SyncMarker> state = new ProxyState<>(this);
        proxyState = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int hashCode() {
        // Uses the same realm path, table name and object key that equals compares, so equal
        // proxies hash alike.
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high word into the low, e.g. key 4294967298 (0x100000002) becomes 2 xor 1 = 3;
        // with null names and key 5 the result is 31*(31*(31*17))+5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        CompanyNetworkShareStateProxy that = (CompanyNetworkShareStateProxy) o;

        // Two proxies are equal only if their realms share path, j() result and version ID, and
        // they point to the same table name and object key.
        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = that.proxyState.e;
        String path1 = realm.i.c;
        String path2 = otherRealm.i.c;
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = that.proxyState.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != that.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
