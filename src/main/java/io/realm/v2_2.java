/*
 * Maps a notice record with id, companyId, message and notifiedAt onto a stored table row through
 * a proxy subclass of Memo, whose getters and setters read and write that row by cached column
 * index. The static block declares the four-column table schema, createColumnInfo resolves the
 * column indices from a live schema, and K3 binds a proxy to the row, column info and flags held
 * in a thread-local context. copyOrUpdate turns a plain Memo into a stored one, either by finding
 * the row with a matching id and writing over it or by inserting a new row. createDetachedCopy
 * goes the other way and builds a plain Memo from a stored one. Both use a caller-owned HashMap
 * from source object to result, so within one call each source maps to a single result.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import net.dorviria.datasource.realm.entity.Memo;

public final class v2_2 extends Memo implements io.realm.internal.m_2 {

    /**
     * Built once in the static block; it names the table and its four properties.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo;
    /**
     * Set by K3 from the context; every getter and setter indexes the bound row with it.
     */
    public a_2 columnInfo;
    /**
     * Stays null until K3 runs; K3 returns early once this is set.
     */
    public o0_2<Memo> proxyState;

    /**
     * Holds one column index per field; c copies all four from one instance to another, so any new
     * field must be added to c as well.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long companyIdIndex;
        public long idIndex;
        public long messageIndex;
        public long notifiedAtIndex;

        @Override
        public final void c(io.realm.internal.c_2 from, io.realm.internal.c_2 to) {
            a_2 columnInfo = (a_2) from;
            a_2 columnInfo2 = (a_2) to;
            columnInfo2.idIndex = columnInfo.idIndex;
            columnInfo2.companyIdIndex = columnInfo.companyIdIndex;
            columnInfo2.messageIndex = columnInfo.messageIndex;
            columnInfo2.notifiedAtIndex = columnInfo.notifiedAtIndex;
        }

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }
    }

    static {
        // Four properties are declared, matching the four b calls below; id is the column
        // copyOrUpdate searches with nativeFindFirstInt and the one whose setter refuses changes.
        OsObjectSchemaInfo.a_2 schemaBuilder = new OsObjectSchemaInfo.a_2("RealmCompanyUpdateNotice", 4, 0);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        schemaBuilder.b("id", realmFieldType, true, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.STRING;
        schemaBuilder.b("companyId", realmFieldType2, false, false, true);
        schemaBuilder.b("message", realmFieldType2, false, false, true);
        schemaBuilder.b("notifiedAt", RealmFieldType.DATE, false, false, true);
        objectSchemaInfo = schemaBuilder.c();
    }

    public v2_2() {
        this.proxyState.b();
    }

    /**
     * Returns null for null input. An entry in hashMap whose a is 0 or below returns the cached
     * copy unchanged. A positive a reuses that copy, resets a to 0 and refills its fields. With no
     * entry, a fresh Memo is registered with a at 0 before any field is copied, so a later visit
     * of the same source hits the cache.
     */
    public static Memo createDetachedCopy(Memo memo, HashMap hashMap) {
        Memo unmanagedCopy;
        if (memo == null) {
            return null;
        }
        io.realm.internal.m_2.a_2 cacheData = (io.realm.internal.m_2.a_2) hashMap.get(memo);
        if (cacheData == null) {
            unmanagedCopy = new Memo();
            hashMap.put(memo, new io.realm.internal.m_2.a_2<>(0, unmanagedCopy));
        } else {
            int i = cacheData.a;
            d1_2 cachedObject = cacheData.b;
            if (i <= 0) {
                return (Memo) cachedObject;
            }
            unmanagedCopy = (Memo) cachedObject;
            cacheData.a = 0;
        }
        p0_2 realm = (p0_2) ((io.realm.internal.m_2) memo).X1().e;
        // Each value is read through the source's getters, so a source proxy reads its row here
        // and the copy holds plain values only.
        unmanagedCopy.realmSet$id(memo.realmGet$id());
        unmanagedCopy.realmSet$companyId(memo.realmGet$companyId());
        unmanagedCopy.realmSet$message(memo.realmGet$message());
        unmanagedCopy.realmSet$notifiedAt(memo.realmGet$notifiedAt());
        return unmanagedCopy;
    }

    /**
     * z asks for an update of the row with the same id, and set is passed to every
     * OsObjectBuilder. A source proxy bound to a realm on another thread throws, and one whose
     * realm has the same i.c string as the target is already stored there and is returned
     * untouched.
     */
    public static Memo copyOrUpdate(p0_2 realm, a_2 columnInfo, Memo memo, boolean z, HashMap hashMap, Set set) {
        Memo memo2;
        if ((memo instanceof io.realm.internal.m_2) && !d1_2.j5(memo)) {
            io.realm.internal.m_2 realmObjectProxy = (io.realm.internal.m_2) memo;
            if (realmObjectProxy.X1().e != null) {
                io.realm.a_2 baseRealm = realmObjectProxy.X1().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                String str = baseRealm.i.c;
                String str2 = realm.i.c;
                if (str.equals(str2)) {
                    return memo;
                }
            }
        }
        // realmContext is filled and then cleared around each proxy construction below, because K3
        // reads its fields from this same thread-local.
        ThreadLocal contexts = io.realm.a_2.u;
        io.realm.a_2.b realmContext = (io.realm.a_2.b) contexts.get();
        // A source already handled in this call returns its earlier result, so shared references
        // end up as one row.
        io.realm.internal.m_2 realmObjectProxy2 = (io.realm.internal.m_2) hashMap.get(memo);
        if (realmObjectProxy2 != null) {
            return (Memo) realmObjectProxy2;
        }
        v2_2 companyUpdateNoticeRealmProxy = null;
        // With z set, the id column is searched: for id 7 and a stored row keyed 7, a proxy bound
        // to that row is made and registered, and the fields are then written over it.
        if (z) {
            Table table = realm.v.e(Memo.class);
            long rowKey = Table.nativeFindFirstInt(table.d, columnInfo.idIndex, memo.realmGet$id());
            if (rowKey == -1) {
                // no stored object with this primary key, so a new one is created below
                z = false;
            } else {
                try {
                    realmContext.b(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
                    companyUpdateNoticeRealmProxy = new v2_2();
                    hashMap.put(memo, companyUpdateNoticeRealmProxy);
                } finally {
                    realmContext.a();
                }
            }
        }
        // Update path: all four values, including the unchanged id, go to the builder, which ends
        // with q; the proxy bound to the found row is what gets returned.
        if (z) {
            Table table2 = realm.v.e(Memo.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.d(columnInfo.idIndex, memo.realmGet$id());
            osObjectBuilder.j(columnInfo.companyIdIndex, memo.realmGet$companyId());
            osObjectBuilder.j(columnInfo.messageIndex, memo.realmGet$message());
            osObjectBuilder.b(columnInfo.notifiedAtIndex, memo.realmGet$notifiedAt());
            osObjectBuilder.q();
            memo2 = companyUpdateNoticeRealmProxy;
        } else {
            io.realm.internal.m_2 realmObjectProxy3 = (io.realm.internal.m_2) hashMap.get(memo);
            if (realmObjectProxy3 != null) {
                memo2 = (Memo) realmObjectProxy3;
            } else {
                // Insert path: the row is built from all four values and returned by o, then bound
                // to a new proxy through the context and registered in hashMap.
                Table table3 = realm.v.e(Memo.class);
                OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
                osObjectBuilder2.d(columnInfo.idIndex, memo.realmGet$id());
                osObjectBuilder2.j(columnInfo.companyIdIndex, memo.realmGet$companyId());
                osObjectBuilder2.j(columnInfo.messageIndex, memo.realmGet$message());
                osObjectBuilder2.b(columnInfo.notifiedAtIndex, memo.realmGet$notifiedAt());
                UncheckedRow row = osObjectBuilder2.o();
                io.realm.a_2.b realmContext2 = (io.realm.a_2.b) contexts.get();
                realmContext2.b(realm, row, realm.v.b(Memo.class), false, Collections.emptyList());
                v2_2 companyUpdateNoticeRealmProxy2 = new v2_2();
                realmContext2.a();
                hashMap.put(memo, companyUpdateNoticeRealmProxy2);
                memo2 = companyUpdateNoticeRealmProxy2;
            }
        }
        return memo2;
    }

    /**
     * Capacity 4 matches the four columns; each index is resolved by name in the live schema of
     * the table named RealmCompanyUpdateNotice.
     */
    public static a_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        a_2 columnInfo = new a_2(4, true);
        OsObjectSchemaInfo schemaInfo = osSchemaInfo.a("RealmCompanyUpdateNotice");
        columnInfo.idIndex = columnInfo.b("id", "id", schemaInfo);
        columnInfo.companyIdIndex = columnInfo.b("companyId", "companyId", schemaInfo);
        columnInfo.messageIndex = columnInfo.b("message", "message", schemaInfo);
        columnInfo.notifiedAtIndex = columnInfo.b("notifiedAt", "notifiedAt", schemaInfo);
        return columnInfo;
    }

    /**
     * Each getter calls e.b() on the proxy state first, then reads the row at the index cached in
     * columnInfo.
     */
    @Override
    public final long realmGet$id() {
        this.proxyState.e.b();
        return this.proxyState.c.getLong(this.columnInfo.idIndex);
    }

    /**
     * The id is never written through this setter; when the proxy state's b flag is false it
     * throws instead of changing the primary key.
     */
    @Override
    public final void realmSet$id(long value) {
        o0_2<Memo> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$companyId() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.companyIdIndex);
    }

    /**
     * With b false, the value is null-checked and written to the bound row directly. With b true,
     * it is written through the table by object key only when f is set, and is otherwise ignored.
     * Null throws in both writing branches, since the column is declared non-nullable.
     */
    @Override
    public final void realmSet$companyId(String str) {
        o0_2<Memo> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.companyIdIndex, str);
            return;
        }
        if (proxyState.f) {
            io.realm.internal.o_2 row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            row.getTable().G(this.columnInfo.companyIdIndex, row.getObjectKey(), str);
        }
    }

    @Override
    public final String realmGet$message() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.messageIndex);
    }

    /**
     * Same three branches as realmSet$companyId, applied to the message column.
     */
    @Override
    public final void realmSet$message(String str) {
        o0_2<Memo> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.messageIndex, str);
            return;
        }
        if (proxyState.f) {
            io.realm.internal.o_2 row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row.getTable().G(this.columnInfo.messageIndex, row.getObjectKey(), str);
        }
    }

    @Override
    public final Date realmGet$notifiedAt() {
        this.proxyState.e.b();
        return this.proxyState.c.getDate(this.columnInfo.notifiedAtIndex);
    }

    /**
     * Same branches as the string setters, with setDate and the table's C in place of setString
     * and G.
     */
    @Override
    public final void realmSet$notifiedAt(Date date) {
        o0_2<Memo> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notifiedAt' to null.");
            }
            this.proxyState.c.setDate(this.columnInfo.notifiedAtIndex, date);
            return;
        }
        if (proxyState.f) {
            io.realm.internal.o_2 row = proxyState.c;
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notifiedAt' to null.");
            }
            row.getTable().C(this.columnInfo.notifiedAtIndex, row.getObjectKey(), date);
        }
    }

    /**
     * copyOrUpdate and createDetachedCopy reach the owning realm through this, via the e field of
     * the returned state.
     */
    @Override
    public final o0_2<?> X1() {
        return this.proxyState;
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public final void K3() {
        // A proxy that is already bound keeps its state; later calls do nothing.
        if (this.proxyState != null) {
            return;
        }
        io.realm.a_2.b realmContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        this.columnInfo = (a_2) realmContext.c;
        o0_2<Memo> proxyState = new o0_2<>(this);
        this.proxyState = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    /**
     * Two proxies are equal only when their realms share the i.c string, the j() value and the
     * version ID, and they point at the same table and object key; the same row seen at two
     * versions is therefore unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || v2_2.class != obj.getClass()) {
            return false;
        }
        v2_2 companyUpdateNoticeRealmProxy = (v2_2) obj;
        io.realm.a_2 baseRealm = this.proxyState.e;
        io.realm.a_2 baseRealm2 = companyUpdateNoticeRealmProxy.proxyState.e;
        String str = baseRealm.i.c;
        String str2 = baseRealm2.i.c;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        if (baseRealm.j() != baseRealm2.j() || !baseRealm.p.getVersionID().equals(baseRealm2.p.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String tableName2 = companyUpdateNoticeRealmProxy.proxyState.c.getTable().p();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == companyUpdateNoticeRealmProxy.proxyState.c.getObjectKey();
    }

    /**
     * Uses the path string, table name and object key but not the version, so proxies that equals
     * accepts hash alike. It starts from 527, which is 17 times 31, and folds the key to 32 bits
     * by XOR of its halves, so key 0x100000002 contributes 1 xor 2, which is 3.
     */
    public final int hashCode() {
        o0_2<Memo> proxyState = this.proxyState;
        String str = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((527 + (str != null ? str.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * An object that d1_2.k5 rejects prints as Invalid object without touching its row; otherwise
     * every field is read through its getter.
     */
    public final String toString() {
        return !d1_2.k5(this) ? "Invalid object" : "RealmCompanyUpdateNotice = proxy[{id:" + realmGet$id() + "},{companyId:" + realmGet$companyId() + "},{message:" + realmGet$message() + "},{notifiedAt:" + realmGet$notifiedAt() + "}]";
    }
}
