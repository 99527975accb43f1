/*
 * Backs the WorkEntry entity with a row of the "LinkedUser" table: the static block declares the
 * table's nine columns, s5 resolves their keys into an a_2, and K3 copies the thread-local object
 * context into the proxy state k and the column info j. Each getter reads the row held in k at a
 * key stored in j, and each setter either writes through the row's table when k.b is set or writes
 * to the row directly. r5 copies or updates a WorkEntry into a Realm, and t5 makes unmanaged
 * copies; both use a cache the caller passes in. equals and hashCode rest on the realm name, the
 * table name and the object key.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class e2_2 extends net.dorviria.datasource.realm.entity.WorkEntry implements RealmObjectProxy {
    /**
     * Schema of the nine columns, built once in the static block.
     */
    public static final OsObjectSchemaInfo l;
    /**
     * Column keys for this proxy, taken from the context's c in K3; every accessor indexes the row
     * with them.
     */
    public e2_2.a_2 j;
    /**
     * Per-object state set in K3: e holds a BaseRealm and c the Row, and the setters branch on its
     * flags b and f.
     */
    public ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> k;

    // Copies the object into the given Realm; with update set, an existing row with the same personId is overwritten.
    public static net.dorviria.datasource.realm.entity.WorkEntry r5(Realm realm, e2_2.a_2 columnInfo, net.dorviria.datasource.realm.entity.WorkEntry object, boolean update, HashMap cache, Set flags) {
        // Only a proxy for which j5 returns false is checked against this realm; any other object
        // falls through to the cache and copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.X1().e != null) {
                io.realm.BaseRealm otherRealm = proxy.X1().e;
                // Realms whose e fields differ are rejected, which the message ties to use from
                // another thread.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The same i.c value as the target realm, the name that equals and hashCode
                // compare, means the object already lives here, so it is returned unchanged.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        io.realm.BaseRealm.RealmObjectContext objectContext = (io.realm.BaseRealm.RealmObjectContext)io.realm.BaseRealm.u.get();
        // The cache maps each source object to its copy, so an object met twice in one copy run
        // yields the same proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (net.dorviria.datasource.realm.entity.WorkEntry)cachedRealmObject;
        } else {
            net.dorviria.datasource.realm.entity.WorkEntry realmObject = null;
            boolean canUpdate = update;
            // For an update, the row is looked up by the primary key column e; for example, x3()
            // of 42 with no row 42 gives -1, and the object is then inserted as new.
            if (update) {
                Table table = realm.v.e(net.dorviria.datasource.realm.entity.WorkEntry.class);
                long pkColumnKey = columnInfo.e;
                long value = object.x3();
                long objKey = Table.nativeFindFirstInt(table.d, pkColumnKey, value);
                if (objKey == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy is built while the context holds the found row, and a() sits
                        // in finally so it follows b() even when construction throws.
                        objectContext.b(realm, table.r(objKey), columnInfo, false, Collections.emptyList());
                        realmObject = new e2_2();
                        cache.put(object, realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }

            // Writes all nine columns onto the existing row found above, overwriting its values.
            if (canUpdate) {
                Table table = realm.v.e(net.dorviria.datasource.realm.entity.WorkEntry.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Builder calls follow the column keys e through m in schema order; the insert
                // path below repeats the same sequence, so a new column must be added to both.
                builder.d(columnInfo.e, object.x3());
                builder.j(columnInfo.f, object.u());
                builder.j(columnInfo.g, object.X4());
                builder.j(columnInfo.h, object.W1());
                builder.j(columnInfo.i, object.d0());
                builder.j(columnInfo.j, object.Z());
                builder.a(columnInfo.k, object.l5());
                builder.a(columnInfo.l, object.m5());
                builder.c(columnInfo.m, object.n5());
                // Ends with q() rather than o(), and the proxy already bound to the found row is
                // returned instead of a new one.
                builder.q();
            } else {
                RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(object);
                if (cachedProxy != null) {
                    realmObject = (net.dorviria.datasource.realm.entity.WorkEntry)cachedProxy;
                } else {
                    Table table = realm.v.e(net.dorviria.datasource.realm.entity.WorkEntry.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.d(columnInfo.e, object.x3());
                    builder.j(columnInfo.f, object.u());
                    builder.j(columnInfo.g, object.X4());
                    builder.j(columnInfo.h, object.W1());
                    builder.j(columnInfo.i, object.d0());
                    builder.j(columnInfo.j, object.Z());
                    builder.a(columnInfo.k, object.l5());
                    builder.a(columnInfo.l, object.m5());
                    builder.c(columnInfo.m, object.n5());
                    // o() yields the new row, which the proxy below is bound to through the
                    // thread-local context.
                    UncheckedRow row = builder.o();
                    io.realm.BaseRealm.RealmObjectContext threadLocalContext = (io.realm.BaseRealm.RealmObjectContext)io.realm.BaseRealm.u.get();
                    // Unlike the update path, column info here comes from the realm's schema
                    // rather than from the columnInfo argument.
                    threadLocalContext.b(realm, row, realm.v.b(net.dorviria.datasource.realm.entity.WorkEntry.class), false, Collections.emptyList());
                    e2_2 realmObjectProxy = new e2_2();
                    threadLocalContext.a();
                    // Cached before returning, so later references to the same source object reuse
                    // this proxy.
                    cache.put(object, realmObjectProxy);
                    realmObject = realmObjectProxy;
                }
            }

            return realmObject;
        }
    }

    // Builds an unmanaged copy, reusing entries of the cache keyed by the managed object.
    public static net.dorviria.datasource.realm.entity.WorkEntry t5(net.dorviria.datasource.realm.entity.WorkEntry realmObject, int currentDepth, HashMap cache) {
        // A null input yields null.
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            net.dorviria.datasource.realm.entity.WorkEntry unmanagedObject;
            // First visit: a fresh WorkEntry is created and recorded with the current depth.
            if (cachedObject == null) {
                unmanagedObject = new net.dorviria.datasource.realm.entity.WorkEntry();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // A copy already made at the same or a shallower depth is reused as is; for
                // example, with a copy cached at depth 3, a request at depth 5 returns it, while a
                // request at depth 1 lowers the recorded depth to 1 and refills the same object.
                if (currentDepth >= cachedObject.a) {
                    return (net.dorviria.datasource.realm.entity.WorkEntry)cachedObject.b;
                }

                unmanagedObject = (net.dorviria.datasource.realm.entity.WorkEntry)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            Realm realm = (Realm)((RealmObjectProxy)realmObject).X1().e;
            // Every field is copied through the WorkEntry setters, primary key first.
            unmanagedObject.J0(realmObject.x3());
            unmanagedObject.i(realmObject.u());
            unmanagedObject.k3(realmObject.X4());
            unmanagedObject.M4(realmObject.W1());
            unmanagedObject.I(realmObject.d0());
            unmanagedObject.S(realmObject.Z());
            unmanagedObject.o5(realmObject.l5());
            unmanagedObject.p5(realmObject.m5());
            unmanagedObject.q5(realmObject.n5());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    // Resolves the column keys of the "LinkedUser" table.
    public static e2_2.a_2 s5(OsSchemaInfo schemaInfo) {
        // Capacity 9 matches the nine columns below; each key lands in one of the fields e through
        // m, which every accessor and r5 read.
        e2_2.a_2 columnInfo = new e2_2.a_2(9, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("LinkedUser");
        columnInfo.e = columnInfo.b("personId", "personId", objectSchemaInfo);
        columnInfo.f = columnInfo.b("name", "name", objectSchemaInfo);
        columnInfo.g = columnInfo.b("photoUrl", "photoUrl", objectSchemaInfo);
        columnInfo.h = columnInfo.b("company", "company", objectSchemaInfo);
        columnInfo.i = columnInfo.b("department", "department", objectSchemaInfo);
        columnInfo.j = columnInfo.b("title", "title", objectSchemaInfo);
        columnInfo.k = columnInfo.b("isRegisteredCareerSummary", "isRegisteredCareerSummary", objectSchemaInfo);
        columnInfo.l = columnInfo.b("isRegisteredMultipleEightCards", "isRegisteredMultipleEightCards", objectSchemaInfo);
        columnInfo.m = columnInfo.b("recentUpdateCounts", "recentUpdateCounts", objectSchemaInfo);
        return columnInfo;
    }

    public e2_2() {
        this.k.b();
    }

    /**
     * Runs its body only while k is null, so repeated calls keep the first state; it takes the
     * column info from the context's c and copies the context's a, b, d and e into the state's e,
     * c, f and g.
     */
    @Override
    public final void K3() {
        if (this.k == null) {
            io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext)io.realm.BaseRealm.u.get();
            this.j = (e2_2.a_2)context.c;
            this.k = new ProxyState(this);
            this.k.e = context.a;
            this.k.c = context.b;
            this.k.f = context.d;
            this.k.g = context.e;
        }

    }

    /**
     * Reads personId as a long from column e after calling b() on the state's realm; every getter
     * starts with that call.
     */
    @Override
    public final long x3() {
        this.k.e.b();
        return this.k.c.getLong(this.j.e);
    }

    /**
     * The value is never stored: when k.b is set the call does nothing, otherwise it throws; the
     * key itself is written by the builder in r5.
     */
    @Override
    public final void J0(long value) {
        // The primary key may only be set while the object is under construction.
        if (!this.k.b) {
            throw androidx.compose.foundation.layout.a_2.c(this.k.e, "Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String u() {
        this.k.e.b();
        return this.k.c.getString(this.j.f);
    }

    /**
     * When k.b is set and k.f is not, the call returns before the null check, so even null is
     * dropped silently; with both set, the write goes through the table's G with the row's object
     * key. When k.b is clear, b() is called on the realm and the string is set on the row; null
     * throws in both writing paths.
     */
    @Override
    public final void i(String value) {
        ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> state;
        if (this.k.b) {
            state = this.k;
            if (!state.f) {
                return;
            }

            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }

            row.getTable().G(this.j.f, row.getObjectKey(), value);
        } else {
            state = this.k;
            state.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }

            this.k.c.setString(this.j.f, value);
        }

    }

    @Override
    public final String X4() {
        this.k.e.b();
        return this.k.c.getString(this.j.g);
    }

    /**
     * Same branching as the name setter, for photoUrl in column g.
     */
    @Override
    public final void k3(String value) {
        ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> state;
        if (this.k.b) {
            state = this.k;
            if (!state.f) {
                return;
            }

            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
            }

            row.getTable().G(this.j.g, row.getObjectKey(), value);
        } else {
            state = this.k;
            state.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
            }

            this.k.c.setString(this.j.g, value);
        }

    }

    @Override
    public final String W1() {
        this.k.e.b();
        return this.k.c.getString(this.j.h);
    }

    /**
     * Same branching and null rule, for company in column h.
     */
    @Override
    public final void M4(String value) {
        ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> state;
        if (this.k.b) {
            state = this.k;
            if (!state.f) {
                return;
            }

            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }

            row.getTable().G(this.j.h, row.getObjectKey(), value);
        } else {
            state = this.k;
            state.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }

            this.k.c.setString(this.j.h, value);
        }

    }

    @Override
    public final String d0() {
        this.k.e.b();
        return this.k.c.getString(this.j.i);
    }

    /**
     * Same branching and null rule, for department in column i.
     */
    @Override
    public final void I(String value) {
        ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> state;
        if (this.k.b) {
            state = this.k;
            if (!state.f) {
                return;
            }

            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }

            row.getTable().G(this.j.i, row.getObjectKey(), value);
        } else {
            state = this.k;
            state.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }

            this.k.c.setString(this.j.i, value);
        }

    }

    @Override
    public final String Z() {
        this.k.e.b();
        return this.k.c.getString(this.j.j);
    }

    /**
     * Same branching and null rule, for title in column j.
     */
    @Override
    public final void S(String value) {
        ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> state;
        if (this.k.b) {
            state = this.k;
            if (!state.f) {
                return;
            }

            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }

            row.getTable().G(this.j.j, row.getObjectKey(), value);
        } else {
            state = this.k;
            state.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }

            this.k.c.setString(this.j.j, value);
        }

    }

    @Override
    public final boolean l5() {
        this.k.e.b();
        return this.k.c.getBoolean(this.j.k);
    }

    /**
     * Boolean setters need no null check; with k.b set they write through the table's B, otherwise
     * through setBoolean on the row.
     */
    @Override
    public final void o5(boolean value) {
        ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> state;
        if (this.k.b) {
            state = this.k;
            if (!state.f) {
                return;
            }

            Row row = state.c;
            row.getTable().B(this.j.k, row.getObjectKey(), value);
        } else {
            state = this.k;
            state.e.b();
            this.k.c.setBoolean(this.j.k, value);
        }

    }

    @Override
    public final boolean m5() {
        this.k.e.b();
        return this.k.c.getBoolean(this.j.l);
    }

    /**
     * Same as o5, for column l.
     */
    @Override
    public final void p5(boolean value) {
        ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> state;
        if (this.k.b) {
            state = this.k;
            if (!state.f) {
                return;
            }

            Row row = state.c;
            row.getTable().B(this.j.l, row.getObjectKey(), value);
        } else {
            state = this.k;
            state.e.b();
            this.k.c.setBoolean(this.j.l, value);
        }

    }

    /**
     * The stored long is narrowed with a cast, so values beyond int range wrap: 4294967301 (2^32 +
     * 5) reads back as 5.
     */
    @Override
    public final int n5() {
        this.k.e.b();
        return (int)this.k.c.getLong(this.j.m);
    }

    /**
     * The int widens to long for both E on the table and setLong on the row, so any int
     * round-trips through n5 unchanged.
     */
    @Override
    public final void q5(int value) {
        ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> state;
        if (this.k.b) {
            state = this.k;
            if (!state.f) {
                return;
            }

            Row row = state.c;
            row.getTable().E(this.j.m, row.getObjectKey(), value);
        } else {
            state = this.k;
            state.e.b();
            this.k.c.setLong(this.j.m, value);
        }

    }

    /**
     * Exposes the state k; r5 and t5 read its e to find the owning realm.
     */
    @Override
    public final ProxyState<?> X1() {
        return this.k;
    }

    /**
     * Returns "Invalid object" when k5 is false; otherwise it lists all nine columns, e.g.
     * "LinkedUser = proxy[{personId:7},{name:x},...,{recentUpdateCounts:0}]".
     */
    @Override
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("LinkedUser");
            stringBuilder.append(" = proxy[");
            stringBuilder.append("{personId:");
            long personId = this.x3();
            stringBuilder.append(personId);
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{name:");
            stringBuilder.append(this.u());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{photoUrl:");
            stringBuilder.append(this.X4());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{company:");
            stringBuilder.append(this.W1());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{department:");
            stringBuilder.append(this.d0());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{title:");
            stringBuilder.append(this.Z());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isRegisteredCareerSummary:");
            stringBuilder.append(this.l5());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isRegisteredMultipleEightCards:");
            stringBuilder.append(this.m5());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{recentUpdateCounts:");
            stringBuilder.append(this.n5());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Combines realm name, table name and object key as ((527 + realmHash) * 31 + tableHash) * 31
     * + keyHash, with a null name counting as 0; keyHash XORs the key's two 32-bit halves, so key
     * 2^32 + 1 folds to 0.
     */
    @Override
    public final int hashCode() {
        ProxyState<net.dorviria.datasource.realm.entity.WorkEntry> state = this.k;
        String realmName = state.e.i.c;
        String tableName = state.c.getTable().p();
        long objKey = this.k.c.getObjectKey();
        int realmHash = realmName != null ? realmName.hashCode() : 0;
        int tmpHashCode = (527 + realmHash) * 31;
        int tableHash;
        if (tableName != null) {
            tableHash = tableName.hashCode();
        } else {
            tableHash = 0;
        }

        tmpHashCode = (tmpHashCode + tableHash) * 31;
        int keyHash = (int)(objKey ^ objKey >>> 32);
        return tmpHashCode + keyHash;
    }

    /**
     * Equal only for the exact class e2_2 with a matching realm name (null-safe), the same j()
     * result, the same versionID of p, the same table name and the same object key; every value
     * hashCode uses is compared, so equal proxies share a hash code.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            Class otherClass = o.getClass();
            if (e2_2.class != otherClass) {
                return false;
            } else {
                e2_2 other = (e2_2)o;
                io.realm.BaseRealm realm = this.k.e;
                io.realm.BaseRealm otherRealm = other.k.e;
                String realmName = realm.i.c;
                String otherRealmName = otherRealm.i.c;
                if (realmName == null) {
                    if (otherRealmName != null) {
                        return false;
                    }
                } else if (!realmName.equals(otherRealmName)) {
                    return false;
                }

                if (realm.j() != otherRealm.j()) {
                    return false;
                } else if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                    return false;
                } else {
                    String tableName = this.k.c.getTable().p();
                    String otherTableName = other.k.c.getTable().p();
                    if (tableName == null) {
                        if (otherTableName != null) {
                            return false;
                        }
                    } else if (!tableName.equals(otherTableName)) {
                        return false;
                    }

                    return this.k.c.getObjectKey() == other.k.c.getObjectKey();
                }
            }
        }
    }

    static {
        // Declares nine columns in the order the getters use; only personId passes true as the
        // third flag, the field the J0 message calls the primary key, and every column passes true
        // as the last flag.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LinkedUser", 9, 0);
        builder.b("personId", RealmFieldType.INTEGER, true, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, true);
        builder.b("photoUrl", RealmFieldType.STRING, false, false, true);
        builder.b("company", RealmFieldType.STRING, false, false, true);
        builder.b("department", RealmFieldType.STRING, false, false, true);
        builder.b("title", RealmFieldType.STRING, false, false, true);
        builder.b("isRegisteredCareerSummary", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isRegisteredMultipleEightCards", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("recentUpdateCounts", RealmFieldType.INTEGER, false, false, true);
        l = builder.c();
    }

    /**
     * Holds the nine column keys e through m, in the order s5 resolves them.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;

        public a_2(int capacity, boolean isMutable) {
            super(capacity, isMutable);
        }

        /**
         * Copies all nine keys from src to dst; both must be a_2 instances or the casts throw
         * ClassCastException.
         */
        @Override
        public final void c(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            e2_2.a_2 src = (e2_2.a_2)rawSrc;
            e2_2.a_2 dst = (e2_2.a_2)rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
        }
    }
}
