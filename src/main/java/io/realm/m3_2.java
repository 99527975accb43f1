/*
 * Backs the Attribute entity with a row of the "ScoutPerson" table. The static block declares that
 * table's six columns, and q5 resolves their column keys into an a_2. K3 pulls the realm, row and
 * column keys from the thread-local context BaseRealm.u, so each getter and setter reads or writes
 * the row by key. p5 copies a plain Attribute into a realm, reusing the row with the same
 * scoutPersonId when update is set, and r5 copies a managed object back into a new plain
 * Attribute. Accessor names map to other column names: code is photoUrl, kind is company, value is
 * companyId and note is detailUrl.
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
import net.dorviria.datasource.realm.entity.Attribute;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class m3_2 extends Attribute implements RealmObjectProxy {

    /**
     * Schema of the "ScoutPerson" class, filled once by the static block below; q5 later looks the
     * same class up by name in a live schema to get real column keys.
     */
    public static final OsObjectSchemaInfo i;

    /**
     * Column keys for this class, set by K3 from the context and read by every accessor; e to j
     * follow the declared column order, from scoutPersonId to detailUrl.
     */
    public m3_2.a_2 g;
    /**
     * Realm, row and flags for this proxy; null until K3 runs, which is how K3 tells that it has
     * already been wired.
     */
    public ProxyState<Attribute> h;

    static {
        // Six properties. The third argument is true only for scoutPersonId, the column p5
        // searches on. The last argument is false only for detailUrl, the one column whose setters
        // store null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScoutPerson", 6, 0);
        builder.b("scoutPersonId", RealmFieldType.INTEGER, true, false, true);
        builder.b("photoUrl", RealmFieldType.STRING, false, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, true);
        builder.b("company", RealmFieldType.STRING, false, false, true);
        builder.b("companyId", RealmFieldType.STRING, false, false, true);
        builder.b("detailUrl", RealmFieldType.STRING, false, false, false);
        i = builder.c();
    }

    public m3_2() {
        h.b();
    }

    @Override
    public final void K3() {
        // Returns early when h is already set, so a second call keeps the first row and realm
        // instead of rereading the context.
        if (h != null) {
            return;
        }

        // The context must hold this object's realm, row and column info at this moment; p5 fills
        // it with context.b just before constructing a proxy and calls context.a right after.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        g = (m3_2.a_2) context.c;
        h = new ProxyState<Attribute>(this);
        h.e = context.a;
        h.c = context.b;
        h.f = context.d;
        h.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final long getId() {
        // Calls the owning realm's b() before every read; the value comes straight from the row at
        // column g.e, scoutPersonId.
        h.e.b();
        return (long) h.c.getLong(g.e);
    }

    @Override
    public final void setId(long value) {
        ProxyState<Attribute> proxyState = this.h;
        // The call passes only when h.b is set, and then the value is discarded; otherwise the
        // exception built by c from the realm is thrown.
        if (!proxyState.b) {
            // Caution: You can only change the primary key for unmanaged objects. Changing the primary key of a managed object
            // is not allowed by Realm. Modifying managed objects should happen directly inside a transaction.
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'scoutPersonId' cannot be changed after object was created.");
        }
        // default value of the primary key is always ignored.
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getCode() {
        h.e.b();
        return (java.lang.String) h.c.getString(g.f);
    }

    @Override
    public final void setCode(java.lang.String value) {
        ProxyState<Attribute> proxyState = this.h;
        // Two write paths. While h.b is set, the string goes through the table's G with the row's
        // object key, and nothing is written when h.f is clear. Otherwise the realm's b() runs
        // first and the row is set directly. Both paths reject null with IllegalArgumentException,
        // and the message names photoUrl, the column at g.f.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
            }
            row.getTable().G(g.f, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
        }
        this.h.c.setString(g.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getName() {
        h.e.b();
        return (java.lang.String) h.c.getString(g.g);
    }

    @Override
    public final void setName(java.lang.String value) {
        // Same two paths as setCode, writing column g.g, name.
        ProxyState<Attribute> proxyState = this.h;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().G(g.g, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.h.c.setString(g.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getKind() {
        h.e.b();
        return (java.lang.String) h.c.getString(g.h);
    }

    @Override
    public final void setKind(java.lang.String value) {
        // Same two paths as setCode, writing column g.h, company.
        ProxyState<Attribute> proxyState = this.h;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }
            row.getTable().G(g.h, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
        }
        this.h.c.setString(g.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getValue() {
        h.e.b();
        return (java.lang.String) h.c.getString(g.i);
    }

    @Override
    public final void setValue(java.lang.String value) {
        // Same two paths as setCode, writing column g.i, companyId.
        ProxyState<Attribute> proxyState = this.h;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            row.getTable().G(g.i, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
        }
        this.h.c.setString(g.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getNote() {
        h.e.b();
        return (java.lang.String) h.c.getString(g.j);
    }

    @Override
    public final void setNote(java.lang.String value) {
        ProxyState<Attribute> proxyState = this.h;
        // Unlike the other string setters, this one accepts null. Null clears detailUrl through
        // the table's F on the h.b path and through setNull on the direct path, so getNote can
        // return null.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(g.j, row.getObjectKey());
                return;
            }
            row.getTable().G(g.j, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            this.h.c.setNull(g.j);
            return;
        }
        this.h.c.setString(g.j, value);
    }

    @Override
    public final ProxyState<?> X1() {
        // Exposes the proxy state; p5, r5 and equals read its e to find which realm owns an
        // object.
        return h;
    }

    @SuppressWarnings("cast")
    public static m3_2.a_2 q5(OsSchemaInfo schemaInfo) {
        // Six columns with the strict flag; each b call looks the property up by name in the live
        // ScoutPerson schema and stores its column key in the matching field, e through j.
        final m3_2.a_2 columnInfo = new m3_2.a_2(6, true);
        io.realm.internal.OsObjectSchemaInfo schemaInfoScoutPerson = schemaInfo.a("ScoutPerson");
        columnInfo.e = columnInfo.b("scoutPersonId", "scoutPersonId", schemaInfoScoutPerson);
        columnInfo.f = columnInfo.b("photoUrl", "photoUrl", schemaInfoScoutPerson);
        columnInfo.g = columnInfo.b("name", "name", schemaInfoScoutPerson);
        columnInfo.h = columnInfo.b("company", "company", schemaInfoScoutPerson);
        columnInfo.i = columnInfo.b("companyId", "companyId", schemaInfoScoutPerson);
        columnInfo.j = columnInfo.b("detailUrl", "detailUrl", schemaInfoScoutPerson);
        return columnInfo;
    }

    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;

        public a_2(int columnCount, boolean strict) {
            super(columnCount, strict);
        }

        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfoRaw) {
            // Copies all six keys from the first argument into the second; both must be a_2, or
            // the casts throw ClassCastException.
            final m3_2.a_2 src = (m3_2.a_2) columnInfo;
            final m3_2.a_2 dst = (m3_2.a_2) columnInfoRaw;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
        }
    }

    @SuppressWarnings("cast")
    public static Attribute p5(Realm realm, m3_2.a_2 columnInfo, Attribute object, boolean update, HashMap cache, Set excludeFields) {
        // An object already managed by this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only a proxy already bound to a realm is checked here. One whose realm has a
            // different e is rejected, and one whose realm has the same i.c path is returned
            // unchanged. Any other object falls through and is copied like a plain one.
            if (proxy.X1().e != null) {
                final BaseRealm otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // The cache maps source objects to their copies, so an object reached twice in one copy is
        // written only once.
        RealmObjectProxy cachedRealmObj = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObj != null) {
            return (Attribute) cachedRealmObj;
        } else {
            Attribute realmObj = null;
            boolean canUpdate = update;
            // With update set, scoutPersonId is looked up, and -1 means no row holds it, which
            // turns this into a plain insert. Example: update true and id 42 with no row holding
            // 42 gives objKey -1 and canUpdate false, so the else branch creates a new row.
            if (canUpdate) {
                Table table = realm.v.e(Attribute.class);
                long pkColumnKey = columnInfo.e;
                long value = object.getId();
                long objKey = Table.nativeFindFirstInt(table.d, pkColumnKey, value);
                if (objKey == -1L) {
                    canUpdate = false;
                } else {
                    // The context is filled before new m3_2() because K3 in the new proxy reads
                    // it. context.a() sits in finally so it runs even if construction throws.
                    try {
                        context.b(realm, table.r(objKey), columnInfo, false, Collections.<String>emptyList());
                        realmObj = new m3_2();
                        cache.put(object, (RealmObjectProxy) realmObj);
                    } finally {
                        context.a();
                    }
                }
            }
            if (canUpdate) {
                Table table = realm.v.e(Attribute.class);
                // Rewrites every column of the found row from the source values, skipping names in
                // excludeFields. q() returns no row because the proxy made above already points at
                // it.
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                builder.d(columnInfo.e, object.getId());
                builder.j(columnInfo.f, object.getCode());
                builder.j(columnInfo.g, object.getName());
                builder.j(columnInfo.h, object.getKind());
                builder.j(columnInfo.i, object.getValue());
                builder.j(columnInfo.j, object.getNote());
                builder.q();
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                if (cachedCopy != null) {
                    realmObj = (Attribute) cachedCopy;
                } else {
                    final Table table = realm.v.e(Attribute.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                    builder.d(columnInfo.e, object.getId());
                    builder.j(columnInfo.f, object.getCode());
                    builder.j(columnInfo.g, object.getName());
                    builder.j(columnInfo.h, object.getKind());
                    builder.j(columnInfo.i, object.getValue());
                    builder.j(columnInfo.j, object.getNote());

                    // o() inserts the row with the primary key and five strings. The returned row
                    // is wrapped using the realm's own column info for Attribute rather than the
                    // columnInfo argument.
                    UncheckedRow row = builder.o();
                    // Same context handoff as the update path: K3 in the new proxy reads it, and
                    // a() runs right after construction, though here without a finally.
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                    objectContext.b(realm, row, realm.v.b(Attribute.class), false, Collections.<String>emptyList());
                    m3_2 realmObjectCopy = new m3_2();
                    objectContext.a();
                    cache.put(object, realmObjectCopy);
                    realmObj = realmObjectCopy;
                }
            }
            return realmObj;
        }
    }

    public static Attribute r5(Attribute realmObject, int currentDepth, HashMap cache) {
        Attribute unmanagedCopy;
        // Returns null for a null object; after that, an object already cached at the same or a
        // smaller depth is reused as it is.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cacheData == null) {
            unmanagedCopy = new Attribute();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedCopy));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cacheData.a) {
                return (Attribute) cacheData.b;
            } else {
                // The object was seen before but at a greater depth, so the same copy is reused,
                // its depth is lowered and its fields are rewritten below. Example: cached at
                // depth 3 and met again at depth 1, so a becomes 1 and the copy is refilled.
                unmanagedCopy = (Attribute) cacheData.b;
                cacheData.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).X1().e;
        // Values go through the setters of the new plain Attribute, not through a proxy, so the
        // copy touches no row.
        unmanagedCopy.setId(realmObject.getId());
        unmanagedCopy.setCode(realmObject.getCode());
        unmanagedCopy.setName(realmObject.getName());
        unmanagedCopy.setKind(realmObject.getKind());
        unmanagedCopy.setValue(realmObject.getValue());
        unmanagedCopy.setNote(realmObject.getNote());

        return unmanagedCopy;
    }

    @Override
    public final String toString() {
        // An object that fails d1_2.k5 prints a fixed text without reading any column.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        // Labels use column names, so photoUrl shows getCode and company shows getKind; detailUrl,
        // the one nullable column, prints as the text null when it is null.
        StringBuilder stringBuilder = new StringBuilder("ScoutPerson = proxy[");
        stringBuilder.append("{scoutPersonId:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoUrl:");
        stringBuilder.append(getCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(getKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailUrl:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // The hash is built only from the realm's i.c path, the table name and the object key, so
        // two proxies for the same row in the same file hash alike.
        String realmName = h.e.i.c;
        String tableName = h.c.getTable().p();
        long objKey = h.c.getObjectKey();

        int realmNameHashCode = realmName != null ? realmName.hashCode() : 0;
        int tableNameHashCode = tableName != null ? tableName.hashCode() : 0;
        // Uses 31-based mixing from seed 17, folding the upper 32 bits of the key into the lower
        // with xor. Example: null path and table name with key 5 give 17*31 = 527, times 31 is
        // 16337, times 31 is 506447, plus 5 gives 506452.
        return ((17 * 31 + realmNameHashCode) * 31 + tableNameHashCode) * 31 + (int) (objKey ^ (objKey >>> 32));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another m3_2 can be equal; a plain Attribute with the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        m3_2 aScoutPerson = (m3_2)o;

        BaseRealm realm = h.e;
        BaseRealm otherRealm = aScoutPerson.h.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // The tables are compared only when the file path, the j() result and the version ID of p
        // all match, so proxies of one row read at different version IDs are unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        Table table = h.c.getTable();
        String tableName = table.p();
        String otherTableName = aScoutPerson.h.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: the same object key in the same-named table.
        if (h.c.getObjectKey() != aScoutPerson.h.c.getObjectKey()) return false;

        return true;
    }
}
