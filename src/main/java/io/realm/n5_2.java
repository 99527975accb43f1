/*
 * Backs a PostMeta with a stored row. K3 binds the proxy to the realm, row and column keys held in
 * the thread-local object context. The getters and setters then read or write the fenraBexId and
 * message columns through those keys, and each setter branches on the proxy state's construction
 * flag. copyOrUpdate brings a source object into a Realm, either by binding to the row with the
 * same key or by inserting a new row; createDetachedCopy builds a plain PostMeta from a proxy.
 * equals and hashCode identify a proxy by realm path, table name and object key.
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
import app.model.PostMeta;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Managed proxy of {@link PostMeta}, stored in the "RealmRecommendedFenraBex" table.
 */
@SuppressWarnings("all")
public final class n5_2 extends PostMeta
        implements RealmObjectProxy {
    /**
     * Schema that the stored "RealmRecommendedFenraBex" table is expected to match: two
     * persisted properties and no computed ones.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Holds the column keys for this table; K3 takes it from the object context, and every
     * accessor reads its e (fenraBexId) or f (message) key.
     */
    public n5_2.a_2 columnInfo;

    /**
     * Stays null until K3 runs; K3 only builds it while it is null, so a proxy keeps its first
     * realm and row.
     */
    public ProxyState<PostMeta> proxyState;

    static {
        long[] computedProperties = new long[0];
        // Only fenraBexId passes true as the fourth argument, and the setters treat it as
        // the primary key. Both properties use RealmFieldType values with the flag true passed to
        // Property.a.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("fenraBexId", "",
                Property.a(RealmFieldType.INTEGER, true), true, false),
                Property.nativeCreatePersistedProperty("message", "", Property.a(RealmFieldType.STRING, true), false,
                false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmRecommendedFenraBex");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        // Assigned once in the static initializer, after both property arrays have been handed to
        // OsObjectSchemaInfo.a together with info.d.
        expectedObjectSchemaInfo = info;
    }

    public n5_2() {
        // proxyState must already exist when this body runs, since K3 is what creates it; clearing
        // the flag makes later setVersion calls throw and sends setTag through its checked branch.
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public final void K3() {
        if (proxyState != null) {
            return;
        }
        // Reads the same thread-local context that copyOrUpdate prepares around each new n5_2(),
        // so the proxy picks up whatever realm, row and column info are held there at that moment.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (n5_2.a_2) context.c;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.a;
        proxyState.row = context.b;
        // f and excludeFields also come from the context; setTag uses f to decide whether a write
        // during construction happens at all.
        proxyState.f = context.d;
        proxyState.excludeFields = context.e;
    }

    @Override
    public final long getVersion() {
        // Checks the realm before every read. The value comes from the fenraBexId column
        // (key e), not from any field of this object.
        proxyState.realm.b();
        return proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void setVersion(long value) {
        if (proxyState.b) {
            // the primary key keeps its value while the object is being constructed.
            return;
        }
        // After construction every call throws, whatever the value, even one equal to the stored
        // key; during construction the call writes nothing.
        throw androidx.compose.foundation.layout.a_2.c(this.proxyState.realm, "Primary key field 'fenraBexId' cannot be changed after object was created.");
    }

    @Override
    public final String getTag() {
        proxyState.realm.b();
        return proxyState.row.getString(columnInfo.f);
    }

    @Override
    public final void setTag(String value) {
        if (proxyState.b) {
            // While under construction, values are only written if default values are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.row;
            // Null is rejected in both branches before anything is written; during construction
            // the write goes through the row's table with its object key rather than through the
            // row itself.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row$realm.getTable().G(columnInfo.f, row$realm.getObjectKey(), value);
            return;
        }
        // Only the branch after construction calls realm.b() before writing.
        proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        }
        proxyState.row.setString(columnInfo.f, value);
    }

    @Override
    public final ProxyState<?> X1() {
        return proxyState;
    }

    /**
     * Returns a managed copy of object, creating it or updating the row with the same
     * fenraBexId. The cache maps each source object to its copy, so one call never copies
     * the same source twice.
     */
    public static PostMeta copyOrUpdate(Realm realm, n5_2.a_2 columnInfo, PostMeta object, boolean update, HashMap cache, Set flags) {
        // A source that is already a proxy is returned as is when its realm has the same path
        // (i.c) as the target; a differing e field ends the call with an IllegalArgumentException,
        // and a proxy with no realm is copied like a plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.X1().realm != null) {
                final BaseRealm realm$realm = proxy.X1().realm;
                if (realm$realm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext ctx = (BaseRealm.RealmObjectContext) objectContext.get();
        // An earlier copy of the same source in this call tree is returned at once, so two
        // references to one source yield the same managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PostMeta) cachedRealmObject;
        }

        PostMeta realmObject = null;
        if (update) {
            Table table = realm.v.e(PostMeta.class);
            long pkColumnKey = columnInfo.e;
            // Looks up the row whose fenraBexId equals the source's getVersion(), where -1 means
            // no such row. Example: source key 7 with no stored row 7 gives -1, update becomes
            // false and a new row is inserted.
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnKey, object.getVersion());

            if (rowIndex != -1L) {
                try {
                    // The new proxy is created between ctx.b and ctx.a, with ctx.a in finally so
                    // it runs even if construction throws; the proxy is cached before the builder
                    // runs.
                    ctx.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new n5_2();
                    cache.put(object, realmObject);
                } finally {
                    ctx.a();
                }
            } else {
                update = false;
            }
        }

        // Reached only when a row with the key was found; both values go to the builder, and the
        // proxy already bound to the found row is what the method returns.
        if (update) {
            Table table = realm.v.e(PostMeta.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.d(columnInfo.e, object.getVersion());
            builder.j(columnInfo.f, object.getTag());
            builder.q();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (PostMeta) cachedCopy;
            } else {
                Table table = realm.v.e(PostMeta.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.d(columnInfo.e, object.getVersion());
                builder.j(columnInfo.f, object.getTag());
                // The new proxy is bound to the row returned by builder.o() and cached under the
                // source, so a later lookup in the same call tree gets it.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                newContext.b(realm, row, realm.v.b(PostMeta.class), false, Collections.emptyList());
                n5_2 realmObjectCopy = new n5_2();
                newContext.a();
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    public static PostMeta createDetachedCopy(PostMeta realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        // Cache entries pair the depth a source was first copied at (a) with its plain copy (b).
        // Example: copied at depth 2 and met again at depth 1, the test 1 >= 2 fails, so the same
        // copy is refilled and its depth set to 1; met again at depth 3, the copy is returned
        // unchanged.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);

        PostMeta unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostMeta();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PostMeta) cachedObject.b;
            }
            unmanagedObject = (PostMeta) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().realm;

        // Deep copy of fenraBexId
        unmanagedObject.setVersion(realmObject.getVersion());

        // Deep copy of message
        unmanagedObject.setTag(realmObject.getTag());

        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // When RealmObject.k5(this) is false, no column is read and only the fixed text is
        // returned.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        // Output looks like "RealmRecommendedFenraBex =
        // proxy[{fenraBexId:5},{message:hi}]".
        final StringBuilder stringBuilder = new StringBuilder("RealmRecommendedFenraBex = proxy[");
        stringBuilder.append("{fenraBexId:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getTag());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another n5_2 can be equal; a plain PostMeta with the same values never is.
        if (o == null || n5_2.class != o.getClass()) return false;

        n5_2 aRealmRecommendedFenraBex = (n5_2) o;

        final BaseRealm otherRealm = aRealmRecommendedFenraBex.proxyState.realm;
        final BaseRealm thisRealm = proxyState.realm;
        String path = thisRealm.i.c;
        String otherPath = otherRealm.i.c;
        // Equality needs the same realm path, the same j() result, equal version IDs, the same
        // table name and the same object key, checked in that order; a null path on both sides
        // counts as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (thisRealm.j() != otherRealm.j()) return false;
        if (!thisRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().p();
        String otherTableName = aRealmRecommendedFenraBex.proxyState.row.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aRealmRecommendedFenraBex.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        final BaseRealm realm = proxyState.realm;
        String realmName = realm.i.c;
        String tableName = proxyState.row.getTable().p();
        long objKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: with both names null and object key 5, the
        // result is 31*(31*(31*17)) + 5 = 506452; keys 1 and 4294967297 fold to 1 and 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    public static final class a_2 extends ColumnInfo {
        // column key of "fenraBexId"
        public long e;
        // column key of "message"
        public long f;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2, or the casts throw ClassCastException; dst ends up with
            // both of src's keys.
            final n5_2.a_2 src = (n5_2.a_2) rawSrc;
            final n5_2.a_2 dst = (n5_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }
}
