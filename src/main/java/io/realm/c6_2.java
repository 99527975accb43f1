/*
 * Maps Choice onto a stored object with two columns: a long id and a string name. The static field
 * e describes the expected schema, built from natively created property handles. K3 fills the
 * column keys c and the state d from the shared context, and the accessors read and write through
 * d's row. l5 copies a Choice into a Realm, matching an existing row by id when update is set, and
 * m5 builds detached copies.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import zalnemex.Choice;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class c6_2 extends Choice implements io.realm.internal.m_2 {

    /**
     * Column keys: e = id, f = name.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies both column keys; any column info that is not a_2 makes the casts throw.
         */
        @Override
        public final void c(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    // expected schema of "RealmRalriNexTemplateOption"
    public static final OsObjectSchemaInfo e;

    static {
        // No computed properties are given. The two persisted ones are made natively: id as
        // INTEGER with the first trailing flag true, and name as STRING with it false.
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true,
                        false),
                Property.nativeCreatePersistedProperty("name", "", Property.a(RealmFieldType.STRING, true), false,
                        false)};
        // info.d and the two arrays go to OsObjectSchemaInfo.a, and the finished object is kept in
        // e for all instances.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmRalriNexTemplateOption");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        e = info;
    }

    // column keys
    public a_2 c;
    // proxy state
    public o0_2<Choice> d;

    public c6_2() {
        d.b();
    }

    @SuppressWarnings("cast")
    @Override
    public final void K3() {
        // Returns at once when state already exists, so a repeated call keeps the first keys and
        // state.
        if (this.d != null) {
            return;
        }

        final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
        this.c = (a_2) context.c;
        this.d = new o0_2<>(this);
        d.e = context.a;
        d.c = context.b;
        d.f = context.d;
        d.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public final o0_2<?> X1() {
        return d;
    }

    @SuppressWarnings("cast")
    @Override
    public final long getId() {
        d.e.b();
        // Calls d.e.b() and then reads column c.e as a long, so the cast changes nothing.
        return (long) d.c.getLong(c.e);
    }

    @SuppressWarnings("cast")
    @Override
    public final void setId(long value) {
        // The id column is never written here: this throws when d.b is false, and the value is
        // dropped when it is true.
        if (!d.b) {
            throw androidx.compose.foundation.layout.a_2.c(
                    d.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final String getName() {
        d.e.b();
        return d.c.getString(c.f);
    }

    @SuppressWarnings("cast")
    @Override
    public final void setName(String value) {
        // With d.b set, the value is written to the table by object key, or the call returns if
        // d.f is unset. Without d.b, it calls d.e.b() and uses the row setter. Null is rejected on
        // both paths.
        if (d.b) {
            if (!d.f) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            final io.realm.internal.o_2 row = d.c;
            final Table table = row.getTable();
            table.G(c.f, row.getObjectKey(), value);
            return;
        }

        d.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        d.c.setString(c.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        // For id 5 and name "A", the text ends in "proxy[{id:5},{name:A}]".
        StringBuilder stringBuilder = new StringBuilder("RealmRalriNexTemplateOption = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Same hash as the other proxies: path, table name and folded object key in the 17/31
        // scheme, so equal proxies hash alike.
        String realmName = d.e.i.c;
        String tableName = d.c.getTable().p();
        long objKey = d.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality depends on the Realm path, j(), the version ID, the table name and the object
        // key, never on id or name values.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        c6_2 aRealmRalriNexTemplateOption = (c6_2) o;

        io.realm.a_2 otherRealm = aRealmRalriNexTemplateOption.d.e;
        String path2 = otherRealm.i.c;

        io.realm.a_2 ownRealm = d.e;

        String path1 = ownRealm.i.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (ownRealm.j() != otherRealm.j()) return false;
        if (!ownRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName1 = d.c.getTable().p();
        String tableName2 = aRealmRalriNexTemplateOption.d.c.getTable().p();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;
        return d.c.getObjectKey() == aRealmRalriNexTemplateOption.d.c.getObjectKey();
    }

    /**
     * Follows the same flow as the item copier, but finds the existing row with
     * Table.nativeFindFirstInt on the long id. With no links to copy, the update path only
     * rebuilds id and name and applies them with q().
     */
    public static Choice l5(p0_2 realm, a_2 columnInfo,
        Choice object, boolean update, HashMap cache, Set flags) {
        if (object instanceof io.realm.internal.m_2 && !d1_2.j5(object)) {
            final io.realm.internal.m_2 proxy = (io.realm.internal.m_2) object;
            if (proxy.X1().e != null) {
                final io.realm.a_2 otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // already managed by this Realm
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final io.realm.a_2.b objectContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        io.realm.internal.m_2 cachedRealmObject = (io.realm.internal.m_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (Choice) cachedRealmObject;
        }

        Choice realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.v.e(Choice.class);
            final long pkColumnIndex = columnInfo.e;
            final long primaryKeyValue = object.getId();
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, primaryKeyValue);
            // -1 means no row has this id, so the insert path runs.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new c6_2();
                    cache.put(object, realmObject);
                } finally {
                    // a() runs even when building the proxy throws.
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            final Table table = realm.v.e(Choice.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.d(columnInfo.e, object.getId());
            builder.j(columnInfo.f, object.getName());

            // realmObject still holds the proxy made for the found row, and that proxy is
            // returned.
            builder.q();
        } else {
            io.realm.internal.m_2 cachedCopy = (io.realm.internal.m_2) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Choice) cachedCopy;
            } else {
                final Table table = realm.v.e(Choice.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.d(columnInfo.e, object.getId());
                builder.j(columnInfo.f, object.getName());

                // Create the underlying object and cache it
                UncheckedRow row = builder.o();
                final io.realm.a_2.b copyContext = (io.realm.a_2.b) io.realm.a_2.u.get();
                copyContext.b(realm, row, realm.v.b(Choice.class), false, Collections.<String> emptyList());
                c6_2 realmObjectCopy = new c6_2();
                copyContext.a();
                // Cached so that a later request for the same source in this run returns this
                // proxy.
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Builds a detached Choice. Only scalar fields exist, so depth decides only reuse: a cached
     * copy met at an equal or greater depth is returned as is, and a lower depth records the new
     * depth and sets id and name again.
     */
    public static Choice m5(Choice realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        io.realm.internal.m_2.a_2 cachedObject = (io.realm.internal.m_2.a_2) cache.get(realmObject);
        Choice unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Choice();
            cache.put(realmObject, new io.realm.internal.m_2.a_2<>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; it is filled again when it is now met at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Choice) cachedObject.b;
            } else {
                unmanagedObject = (Choice) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        p0_2 realm = (p0_2) ((io.realm.internal.m_2) realmObject).X1().e;
        unmanagedObject.setId( realmObject.getId());
        unmanagedObject.setName( realmObject.getName());
        return unmanagedObject;
    }

}
