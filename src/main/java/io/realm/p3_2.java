/*
 * Binds RealmStampItem to a stored row of the UpdatedProfileColumn table. It declares the table's
 * four string columns and resolves their column keys, reads and writes each field through the
 * bound row, and copies plain objects into a realm or back out as detached objects. A proxy gets
 * its realm, row, column info and flags only in K3, which reads the shared context held in a_2.u.
 * That is why copyOrUpdate and copy fill that context with b(...), construct the proxy, then clear
 * it with a(), in that order. Every getter runs the realm's b() step before reading, every setter
 * branches first on proxyState.b, and the cache map keeps a repeated source object from being
 * copied twice.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.c_2;
import io.realm.internal.m_2;
import io.realm.internal.o_2;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.RealmStampItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy subclass that keeps the plain RealmStampItem shape but overrides the four
 * realmGet$/realmSet$ pairs, so values go to and come from the row in proxyState.c instead of Java
 * fields.
 */
public final class p3_2 extends RealmStampItem implements m_2 {

    /**
     * Schema this class expects for its table, built once when the class loads; the name and the
     * count 4 given to the builder must match the four b(...) calls below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2(
                "UpdatedProfileColumn", 4, 0);
        // Only id gets true as its first flag, matching realmSet$id, which treats id as the
        // primary key and refuses changes after construction.
        builder.b("id", RealmFieldType.STRING, true, false, true);
        builder.b("columnName", RealmFieldType.STRING, false, false, true);
        // beforeAttribute is the only column whose last flag is false, and it is also the only
        // field whose setter stores null (through F or setNull) instead of throwing; keep the flag
        // and the setter in step.
        builder.b("beforeAttribute", RealmFieldType.STRING, false, false, false);
        builder.b("updateAttribute", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.c();
    }

    /**
     * Column keys used by every accessor, taken from the shared context in K3; null until K3 runs.
     */
    public UpdatedProfileColumnColumnInfo columnInfo;
    /**
     * Per-object state set by K3: e is the owning realm, c the bound row, b the flag every setter
     * tests first, f the flag that lets construction-time writes through.
     */
    public o0_2<RealmStampItem> proxyState;

    /**
     * Holds the table column key of each field; createColumnInfo fills it and the accessors index
     * the row with these values.
     */
    public static final class UpdatedProfileColumnColumnInfo extends c_2 {
        public long idColumnIndex;
        public long columnNameColumnIndex;
        public long beforeAttributeColumnIndex;
        public long updateAttributeColumnIndex;

        public UpdatedProfileColumnColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies every column key from one info object to another; both must be this subclass or
         * the casts throw ClassCastException, and a new field needs a line here or copies keep a
         * stale key.
         */
        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            final UpdatedProfileColumnColumnInfo src = (UpdatedProfileColumnColumnInfo) rawSrc;
            final UpdatedProfileColumnColumnInfo dst = (UpdatedProfileColumnColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.columnNameColumnIndex = src.columnNameColumnIndex;
            dst.beforeAttributeColumnIndex = src.beforeAttributeColumnIndex;
            dst.updateAttributeColumnIndex = src.updateAttributeColumnIndex;
        }
    }

    /**
     * proxyState must already be non-null when this body runs, so K3 has to have bound this object
     * before b() is called on it.
     */
    public p3_2() {
        proxyState.b();
    }

