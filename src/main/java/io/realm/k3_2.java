/*
 * Backs a RealmFeedItem with a database row: getters read a column of the row held in the proxy
 * state i, using column keys kept in h, and setters write it back. The static block describes the
 * seven-property schema RealmUpdatedNordaTor, m5 resolves its column keys into an a_2, and K3
 * fills h and i from the thread-local context BaseRealm.u. l5 inserts or updates a row and wraps
 * it in a new proxy, while n5 copies a proxy's values into a plain RealmFeedItem. toString, equals
 * and hashCode identify an object by path, table name and object key, not by field values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.RealmFeedItem;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public final class k3_2 extends RealmFeedItem implements RealmObjectProxy {
    /**
     * Schema description built once in the static block below.
     */
    public static final OsObjectSchemaInfo j;

    /**
     * Column keys for this proxy, taken from context.c in K3.
     */
    public k3_2.a_2 h;
    /**
     * Proxy state; null until K3 runs.
     */
    public ProxyState<RealmFeedItem> i;

    static {
        // The property count 7 must match the seven b calls below and the capacity 7 that m5 gives
        // to a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmUpdatedNordaTor", 7, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // Only id sets the third flag. The five strings pass true as the last flag and both dates
        // pass false, matching setters that reject null strings but store null dates.
        builder.b("id", stringType, true, false, true);
        builder.b("school", stringType, false, false, true);
        builder.b("kind", stringType, false, false, true);
        builder.b("faculty", stringType, false, false, true);
        builder.b("degree", stringType, false, false, true);
        RealmFieldType dateType = RealmFieldType.DATE;
        builder.b("dateFrom", dateType, false, false, false);
        builder.b("dateTo", dateType, false, false, false);
        j = builder.c();
    }

    // Column keys: e = id, f = school, g = kind, h = faculty, i = degree, j = dateFrom, k = dateTo.
    public static final class a_2 extends ColumnInfo {

        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final k3_2.a_2 src = (k3_2.a_2) rawSrc;
            final k3_2.a_2 dst = (k3_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    public k3_2() {
        i.b();
    }

    @Override
    public final void K3() {
        if (i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        h = (k3_2.a_2) context.c;

        i = new ProxyState<RealmFeedItem>(this);
        i.e = context.a;
        i.c = context.b;
        i.f = context.d;
        i.g = context.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return i;
    }

    /**
     * Each getter calls i.e.b() before reading the row; a returns the id string from column h.e.
     */
    @Override
    public final String a() {
        i.e.b();
        return i.c.getString(h.e);
    }

    @Override
    public final void b(String value) {
        final ProxyState<RealmFeedItem> proxyState = this.i;
        //noinspection StatementWithEmptyBody
        if (proxyState.b) {
            // default value of the primary key is always ignored.
        } else {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String N3() {
        i.e.b();
        return i.c.getString(h.f);
    }

    @Override
    public final void z0(String value) {
        final ProxyState<RealmFeedItem> proxyState = this.i;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
            }
            row.getTable().G(h.f, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
        }
        this.i.c.setString(h.f, value);
    }

    @Override
    public final String c() {
        i.e.b();
        return i.c.getString(h.g);
    }

    @Override
    public final void f3(String value) {
        final ProxyState<RealmFeedItem> proxyState = this.i;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            }
            row.getTable().G(h.g, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
        }
        this.i.c.setString(h.g, value);
    }

    @Override
    public final String C1() {
        i.e.b();
        return i.c.getString(h.h);
    }

    @Override
    public final void B2(String value) {
        final ProxyState<RealmFeedItem> proxyState = this.i;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
            }
            row.getTable().G(h.h, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
        }
        this.i.c.setString(h.h, value);
    }

    @Override
    public final String Y4() {
        i.e.b();
        return i.c.getString(h.i);
    }

    @Override
    public final void y4(String value) {
        final ProxyState<RealmFeedItem> proxyState = this.i;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
            }
            row.getTable().G(h.i, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
        }
        this.i.c.setString(h.i, value);
    }

    @Override
    public final Date R() {
        i.e.b();
        if (i.c.isNull(h.j)) {
            return null;
        }
        return i.c.getDate(h.j);
    }

    @Override
    public final void x(Date value) {
        final ProxyState<RealmFeedItem> proxyState = this.i;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(h.j, row.getObjectKey());
                return;
            } else {
                row.getTable().C(h.j, row.getObjectKey(), value);
                return;
            }
        }
        proxyState.e.b();
        if (value == null) {
            proxyState.c.setNull(h.j);
        } else {
            proxyState.c.setDate(h.j, value);
        }
    }

    @Override
    public final Date y() {
        i.e.b();
        if (i.c.isNull(h.k)) {
            return null;
        }
        return i.c.getDate(h.k);
    }

    @Override
    public final void U(Date value) {
        final ProxyState<RealmFeedItem> proxyState = this.i;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(h.k, row.getObjectKey());
                return;
            } else {
                row.getTable().C(h.k, row.getObjectKey(), value);
                return;
            }
        }
        proxyState.e.b();
        if (value == null) {
            proxyState.c.setNull(h.k);
        } else {
            proxyState.c.setDate(h.k, value);
        }
    }

    // Copies the object into the Realm, or overwrites the row with the same id when update is set.
    public static RealmFeedItem l5(Realm realm, k3_2.a_2 columnInfo, RealmFeedItem object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.X1().e != null) {
                final BaseRealm otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal contexts = BaseRealm.u;
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contexts.get();
        RealmObjectProxy obj = (RealmObjectProxy) cache.get(object);
        if (obj != null) {
            return (RealmFeedItem) obj;
        }
        RealmFeedItem realmObject = null;
        boolean canUpdate = update;
        // With update set, id is looked up in the primary-key column; rowKey -1 means no such row,
        // and the code falls through to insert.
        if (canUpdate) {
            Table table = realm.v.e(RealmFeedItem.class);
            long rowKey = table.g(columnInfo.e, object.a());
            if (rowKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is built and cleared in finally, so a
                    // failure during construction still leaves it empty for the next caller.
                    context.b(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
                    realmObject = new k3_2();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.v.e(RealmFeedItem.class);
            // Writes all seven values over the found row with q(); the proxy built above already
            // points at that row and is what gets returned.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.e, object.a());
            builder.j(columnInfo.f, object.N3());
            builder.j(columnInfo.g, object.c());
            builder.j(columnInfo.h, object.C1());
            builder.j(columnInfo.i, object.Y4());
            builder.b(columnInfo.j, object.R());
            builder.b(columnInfo.k, object.y());
            builder.q();
        } else {
            // We cannot update this object. Look in the cache in case the object has been imported, if not import it.
            RealmObjectProxy alreadyImportedObject = (RealmObjectProxy) cache.get(object);
            if (alreadyImportedObject != null) {
                realmObject = (RealmFeedItem) alreadyImportedObject;
            } else {
                Table table = realm.v.e(RealmFeedItem.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.e, object.a());
                builder.j(columnInfo.f, object.N3());
                builder.j(columnInfo.g, object.c());
                builder.j(columnInfo.h, object.C1());
                builder.j(columnInfo.i, object.Y4());
                builder.b(columnInfo.j, object.R());
                builder.b(columnInfo.k, object.y());

                // o() creates the new row; a proxy for it is built under a fresh context, cached,
                // and returned.
                UncheckedRow row = builder.o();

                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) contexts.get();
                newContext.b(realm, row, realm.v.b(RealmFeedItem.class), false, Collections.emptyList());
                k3_2 result = new k3_2();
                newContext.a();

                cache.put(object, result);
                realmObject = result;
            }
        }
        return realmObject;
    }

    /**
     * Looks up the RealmUpdatedNordaTor schema and resolves each property to a column key by name,
     * in the order listed on a_2.
     */
    public static k3_2.a_2 m5(OsSchemaInfo schemaInfo) {
        k3_2.a_2 columnInfo = new k3_2.a_2(7, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmUpdatedNordaTor");
        columnInfo.e = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.b("school", "school", objectSchemaInfo);
        columnInfo.g = columnInfo.b("kind", "kind", objectSchemaInfo);
        columnInfo.h = columnInfo.b("faculty", "faculty", objectSchemaInfo);
        columnInfo.i = columnInfo.b("degree", "degree", objectSchemaInfo);
        columnInfo.j = columnInfo.b("dateFrom", "dateFrom", objectSchemaInfo);
        columnInfo.k = columnInfo.b("dateTo", "dateTo", objectSchemaInfo);
        return columnInfo;
    }

    // Builds an unmanaged copy of the object, reusing copies already made at a lower depth.
    public static RealmFeedItem n5(RealmFeedItem realmObject, int currentDepth, HashMap cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            RealmFeedItem unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new RealmFeedItem();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                int minDepth = cachedObject.a;
                d1_2 cachedModel = cachedObject.b;
                if (currentDepth >= minDepth) {
                    return (RealmFeedItem) cachedModel;
                }
                unmanagedObject = (RealmFeedItem) cachedModel;
                cachedObject.a = currentDepth;
            }
            Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;
            unmanagedObject.b(realmObject.a());
            unmanagedObject.z0(realmObject.N3());
            unmanagedObject.f3(realmObject.c());
            unmanagedObject.B2(realmObject.C1());
            unmanagedObject.y4(realmObject.Y4());
            unmanagedObject.x(realmObject.R());
            unmanagedObject.U(realmObject.y());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUpdatedNordaTor = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{school:");
        stringBuilder.append(N3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faculty:");
        stringBuilder.append(C1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{degree:");
        stringBuilder.append(Y4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateFrom:");
        stringBuilder.append(R() != null ? R() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTo:");
        stringBuilder.append(y() != null ? y() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = i.e.i.c;
        String tableName = i.c.getTable().p();
        long objectKey = i.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        k3_2 aRealmFeedItem = (k3_2) obj;

        final BaseRealm realm = i.e;
        final BaseRealm otherRealm = aRealmFeedItem.i.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = i.c.getTable().p();
        String otherTableName = aRealmFeedItem.i.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (i.c.getObjectKey() != aRealmFeedItem.i.c.getObjectKey()) return false;

        return true;
    }
}
