/*
 * Binds SessionSummary to a stored row of the RealmExchangedFriend table, which has an integer
 * personId and four string columns. It reads and writes them through the bound row, and copies
 * plain objects into a realm or out as detached objects. The accessor names differ from the column
 * names: rank maps to personId, Key to name, Subtitle to company, Body to department and Author to
 * title. As in p3_2, K3 binds a new instance to the shared context in a_2.u, so copyOrUpdate and
 * copy fill that context, construct the proxy and clear it, in that order, and a cache map keeps
 * each source object from being copied twice.
 */
package io.realm;

import app.model.SessionSummary;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.c_2;
import io.realm.internal.m_2;
import io.realm.internal.o_2;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy subclass of SessionSummary that overrides its five getter/setter pairs, so the values live
 * in the row held by proxyState.c.
 */
public final class p4_2 extends SessionSummary implements m_2 {

    /**
     * Expected schema, built once at class load; the count 5 must equal the five b(...) calls
     * below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2(
                "RealmExchangedFriend", 5, 0);
        // personId is the only INTEGER column and the only one with a true first flag;
        // realmSet$rank treats it as the primary key and copyOrUpdate finds rows by it.
        builder.b("personId", RealmFieldType.INTEGER, true, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, true);
        builder.b("company", RealmFieldType.STRING, false, false, true);
        builder.b("department", RealmFieldType.STRING, false, false, true);
        // All four string columns pass true as the last flag, and every string setter here rejects
        // null on both of its paths.
        builder.b("title", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.c();
    }

    /**
     * Column keys used by every accessor, set by K3 from the shared context.
     */
    public RealmExchangedFriendColumnInfo columnInfo;
    /**
     * Per-object realm (e), row (c) and flags (b, f, g), all set by K3.
     */
    public o0_2<SessionSummary> proxyState;

    /**
     * Column key of each field; personIdColumnIndex is also the column that copyOrUpdate passes to
     * nativeFindFirstInt.
     */
    public static final class RealmExchangedFriendColumnInfo extends c_2 {
        public long personIdColumnIndex;
        public long nameColumnIndex;
        public long companyColumnIndex;
        public long departmentColumnIndex;
        public long titleColumnIndex;