    /**
     * Looks up the UpdatedProfileColumn object schema in the realm's schema and resolves each
     * field's column key with b, passing each name twice; the 4 given to the constructor is one
     * slot per column.
     */
    public static UpdatedProfileColumnColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        UpdatedProfileColumnColumnInfo columnInfo = new UpdatedProfileColumnColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UpdatedProfileColumn");
        columnInfo.idColumnIndex = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.columnNameColumnIndex = columnInfo.b("columnName", "columnName", objectSchemaInfo);
        columnInfo.beforeAttributeColumnIndex = columnInfo.b("beforeAttribute", "beforeAttribute", objectSchemaInfo);
        columnInfo.updateAttributeColumnIndex = columnInfo.b("updateAttribute", "updateAttribute", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Binds this proxy to the context currently held in a_2.u. It returns at once when proxyState
     * exists, so a second call never rebinds, and the context must be filled before it runs, as
     * copy and copyOrUpdate do with objectContext.b(...).
     */
    @Override
    public void K3() {
        if (this.proxyState != null) {
            return;
        }
        final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
        this.columnInfo = (UpdatedProfileColumnColumnInfo) context.c;
        this.proxyState = new o0_2<>(this);
        // The realm (e) and the row (c) are the two values every accessor below uses.
        proxyState.e = context.a;
        proxyState.c = context.b;
        // f and g come from the context's d and e; f decides whether construction-time writes
        // reach the table.
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Lets static helpers such as copyOrUpdate and createDetachedCopy reach another proxy's realm
     * through its state.
     */
    @Override
    @SuppressWarnings("cast")
    public o0_2<?> X1() {
        return proxyState;
    }

    /**
     * Reads id from the bound row after the realm's b() step; the column key comes from
     * columnInfo, so K3 must have run.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.idColumnIndex);
    }

    /**
     * Never writes: while proxyState.b is true the value is dropped, because copy stores id
     * through the object builder; otherwise it throws the exception a_2.c builds from the realm
     * and the message.
     */
    @Override
    public void realmSet$id(String value) {
        // The primary key can only be set while the object is under construction.
        if (proxyState.b) {
            return;
        }

        throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$columnName() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.columnNameColumnIndex);
    }

    /**
     * Two paths. With proxyState.b true nothing happens unless proxyState.f is set, and then the
     * value goes straight into the table at this row's object key via G; otherwise the realm's b()
     * step runs and the row's setString stores it. Both paths reject null with
     * IllegalArgumentException, so columnName never holds null.
     */
    @Override
    public void realmSet$columnName(String value) {
        if (proxyState.b) {
            // During construction, only default values are written, straight to the table.
            if (!proxyState.f) {
                return;
            }
            final o_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'columnName' to null.");
            }
            // Writes through the Table, keyed by column key and object key, not through the row
            // object.
            row.getTable().G(columnInfo.columnNameColumnIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'columnName' to null.");
        }
        proxyState.c.setString(columnInfo.columnNameColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$beforeAttribute() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.beforeAttributeColumnIndex);
    }

    /**
     * Same two paths as realmSet$columnName, except null is accepted: under construction F clears
     * the cell in the table, otherwise the row's setNull does.
     */
    @Override
    public void realmSet$beforeAttribute(String value) {
        if (proxyState.b) {
            // During construction, only default values are written, straight to the table.
            if (!proxyState.f) {
                return;
            }
            final o_2 row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.beforeAttributeColumnIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.beforeAttributeColumnIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            proxyState.c.setNull(columnInfo.beforeAttributeColumnIndex);
            return;
        }
        proxyState.c.setString(columnInfo.beforeAttributeColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateAttribute() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updateAttributeColumnIndex);
    }

    /**
     * Same rules as realmSet$columnName: null is rejected on both paths.
     */
    @Override
    public void realmSet$updateAttribute(String value) {
        if (proxyState.b) {
            // During construction, only default values are written, straight to the table.
            if (!proxyState.f) {
                return;
            }
            final o_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateAttribute' to null.");
            }
            row.getTable().G(columnInfo.updateAttributeColumnIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateAttribute' to null.");
        }
        proxyState.c.setString(columnInfo.updateAttributeColumnIndex, value);
    }

    /**
     * Returns the managed counterpart of object in realm. An object already managed by a realm at
     * the same path comes back as is, and one whose realm has a different e throws. Otherwise a
     * cached result wins; with update set, the row with a matching id is bound to a new proxy and
     * overwritten by update, and a miss falls back to copy, which inserts a new row.
     */
    public static RealmStampItem copyOrUpdate(p0_2 realm, UpdatedProfileColumnColumnInfo columnInfo, RealmStampItem object, boolean update, HashMap cache, Set flags) {
        // Only proxies for which d1_2.j5 returns false are checked against their realm here;
        // anything else goes on to the cache and copy steps.
        if (object instanceof m_2 && !d1_2.j5(object)) {
            final m_2 realmObjectProxy = (m_2) object;
            final io.realm.a_2 otherRealm = realmObjectProxy.X1().e;
            if (otherRealm != null) {
                // Realms are compared by reference on their e field; a mismatch throws instead of
                // copying across.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path in i.c means the object already lives in this realm's file, so no
                // copy is made.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        final io.realm.a_2.b objectContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        // A hit here ends the call with the cached proxy, skipping both the lookup and update.
        m_2 cachedRealmObject = (m_2) cache.get(object);
        RealmStampItem realmObject = null;
        if (cachedRealmObject != null) {
            realmObject = (RealmStampItem) cachedRealmObject;
        } else {

            if (update) {
                Table table = realm.v.e(RealmStampItem.class);
                // Looks up the row by id; -1 means no row has this id, for example update=true
                // with id "x" absent gives -1, update becomes false and copy inserts a row.
                long rowIndex = table.g(columnInfo.idColumnIndex, object.realmGet$id());

                if (rowIndex != -1L) {
                    // The context is filled only around the constructor call, and the finally
                    // clears it even when construction throws.
                    try {
                        objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new p3_2();
                        // Caching before update means later calls with the same source object get
                        // this proxy.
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
     * Inserts a new row holding all four values of newObject and returns a proxy bound to it, or
     * the cached result when newObject was copied before. The builder creates the row before the
     * proxy exists, so the proxy's setters are not used for the initial values.
     */
    public static RealmStampItem copy(p0_2 realm, UpdatedProfileColumnColumnInfo columnInfo, RealmStampItem newObject, boolean update, HashMap cache, Set flags) {
        m_2 cachedRealmObject = (m_2) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmStampItem) cachedRealmObject;
        }

        Table table = realm.v.e(RealmStampItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.j(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.j(columnInfo.columnNameColumnIndex, newObject.realmGet$columnName());
        builder.j(columnInfo.beforeAttributeColumnIndex, newObject.realmGet$beforeAttribute());
        builder.j(columnInfo.updateAttributeColumnIndex, newObject.realmGet$updateAttribute());
        // o() creates the row from the values collected above.
        UncheckedRow row = builder.o();
        final io.realm.a_2.b objectContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        // Column info here comes from realm.v.b for the class, not from the columnInfo argument,
        // and the context must be filled before new p3_2() so K3 binds to this row.
        objectContext.b(realm, row, realm.v.b(RealmStampItem.class), false, Collections.<String> emptyList());
        p3_2 realmObjectCopy = new p3_2();
        // Cleared right after construction so later proxies do not pick up this row.
        objectContext.a();
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Sends all four values of newObject, id included, through a builder and calls q(), then
     * returns realmObject, the proxy already bound to the matched row; every column is sent
     * without comparing old and new values.
     */
    private static RealmStampItem update(p0_2 realm, UpdatedProfileColumnColumnInfo columnInfo, RealmStampItem realmObject, RealmStampItem newObject, HashMap cache, Set flags) {
        final Table table = realm.v.e(RealmStampItem.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.j(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.j(columnInfo.columnNameColumnIndex, newObject.realmGet$columnName());
        builder.j(columnInfo.beforeAttributeColumnIndex, newObject.realmGet$beforeAttribute());
        builder.j(columnInfo.updateAttributeColumnIndex, newObject.realmGet$updateAttribute());

        builder.q();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when d1_2.k5 is false; otherwise one brace group per field, for
     * example UpdatedProfileColumn =
     * proxy[{id:a1},{columnName:nick},{beforeAttribute:null},{updateAttribute:b2}] when
     * beforeAttribute is null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UpdatedProfileColumn = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{columnName:");
        stringBuilder.append(realmGet$columnName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beforeAttribute:");
        stringBuilder.append(realmGet$beforeAttribute() != null ? realmGet$beforeAttribute() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateAttribute:");
        stringBuilder.append(realmGet$updateAttribute());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes realm path, table name and object key, all of which equals also compares, so equal
     * proxies hash alike. Example with a null path, a null table name and key 5: 17, then 527,
     * then 16337, then 506447 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves, for example
        // 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same proxy class with the same realm path, realm j() value, version ID of
     * realm.p, table name and object key; because the version ID is compared, the same row read at
     * two versions is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        p3_2 aUpdatedProfileColumn = (p3_2) o;

        io.realm.a_2 realm = proxyState.e;
        io.realm.a_2 otherRealm = aUpdatedProfileColumn.proxyState.e;
        @SuppressWarnings("cast")
        String path = realm.i.c;
        @SuppressWarnings("cast")
        String otherPath = otherRealm.i.c;
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aUpdatedProfileColumn.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aUpdatedProfileColumn.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Builds a plain RealmStampItem holding the managed object's current values, or returns null
     * for null input. The cache maps each managed object to an m_2.a_2 pair of depth (a) and copy
     * (b): a copy cached at the same or a smaller depth is returned as is, while one cached deeper
     * is refilled and its depth lowered.
     */
    public static RealmStampItem createDetachedCopy(RealmStampItem realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        m_2.a_2 cachedObject = (m_2.a_2) cache.get(realmObject);
        RealmStampItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmStampItem();
            // Caching before the fields are filled lets a repeated object resolve to this same
            // copy.
            cache.put(realmObject, new m_2.a_2<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmStampItem) cachedObject.b;
            }
            unmanagedObject = (RealmStampItem) cachedObject.b;
            // Example: cached at depth 3 and reached now at depth 1; 1 < 3, so the copy is
            // refilled below and its recorded depth becomes 1, and a later visit at depth 1 or
            // deeper returns it directly.
            cachedObject.a = currentDepth;
        }
        p0_2 objectRealm = (p0_2) ((m_2) realmObject).X1().e;
        // Deep copy of all fields.
        // Standard fields.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Values are read through this proxy's getters, each running the managed realm's b() step,
        // and passed to the plain object's own setters.
        unmanagedObject.realmSet$columnName(realmObject.realmGet$columnName());
        unmanagedObject.realmSet$beforeAttribute(realmObject.realmGet$beforeAttribute());
        unmanagedObject.realmSet$updateAttribute(realmObject.realmGet$updateAttribute());
        return unmanagedObject;
    }

}
