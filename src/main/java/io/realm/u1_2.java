/*
 * Maps MemberEntity onto a stored object type named "ChatRoomVisitor", which has four integer
 * fields and two links whose targets are named "PublicPerson" and "ScoutPerson". The static block
 * builds that schema. m5 resolves the column keys into an a_2. Each instance reads those keys
 * through g, while ProxyState h holds its realm, its row and its construction flags. K3 fills g
 * and h from the thread-local context in BaseRealm.u, so the context must be set while a new u1_2
 * is made; l5 sets the context before creating each proxy and clears it afterwards. l5 copies an
 * object into a Realm, n5 copies one back out into a plain MemberEntity, and the getters and
 * setters work directly on the row.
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
import net.dorviria.datasource.realm.entity.MemberEntity;
import net.dorviria.datasource.realm.entity.PersonProfile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class u1_2 extends MemberEntity
        implements RealmObjectProxy {

    /**
     * Holds one column key per property, with e through j in schema order: id, kindRaw, statusRaw,
     * latestConfirmAt, person, scoutPerson.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Copies all six column keys from src to dst; both must be a_2 instances or the casts
         * throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final u1_2.a_2 srcInfo = (u1_2.a_2) src;
            final u1_2.a_2 dstInfo = (u1_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    /**
     * Schema description shared by every instance, built once by the static block below.
     */
    public static final OsObjectSchemaInfo i;
    /**
     * Column keys for this proxy, taken from the object context in K3; null until K3 has run.
     */
    public u1_2.a_2 g;
    /**
     * Realm, row and construction state for this proxy; K3 returns early once this is non-null, so
     * it is set up only once.
     */
    public ProxyState<MemberEntity> h;

    static {
        // Property order here matches a_2's fields e through j, and each link names its target
        // type by its schema name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatRoomVisitor", 6, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("kindRaw", RealmFieldType.INTEGER, false, false, true);
        builder.b("statusRaw", RealmFieldType.INTEGER, false, false, true);
        builder.b("latestConfirmAt", RealmFieldType.INTEGER, false, false, true);
        builder.a("person", RealmFieldType.OBJECT, "PublicPerson");
        builder.a("scoutPerson", RealmFieldType.OBJECT, "ScoutPerson");
        i = builder.c();
    }

    /**
     * Returns a managed MemberEntity for object by reusing it, updating the row with the same id,
     * or inserting a new row. Each source object is put in cache before its links are followed, so
     * a link that leads back to an object already being copied gets that same proxy instead of
     * recursing again.
     */
    public static MemberEntity l5(Realm realm, u1_2.a_2 columnInfo, MemberEntity object, boolean update, HashMap cache, Set flags) {
        // If a proxy that passes the j5 check already has a realm, that realm must share this
        // realm's e or the copy is refused. If it also has the same i.c string, it is returned as
        // is and nothing is copied.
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
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (MemberEntity) cachedRealmObject;
        }

        u1_2 realmObject = null;
        boolean canUpdate = update;
        // With update, the id value is searched for in the id column. For example, an id of 42
        // with no matching row gives -1, which drops to the insert branch below; there the links
        // are still copied with the caller's update flag, which is true.
        if (canUpdate) {
            Table table = realm.v.e(MemberEntity.class);
            long pkColumnIndex = columnInfo.e;
            long pkColumnValue = object.a();
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, pkColumnValue);
            if (rowIndex != -1L) {
                try {
                    // The context must hold the realm, row and column info while the constructor
                    // runs; finally clears it even if construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new u1_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            Table table = realm.v.e(MemberEntity.class);
            // All six fields, links included, go into one builder for the row that was found.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.d(columnInfo.e, object.a());
            builder.c(columnInfo.f, object.d());
            builder.c(columnInfo.g, object.E());
            builder.d(columnInfo.h, object.j3());

            PersonProfile personObj = object.L();
            if (personObj == null) {
                builder.f(columnInfo.i);
            } else {
                PersonProfile cache_person = (PersonProfile) cache.get(personObj);
                if (cache_person != null) {
                    builder.h(columnInfo.i, cache_person);
                } else {
                    // A linked object not yet in cache is copied through its own proxy's copy
                    // method with update true, matching this branch.
                    l2_2.a_2 personColumnInfo = (l2_2.a_2) realm.v.b(PersonProfile.class);
                    PersonProfile copied_person = l2_2.q5(realm, personColumnInfo, personObj, true, cache, flags);
                    builder.h(columnInfo.i, copied_person);
                }
            }

            Attribute scoutPersonObj = object.v0();
            if (scoutPersonObj == null) {
                builder.f(columnInfo.j);
            } else {
                Attribute cache_scoutPerson = (Attribute) cache.get(scoutPersonObj);
                if (cache_scoutPerson != null) {
                    builder.h(columnInfo.j, cache_scoutPerson);
                } else {
                    m3_2.a_2 scoutPersonColumnInfo = (m3_2.a_2) realm.v.b(Attribute.class);
                    Attribute copied_scoutPerson = m3_2.p5(realm, scoutPersonColumnInfo, scoutPersonObj, true, cache, flags);
                    builder.h(columnInfo.j, copied_scoutPerson);
                }
            }

            // realmObject was bound to the found row above, so it is returned after q applies the
            // builder.
            builder.q();

            return realmObject;
        } else {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(object);
            if (realmObjectProxy != null) {
                return (MemberEntity) realmObjectProxy;
            } else {
                Table table = realm.v.e(MemberEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Only the four integer fields go into the builder here; links are set afterwards
                // through e0 and q0 on the new proxy.
                builder.d(columnInfo.e, object.a());
                builder.c(columnInfo.f, object.d());
                builder.c(columnInfo.g, object.E());
                builder.d(columnInfo.h, object.j3());

                // o creates the row; the new proxy is bound to it through the thread-local
                // context, which is cleared right after construction.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext objectContextUC = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                objectContextUC.b(realm, row, realm.v.b(MemberEntity.class), false, Collections.<String>emptyList());
                realmObject = new u1_2();
                objectContextUC.a();

                // Caching before the links are set lets a cycle that leads back to object resolve
                // to realmObject.
                cache.put(object, realmObject);

                PersonProfile personObj = object.L();
                if (personObj == null) {
                    realmObject.e0(null);
                } else {
                    PersonProfile cache_person = (PersonProfile) cache.get(personObj);
                    if (cache_person != null) {
                        realmObject.e0(cache_person);
                    } else {
                        l2_2.a_2 personColumnInfo = (l2_2.a_2) realm.v.b(PersonProfile.class);
                        // The caller's update flag is passed on, so linked objects follow the same
                        // update-or-insert rule.
                        PersonProfile copied_person = l2_2.q5(realm, personColumnInfo, personObj, update, cache, flags);
                        realmObject.e0(copied_person);
                    }
                }

                Attribute scoutPersonObj = object.v0();
                if (scoutPersonObj == null) {
                    realmObject.q0(null);
                } else {
                    Attribute cache_scoutPerson = (Attribute) cache.get(scoutPersonObj);
                    if (cache_scoutPerson != null) {
                        realmObject.q0(cache_scoutPerson);
                    } else {
                        m3_2.a_2 scoutPersonColumnInfo = (m3_2.a_2) realm.v.b(Attribute.class);
                        Attribute copied_scoutPerson = m3_2.p5(realm, scoutPersonColumnInfo, scoutPersonObj, update, cache, flags);
                        realmObject.q0(copied_scoutPerson);
                    }
                }
                return realmObject;
            }
        }

    }

    /**
     * Builds a mutable a_2 for six columns by looking up each property of "ChatRoomVisitor" in
     * schemaInfo; the order of the assignments ties e through j to the properties.
     */
    public static u1_2.a_2 m5(OsSchemaInfo schemaInfo) {
        u1_2.a_2 columnInfo = new u1_2.a_2(6, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ChatRoomVisitor");
        columnInfo.e = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.b("kindRaw", "kindRaw", objectSchemaInfo);
        columnInfo.g = columnInfo.b("statusRaw", "statusRaw", objectSchemaInfo);
        columnInfo.h = columnInfo.b("latestConfirmAt", "latestConfirmAt", objectSchemaInfo);
        columnInfo.i = columnInfo.b("person", "person", objectSchemaInfo);
        columnInfo.j = columnInfo.b("scoutPerson", "scoutPerson", objectSchemaInfo);
        return columnInfo;
    }

    public u1_2() {
        this.h.b();
    }

    /**
     * Fills g and h from the thread-local context. It returns at once if h is already set, so a
     * second call keeps the first row and realm.
     */
    @Override
    public final void K3() {
        if (this.h != null) {
           return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.g = (u1_2.a_2) objectContext.c;
        this.h = new ProxyState<MemberEntity>(this);
        this.h.e = objectContext.a;
        this.h.c = objectContext.b;
        this.h.f = objectContext.d;
        this.h.g = objectContext.e;
    }

    /**
     * Outside construction (b false) this throws. During construction it returns without writing,
     * since the id is written by the builder in l5.
     */
    @Override
    public final void f(long value) {
        final ProxyState<MemberEntity> proxyState = this.h;
        // the primary key can only be set while the object is being built
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }

    }

    /**
     * Checks the realm state through e.b before reading the id column.
     */
    @Override
    public final long a() {
        h.e.b();
        return h.c.getLong(g.e);
    }

    /**
     * During construction, a write happens only when f is set, and it goes through the table by
     * object key. Otherwise the realm state is checked and the value is written to the row. The
     * int is stored as a long.
     */
    @Override
    public final void e(int value) {
        final ProxyState<MemberEntity> proxyState = this.h;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(g.f, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        this.h.c.setLong(g.f, value);
    }

    /**
     * The column holds a long and the cast keeps only the low 32 bits, so a stored 4294967297
     * reads back as 1.
     */
    @Override
    public final int d() {
        h.e.b();
        return (int) h.c.getLong(g.f);
    }

    /**
     * Same flow as e, on the statusRaw column.
     */
    @Override
    public final void F(int value) {
        final ProxyState<MemberEntity> proxyState = this.h;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(g.g, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        this.h.c.setLong(g.g, value);
    }

    /**
     * Same narrowing cast as d, on the statusRaw column.
     */
    @Override
    public final int E() {
        h.e.b();
        return (int) h.c.getLong(g.g);
    }

    /**
     * Same flow as e, but on the latestConfirmAt column and with the full long kept.
     */
    @Override
    public final void W3(long value) {
        final ProxyState<MemberEntity> proxyState = this.h;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(g.h, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        this.h.c.setLong(g.h, value);
    }

    @Override
    public final long j3() {
        h.e.b();
        return h.c.getLong(g.h);
    }

    /**
     * During construction the link is skipped when f is unset or when "person" is in the
     * excluded-field list g, and a value that is not a proxy is first copied in with realm.s. In
     * both modes null clears the link. Otherwise the value goes through ProxyState.a and the link
     * is set to the object key taken from the target proxy's row.
     */
    @Override
    public final void e0(PersonProfile value) {
        final ProxyState<MemberEntity> proxyState = this.h;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("person")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            final ProxyState<MemberEntity> currentState = this.h;
            Row row = currentState.c;
            if (value == null) {
                row.nullifyLink(g.i);
                return;
            }
            currentState.a(value);
            row.getTable().D(g.i, row.getObjectKey(),
                ((RealmObjectProxy)value).X1().c.getObjectKey());
            return;
        }
        baseRealm.b();
        if (value == null) {
            this.h.c.nullifyLink(g.i);
            return;
        }
        this.h.a(value);
        this.h.c.setLink(g.i, ((RealmObjectProxy)value).X1().c.getObjectKey());
    }

    /**
     * Checks the realm state, returns null for an empty link, and otherwise fetches the linked
     * PersonProfile from the realm by the stored key.
     */
    @Override
    public final PersonProfile L() {
        this.h.e.b();
        if (this.h.c.isNullLink(g.i)) {
            return null;
        }
        final ProxyState<MemberEntity> proxyState = this.h;
        return (PersonProfile) proxyState.e.d(PersonProfile.class, proxyState.c.getLink(g.i), Collections.<String>emptyList());
    }

    /**
     * Same flow as e0, for the scoutPerson column; the excluded-field name checked is
     * "scoutPerson" and the target type is Attribute.
     */
    @Override
    public final void q0(Attribute value) {
        final ProxyState<MemberEntity> proxyState = this.h;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("scoutPerson")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            final ProxyState<MemberEntity> currentState = this.h;
            Row row = currentState.c;
            if (value == null) {
                row.nullifyLink(g.j);
                return;
            }
            currentState.a(value);
            row.getTable().D(g.j, row.getObjectKey(),
                ((RealmObjectProxy)value).X1().c.getObjectKey());
            return;
        }
        baseRealm.b();
        if (value == null) {
            this.h.c.nullifyLink(g.j);
            return;
        }
        this.h.a(value);
        this.h.c.setLink(g.j, ((RealmObjectProxy)value).X1().c.getObjectKey());
    }

    /**
     * Same flow as L, reading the scoutPerson link as an Attribute.
     */
    @Override
    public final Attribute v0() {
        this.h.e.b();
        if (this.h.c.isNullLink(g.j)) {
            return null;
        }
        final ProxyState<MemberEntity> proxyState = this.h;
        return (Attribute) proxyState.e.d(Attribute.class, proxyState.c.getLink(g.j), Collections.<String>emptyList());
    }

    /**
     * Builds an unmanaged MemberEntity from realmObject and caches each result with the depth it
     * was made at. A cached copy made at the same or a smaller depth is returned as is, while one
     * made deeper is refilled and its depth lowered. For example, an object reached first at depth
     * 3 and later at depth 1 has its entry set to 1, and both links are copied again starting from
     * depth 2. realmObject must implement RealmObjectProxy, or the cast below throws.
     */
    public static MemberEntity n5(MemberEntity realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        MemberEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MemberEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (MemberEntity) cachedObject.b;
            }
            unmanagedObject = (MemberEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm)((RealmObjectProxy)realmObject).X1().e;
        // The id is set on a plain MemberEntity, not on a proxy, so f here is the entity's own
        // setter.
        unmanagedObject.f(realmObject.a());

        unmanagedObject.e(realmObject.d());
        unmanagedObject.F(realmObject.E());
        unmanagedObject.W3(realmObject.j3());

        // Links are copied one level deeper; the person copy also receives Integer.MAX_VALUE as an
        // extra argument.
        int nextDepth = currentDepth + 1;
        unmanagedObject.e0(l2_2.s5(realmObject.L(), nextDepth, Integer.MAX_VALUE, cache));
        unmanagedObject.q0(m3_2.r5(realmObject.v0(), nextDepth, cache));

        return unmanagedObject;
    }

    @Override
    public final ProxyState<?> X1() {
        return h;
    }

    /**
     * An object that fails the k5 check yields "Invalid object". Otherwise links show only the
     * target's schema name or "null", for example "ChatRoomVisitor =
     * proxy[{id:7},{kindRaw:1},{statusRaw:0},{latestConfirmAt:0},{person:null},{scoutPerson:ScoutPerson}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatRoomVisitor = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kindRaw:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusRaw:");
        stringBuilder.append(E());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestConfirmAt:");
        stringBuilder.append(j3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{person:");
        stringBuilder.append(L() != null ? "PublicPerson" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoutPerson:");
        stringBuilder.append(v0() != null ? "ScoutPerson" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the realm's i.c string, the table name and the object key, combined
     * with 17 and 31; the 64-bit key is folded by XOR of its two halves. The version is left out,
     * which is consistent with equals, because equals only adds conditions on top of these.
     */
    @Override
    public final int hashCode() {
        String realmName = h.e.i.c;
        String tableName = h.c.getTable().p();
        long rowIndex = h.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal only if both are u1_2 proxies with the same i.c string, the same j()
     * result, the same version ID, the same table name and the same object key. As a result, the
     * same row read at two different versions compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        u1_2 aChatRoomVisitor = (u1_2)o;

        BaseRealm realm = h.e;
        BaseRealm otherRealm = aChatRoomVisitor.h.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = h.c.getTable().p();
        String otherTableName = aChatRoomVisitor.h.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return h.c.getObjectKey() == aChatRoomVisitor.h.c.getObjectKey();
    }

}
