/*
 * Maps a RealmTimestampedLabel onto a stored "RealmActor" row with an integer primary key personId
 * and a required string name. realmGet$timestamp and realmGet$label read those two columns through
 * the row held in proxyState. RealmActorColumnInfo holds the column keys, which
 * realm$injectObjectContext takes, along with the row, from the context object in BaseRealm.u, so
 * that context is filled before a proxy is constructed, as copyOrUpdate does. copyOrUpdate turns
 * an object into a managed proxy, looking up an existing row by primary key when asked to update,
 * while copy builds a detached plain RealmTimestampedLabel from a managed one. equals and hashCode
 * identify a proxy by realm path, table name and object key.
 */
package io.realm;

import androidx.compose.foundation.layout.a_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.RealmTimestampedLabel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class RealmActorRealmProxy extends RealmTimestampedLabel implements RealmObjectProxy {

    /**
     * Holds the column keys for personId and name; copy transfers both keys between two instances
     * of this type and fails with ClassCastException for any other ColumnInfo subclass.
     */
    public static final class RealmActorColumnInfo extends ColumnInfo {
        public long personIdColKey;
        public long nameColKey;

        public RealmActorColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmActorColumnInfo src = (RealmActorColumnInfo) rawSrc;
            final RealmActorColumnInfo dst = (RealmActorColumnInfo) rawDst;
            dst.personIdColKey = src.personIdColKey;
            dst.nameColKey = src.nameColKey;
        }
    }

    /**
     * Built once at class load; describes the expected RealmActor schema with two persisted
     * properties and no computed ones.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] computedProperties = new long[0];
        // personId is the primary key
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("personId", "", Property.a(RealmFieldType.INTEGER, true), true, false),
                Property.nativeCreatePersistedProperty("name", "", Property.a(RealmFieldType.STRING, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmActor");
        // Registers both persisted property handles and the empty computed array on info before it
        // is returned.
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        return info;
    }

    public RealmActorColumnInfo columnInfo;
    public ProxyState<RealmTimestampedLabel> proxyState;

    public RealmActorRealmProxy() {
        proxyState.b = false;
    }

    @Override
    public final void realm$injectObjectContext() {
        // A proxy that already has a state keeps it, so repeated calls do not replace its row or
        // column keys.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (RealmActorColumnInfo) context.c;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.a;
        proxyState.row = context.b;
        proxyState.f = context.d;
        proxyState.excludeFields = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final long realmGet$timestamp() {
        proxyState.e.b();
        // The timestamp value lives in the personId primary-key column; proxyState.e.b() runs
        // before the read.
        return proxyState.c.getLong(columnInfo.personIdColKey);
    }

    @Override
    public final void realmSet$timestamp(long value) {
        // Only the branch where proxyState.b is false throws; when it is true the call returns
        // without writing, so the personId column is never written through this setter.
        if (!proxyState.b) {
            throw a_2.c(proxyState.e, "Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$label() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.nameColKey);
    }

    @Override
    public final void realmSet$label(String value) {
        // Two write paths: with proxyState.b set, the value goes through the row's Table via G
        // using the object key, and nothing is written when proxyState.f is false; otherwise
        // proxyState.e.b() runs and the string is written straight into the row. Both paths reject
        // null because the name column is required.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().G(columnInfo.nameColKey, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.c.setString(columnInfo.nameColKey, value);
        }
    }

    public static RealmTimestampedLabel copyOrUpdate(Realm realm, RealmActorColumnInfo columnInfo, RealmTimestampedLabel object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy object that passes d1_2.j5 or has no realm falls through to the copy steps
            // below; one from a realm with the same i.c path is returned unchanged, and one whose
            // realm has a different e from this realm throws.
            if (!d1_2.j5(object)) {
                if (proxy.realmGet$proxyState().e != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                    if (otherRealm.e != realm.e) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.i.c.equals(realm.i.c)) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // Source objects already copied in this call tree map to their proxy in cache, so shared
        // references reuse one managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTimestampedLabel) cachedRealmObject;
        }

        RealmTimestampedLabel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v.e(RealmTimestampedLabel.class);
            long pkColumnKey = columnInfo.personIdColKey;
            // Searches the personId column for the source's timestamp value; for example,
            // timestamp 42 with no matching row gives -1, and the method falls back to inserting a
            // new row.
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnKey, object.realmGet$timestamp());
            // no row with this primary key
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the found row before the proxy is constructed and
                    // is reset by a() in the finally block even if construction throws.
                    context.set(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmActorRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.v.e(RealmTimestampedLabel.class);
            // Update path: rewrites the found row's personId and name using the flags passed in;
            // q() runs the builder, and the proxy cached above is what gets returned.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.d(columnInfo.personIdColKey, object.realmGet$timestamp());

            builder.j(columnInfo.nameColKey, object.realmGet$label());

            builder.q();
        } else {
            // Insert path: o() creates the row and returns it, then a proxy is built inside a
            // set/a() context pair as on the update path, but without try/finally.
            RealmObjectProxy cachedActor = (RealmObjectProxy) cache.get(object);
            if (cachedActor != null) {
                realmObject = (RealmTimestampedLabel) cachedActor;
            } else {
                Table table = realm.v.e(RealmTimestampedLabel.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.d(columnInfo.personIdColKey, object.realmGet$timestamp());

                builder.j(columnInfo.nameColKey, object.realmGet$label());

                UncheckedRow row = builder.o();

                final BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                rowContext.set(realm, row, realm.v.b(RealmTimestampedLabel.class), false, Collections.<String>emptyList());
                RealmActorRealmProxy proxyObject = new RealmActorRealmProxy();
                rowContext.a();

                // Caching the new proxy under the source lets later lookups in the same cache
                // return it.
                cache.put(object, proxyObject);
                realmObject = proxyObject;
            }
        }
        return realmObject;
    }

    public static RealmTimestampedLabel copy(RealmTimestampedLabel newObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || newObject == null) {
            return null;
        }
        // cache maps a managed source to CacheData holding the depth it was copied at and its
        // detached copy. A copy made at the same or a shallower depth is reused: cached at depth 0
        // and asked again at depth 1 returns the cached object, while cached at 2 and asked at 1
        // refills that object and records depth 1.
        RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(newObject);
        RealmTimestampedLabel realmObject;
        if (cachedData == null) {
            realmObject = new RealmTimestampedLabel();
            cache.put(newObject, new RealmObjectProxy.CacheData<>(currentDepth, realmObject));
        } else {
            if (currentDepth >= cachedData.a) {
                return (RealmTimestampedLabel) cachedData.b;
            }
            realmObject = (RealmTimestampedLabel) cachedData.b;
            cachedData.a = currentDepth;
        }

        Realm _realm = (Realm) ((RealmObjectProxy) newObject).realmGet$proxyState().e;

        realmObject.realmSet$timestamp(newObject.realmGet$timestamp());

        realmObject.realmSet$label(newObject.realmGet$label());

        return realmObject;
    }

    @Override
    public final String toString() {
        // Output looks like RealmActor = proxy[{personId:7},{name:abc}] for personId 7 and name
        // abc; when d1_2.k5 returns false the result is Invalid object.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmActor = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$label());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only when they share the realm path, the j() result, the version
        // ID from p, the table name and the object key; the path and table-name checks treat two
        // nulls as equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmActorRealmProxy aRealmActor = (RealmActorRealmProxy) o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aRealmActor.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmActor.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmActor.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        // Combines the same path, table name and object key that equals compares. For example,
        // null names and key 0 give ((17*31)*31)*31 = 506447, and a key of 2^32+1 folds to
        // (int)(2^32) = 0, adding nothing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