        public RealmExchangedFriendColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all five keys from src to dst; both must be this subclass or the casts throw, and
         * a new column needs a line here.
         */
        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            final RealmExchangedFriendColumnInfo src = (RealmExchangedFriendColumnInfo) rawSrc;
            final RealmExchangedFriendColumnInfo dst = (RealmExchangedFriendColumnInfo) rawDst;
            dst.personIdColumnIndex = src.personIdColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.companyColumnIndex = src.companyColumnIndex;
            dst.departmentColumnIndex = src.departmentColumnIndex;
            dst.titleColumnIndex = src.titleColumnIndex;
        }
    }

    /**
     * proxyState must be non-null when this body runs, so K3 has to have bound this object
     * already.
     */
    public p4_2() {
        proxyState.b();
    }

    /**
     * Binds to the context in a_2.u once; later calls return at once. Callers must fill the
     * context before construction and clear it after, as copy does.
     */
    @Override
    public void K3() {
        if (this.proxyState != null) {
            return;
        }
        final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
        this.columnInfo = (RealmExchangedFriendColumnInfo) context.c;
        this.proxyState = new o0_2<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public o0_2<?> X1() {
        return proxyState;
    }

    /**
     * Reads the personId column, not a column named rank, after the realm's b() step.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$rank() {
        proxyState.e.b();
        return (long) proxyState.c.getLong(columnInfo.personIdColumnIndex);
    }

    /**
     * Never writes: while proxyState.b is true the value is dropped, because copy stores personId
     * through builder.d; otherwise it throws the a_2.c exception naming personId.
     */
    @Override
    public void realmSet$rank(long value) {
        // The primary key can only be set while the object is under construction.
        if (proxyState.b) {
            return;
        }

        throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                "Primary key field 'personId' cannot be changed after object was created.");
    }

    /**
     * Returns the name column after the realm's b() step.
     */
    @Override
    @SuppressWarnings("cast")
    public String getKey() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.nameColumnIndex);
    }

    /**
     * Writes the name column. With proxyState.b true it writes only when proxyState.f is set,
     * straight into the table through G at this row's object key; otherwise it runs the realm's
     * b() step and uses setString. Null throws IllegalArgumentException either way.
     */
    @Override
    public void setKey(String value) {
        if (proxyState.b) {
            // During construction, only default values are written, straight to the table.
            if (!proxyState.f) {
                return;
            }
            final o_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().G(columnInfo.nameColumnIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.c.setString(columnInfo.nameColumnIndex, value);
    }

    /**
     * Returns the company column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSubtitle() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.companyColumnIndex);
    }

    /**
     * Writes company with the same two paths and null check as setKey.
     */
    @Override
    public void setSubtitle(String value) {
        if (proxyState.b) {
            // During construction, only default values are written, straight to the table.
            if (!proxyState.f) {
                return;
            }
            final o_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }
            row.getTable().G(columnInfo.companyColumnIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
        }
        proxyState.c.setString(columnInfo.companyColumnIndex, value);
    }

    /**
     * Returns the department column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getBody() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.departmentColumnIndex);
    }

    /**
     * Writes department; same paths and null rule as setKey.
     */
    @Override
    public void setBody(String value) {
        if (proxyState.b) {
            // During construction, only default values are written, straight to the table.
            if (!proxyState.f) {
                return;
            }
            final o_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }
            row.getTable().G(columnInfo.departmentColumnIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
        }
        proxyState.c.setString(columnInfo.departmentColumnIndex, value);
    }

    /**
     * Returns the title column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getAuthor() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.titleColumnIndex);
    }

    /**
     * Writes title; same paths and null rule as setKey.
     */
    @Override
    public void setAuthor(String value) {
        if (proxyState.b) {
            // During construction, only default values are written, straight to the table.
            if (!proxyState.f) {
                return;
            }
            final o_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(columnInfo.titleColumnIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.c.setString(columnInfo.titleColumnIndex, value);
    }

    /**
     * Returns the managed counterpart of object. Managed objects from a realm at the same path
     * come back unchanged and ones whose realm has a different e throw; a cached result comes
     * next. With update set, the row whose personId equals realmGet$rank() is bound to a new proxy
     * and overwritten by update, while a miss turns into an insert through copy.
     */
    public static SessionSummary copyOrUpdate(p0_2 realm, RealmExchangedFriendColumnInfo columnInfo, SessionSummary object, boolean update, HashMap cache, Set flags) {
        if (object instanceof m_2 && !d1_2.j5(object)) {
            final m_2 realmObjectProxy = (m_2) object;
            final io.realm.a_2 otherRealm = realmObjectProxy.X1().e;
            if (otherRealm != null) {
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already managed here, so nothing is copied.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        final io.realm.a_2.b objectContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        // A cached proxy is returned without running update.
        m_2 cachedRealmObject = (m_2) cache.get(object);
        SessionSummary realmObject = null;
        if (cachedRealmObject != null) {
            realmObject = (SessionSummary) cachedRealmObject;
        } else {

            if (update) {
                Table table = realm.v.e(SessionSummary.class);
                long pkColumnKey = columnInfo.personIdColumnIndex;
                long rank = object.realmGet$rank();
                // Integer key lookup through the native call on table.d; for example rank 42 with
                // no such row gives -1, update becomes false, and copy inserts a row with personId
                // 42.
                long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnKey, rank);

                if (rowIndex != -1L) {
                    try {
                        // Fills the context just long enough for new p4_2() to bind to the found
                        // row; the finally clears it even on failure.
                        objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new p4_2();
                        cache.put(object, realmObject);
                    } finally {
                        objectContext.a();
                    }
                } else {
                    update = false;
                }
            }

            if (update) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // We could not find the object or no update was requested. Create a new object.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }

        return realmObject;
    }

    /**
     * Inserts one row with personId from realmGet$rank() and the four strings, then binds a new
     * proxy to it through the shared context; a cached result is returned first, so a source
     * object repeated within one operation yields one row.
     */
    public static SessionSummary copy(p0_2 realm, RealmExchangedFriendColumnInfo columnInfo, SessionSummary newObject, boolean update, HashMap cache, Set flags) {
        m_2 cachedRealmObject = (m_2) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SessionSummary) cachedRealmObject;
        }

        Table table = realm.v.e(SessionSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.personIdColumnIndex, newObject.realmGet$rank());

        builder.j(columnInfo.nameColumnIndex, newObject.getKey());
        builder.j(columnInfo.companyColumnIndex, newObject.getSubtitle());
        builder.j(columnInfo.departmentColumnIndex, newObject.getBody());
        builder.j(columnInfo.titleColumnIndex, newObject.getAuthor());
        // o() creates the row from the values collected by d and j; the proxy is constructed only
        // afterwards.
        UncheckedRow row = builder.o();
        final io.realm.a_2.b objectContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        // The context carries realm.v.b(SessionSummary.class) as column info, not the columnInfo
        // argument, and must be set before the constructor so K3 picks up this row.
        objectContext.b(realm, row, realm.v.b(SessionSummary.class), false, Collections.<String> emptyList());
        p4_2 realmObjectCopy = new p4_2();
        // Cleared right after construction so later proxies do not reuse this row.
        objectContext.a();
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Sends every column of newObject, the personId key included, through a builder and calls q(),
     * then returns the passed proxy that copyOrUpdate bound to the matched row.
     */
    public static SessionSummary update(p0_2 realm, RealmExchangedFriendColumnInfo columnInfo, SessionSummary realmObject, SessionSummary newObject, HashMap cache, Set flags) {
        Table table = realm.v.e(SessionSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.personIdColumnIndex, newObject.realmGet$rank());

        builder.j(columnInfo.nameColumnIndex, newObject.getKey());
        builder.j(columnInfo.companyColumnIndex, newObject.getSubtitle());
        builder.j(columnInfo.departmentColumnIndex, newObject.getBody());
        builder.j(columnInfo.titleColumnIndex, newObject.getAuthor());

        builder.q();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when d1_2.k5 is false; otherwise labels values with column names,
     * for example RealmExchangedFriend =
     * proxy[{personId:42},{name:Ann},{company:Co},{department:Sales},{title:Lead}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmExchangedFriend = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$rank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(getSubtitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(getBody());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getAuthor());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Mixes realm path, table name and object key with the 17/31 scheme; equals compares all
     * three, so equal proxies hash alike. Example: null path and table name with key 0x100000002
     * gives 17, 527, 16337, then 506447 + (1 ^ 2) = 506450.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Same identity test as p3_2: equal only for the same proxy class, realm path, realm j()
     * value, version ID of realm.p, table name and object key, so rows read at different versions
     * compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        p4_2 aRealmExchangedFriend = (p4_2) o;

        io.realm.a_2 realm = proxyState.e;
        io.realm.a_2 otherRealm = aRealmExchangedFriend.proxyState.e;
        @SuppressWarnings("cast")
        String path = realm.i.c;
        @SuppressWarnings("cast")
        String otherPath = otherRealm.i.c;
        // Two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmExchangedFriend.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmExchangedFriend.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Returns a plain SessionSummary with the proxy's five values, or null for null input. The
     * cache holds a depth/copy pair per source: a copy cached at the same or a smaller depth is
     * returned untouched, and one cached deeper is refilled and its depth reduced.
     */
    public static SessionSummary createDetachedCopy(SessionSummary realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        m_2.a_2 cachedObject = (m_2.a_2) cache.get(realmObject);
        SessionSummary unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SessionSummary();
            cache.put(realmObject, new m_2.a_2<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (SessionSummary) cachedObject.b;
            }
            unmanagedObject = (SessionSummary) cachedObject.b;
            // Example: cached at depth 2 and reached again at depth 0; 0 < 2, so the fields are
            // copied again and the stored depth becomes 0.
            cachedObject.a = currentDepth;
        }
        p0_2 objectRealm = (p0_2) ((m_2) realmObject).X1().e;
        // Deep copy of all fields.
        // Standard fields.
        unmanagedObject.realmSet$rank(realmObject.realmGet$rank());
        // Each getter reads the managed row, so the copy holds the values at the moment of this
        // call; the setters called are those of the plain SessionSummary.
        unmanagedObject.setKey(realmObject.getKey());
        unmanagedObject.setSubtitle(realmObject.getSubtitle());
        unmanagedObject.setBody(realmObject.getBody());
        unmanagedObject.setAuthor(realmObject.getAuthor());
        return unmanagedObject;
    }

}
