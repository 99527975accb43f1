/*
 * Binds a RealmEventLikePostDetail to a stored row of the RealmEventLikePostDetail table, which
 * has two persisted columns: the string postId and the integer eventId. The static block builds
 * the schema from native property handles. K3 fills the state d and the column keys c from the
 * thread-local context, and the key and timestamp accessors then read and write row d.c. n5 copies
 * an object into a Realm, inserting a row or updating the one whose postId matches, and o5 builds
 * a detached copy; both use a cache keyed by the source object.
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
import realmentity.RealmEventLikePostDetail;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class n4_2 extends RealmEventLikePostDetail implements RealmObjectProxy {

    /**
     * Column keys: e for postId and f for eventId. The method c copies both from src to dst.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Schema built once in the static block.
     */
    public static final OsObjectSchemaInfo e;

    /**
     * Column keys, set by K3 from the context.
     */
    public a_2 c;
    /**
     * Per-object state; it stays null until K3 runs, which then stores the Realm as e and the row
     * as c.
     */
    public ProxyState<RealmEventLikePostDetail> d;

    static {
        // Two persisted properties and no computed ones; the handles are passed to
        // OsObjectSchemaInfo.a together with the schema's native field d.
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true),
                        true, false),
                Property.nativeCreatePersistedProperty("eventId", "", Property.a(RealmFieldType.INTEGER, true),
                        false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmEventLikePostDetail");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        e = info;
    }

    public n4_2() {
        d.b();
    }

    @Override
    public void K3() {
        if (this.d != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.c = (a_2) context.c;
        d = new ProxyState<>(this);
        d.e = context.a;
        d.c = context.b;
        d.f = context.d;
        d.g = context.e;
    }

    @Override
    public ProxyState<?> X1() {
        return d;
    }

    @SuppressWarnings("UnnecessaryParentheses")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        n4_2 aRealmEventLikePostDetail = (n4_2) o;

        // Equal only with a matching Realm path, j() result, version ID, table name and object
        // key.
        BaseRealm realm = d.e;
        BaseRealm otherRealm = aRealmEventLikePostDetail.d.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // Null-safe: two null paths match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = d.c.getTable().p();
        String otherTableName = aRealmEventLikePostDetail.d.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.c.getObjectKey() != aRealmEventLikePostDetail.d.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses the path, table name and object key, which equals also compares, so equal
        // proxies hash alike. Example: key 7 folds to 7, since 7>>>32 is 0.
        BaseRealm realm = d.e;
        String realmName = realm.i.c;
        String tableName = d.c.getTable().p();
        long rowIndex = d.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public String getKey() {
        d.e.b();
        // postId is exposed as the key and is read from column e.
        return (java.lang.String) d.c.getString(c.e);
    }

    @Override
    public void setKey(String value) {
        // postId cannot be set once the object is managed. With flag b set the call does nothing;
        // otherwise it throws an exception built from the Realm with the message below.
        if (d.b) {
            return;
        } else {
            throw androidx.compose.foundation.layout.a_2.c(d.e,
                    "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long getTimestamp() {
        d.e.b();
        // The integer column eventId is exposed as the timestamp.
        return (long) d.c.getLong(c.f);
    }

    @Override
    public void setTimestamp(long value) {
        // With flag b set, a false flag f skips the write; otherwise the value goes to the table
        // through E, using the row's object key. Without flag b, the row is written directly.
        if (d.b) {
            if (!d.f) {
                return;
            }
            final Row row = d.c;
            row.getTable().E(c.f, row.getObjectKey(), value);
            return;
        }

        d.e.b();
        d.c.setLong(c.f, value);
    }

    public static RealmEventLikePostDetail n5(Realm realm, a_2 columnInfo, RealmEventLikePostDetail object, boolean update, HashMap cache, Set excludeFields) {
        // For a proxy that fails the j5 check and has a Realm: if that Realm's e differs, the call
        // throws; if it has the same path i.c, the object is returned as is. Other objects are
        // copied.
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
        final BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // An object already handled in this run returns its earlier result.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmEventLikePostDetail) cachedRealmObject;
        }

        RealmEventLikePostDetail realmObject = null;
        boolean canUpdate = update;
        // Update mode looks up postId with table.g. A result of -1 means no such row, and the call
        // inserts instead. For a found row, the proxy is made while the context holds it, with a
        // in finally.
        if (canUpdate) {
            Table table = realm.v.e(RealmEventLikePostDetail.class);
            long objKey = table.g(columnInfo.e, object.getKey());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    realmContext.b(realm, table.r(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new n4_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.a();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.v.e(RealmEventLikePostDetail.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            // Both columns are written again, postId included, and q stores them; the method then
            // returns the proxy bound above.
            builder.j(columnInfo.e, object.getKey());
            builder.d(columnInfo.f, object.getTimestamp());
            builder.q();
        } else {
            // Reached when not updating or when no object with this primary key exists yet
            RealmObjectProxy cachedRealmObject2 = (RealmObjectProxy) cache.get(object);
            // A repeat cache check. If nothing is found, a row is built with o from postId and
            // eventId.
            if (cachedRealmObject2 != null) {
                realmObject = (RealmEventLikePostDetail) cachedRealmObject2;
            } else {
                Table table = realm.v.e(RealmEventLikePostDetail.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                builder.j(columnInfo.e, object.getKey());
                builder.d(columnInfo.f, object.getTimestamp());
                UncheckedRow row = builder.o();
                // The context holds the new row while the proxy is constructed, and a is called
                // after; the proxy is then cached for this source object.
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                context.b(realm, row, realm.v.b(RealmEventLikePostDetail.class), false, Collections.<String> emptyList());
                n4_2 realmObjectCopy = new n4_2();
                context.a();
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Null gives null. Cache entries hold a depth a and a copy b. A new entry starts at 0, and an
     * entry at 0 or below is returned unchanged; any other is reused, reset to 0 and refilled.
     * Example: an entry at depth 3 is refilled, one at 0 is not.
     */
    public static RealmEventLikePostDetail o5(RealmEventLikePostDetail realmObject, HashMap cache) {
        final RealmEventLikePostDetail unmanagedObject;
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmEventLikePostDetail> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new RealmEventLikePostDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.a;
            if (minDepth <= 0) {
                return (RealmEventLikePostDetail) cachedObject.b;
            }
            unmanagedObject = (RealmEventLikePostDetail) cachedObject.b;
            cachedObject.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;

        // Copies both values through the plain object's setters.
        unmanagedObject.setKey(realmObject.getKey());
        unmanagedObject.setTimestamp(realmObject.getTimestamp());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object failing k5 gets a fixed text. Otherwise the key and timestamp values are shown
        // under their stored column names, postId and eventId.
        if (!RealmObject.k5(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("RealmEventLikePostDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
