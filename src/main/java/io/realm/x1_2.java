/*
 * Backs a LinkEntity with a row of the "CompanyNetworkSearchResult" table, which holds an object
 * link "contact" to "CompanyPersonalContact" and an integer "order". q5 looks up the two column
 * keys by name. K3 fills those keys and a ProxyState from the thread-local context, and
 * getTarget/setTarget and getPosition/setPosition read and write the row through them. p5 inserts
 * a managed copy of a plain LinkEntity and copies its contact through z1_2.t5. r5 goes the other
 * way and builds an unmanaged copy. Both keep a cache map, so an object reached twice is copied
 * once.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.ContactEntity;
import net.dorviria.datasource.realm.entity.LinkEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy that lets the {@link LinkEntity} model delegate its persistence to the "CompanyNetworkSearchResult" table.
 */
@SuppressWarnings("all")
public final class x1_2 extends LinkEntity implements RealmObjectProxy {

    /**
     * Holds the column keys set by q5: e for the contact link and f for the order integer.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(int maxColumnCount, boolean computeMutableColumnInfo) {
            super(maxColumnCount, computeMutableColumnInfo);
        }

        /**
         * Copies both column keys from other into self.
         */
        @Override
        public final void c(ColumnInfo other, ColumnInfo self) {
            final x1_2.a_2 src = (x1_2.a_2) other;
            final x1_2.a_2 dst = (x1_2.a_2) self;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Schema info for the table, built once in the static block.
     */
    public static final OsObjectSchemaInfo e;

    /**
     * Column keys used by the accessors, filled by K3.
     */
    public x1_2.a_2 c;
    /**
     * Realm and row of this proxy; null until K3 runs.
     */
    public ProxyState<LinkEntity> d;

    static {
        long[] computedProperties = new long[0];
        // Neither property passes true for the flag that w5_2 sets for postId, and p5 below only
        // inserts rows, never looking one up by key.
        long[] persistedProperties = {
                Property.nativeCreatePersistedLinkProperty("contact", "",
                        Property.a(RealmFieldType.OBJECT, false), "CompanyPersonalContact"),
                Property.nativeCreatePersistedProperty("order", "", Property.a(RealmFieldType.INTEGER, true), false,
                        false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("CompanyNetworkSearchResult");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        e = info;
    }

    public x1_2() {
        d.b();
    }

    /**
     * Runs once per proxy, filling c and d from the thread-local context in BaseRealm.u; later
     * calls return at once because d is already set.
     */
    @Override
    public final void K3() {
        if (this.d != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.c = (x1_2.a_2) context.c;
        this.d = new ProxyState<LinkEntity>(this);
        d.e = context.a;
        d.c = context.b;
        d.f = context.d;
        d.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final ContactEntity getTarget() {
        this.d.e.b();
        // A null link gives null; otherwise the linked row's key is turned into a ContactEntity
        // through d(...) on the realm.
        if (this.d.c.isNullLink(c.e)) {
            return null;
        }
        ProxyState<LinkEntity> proxyState = this.d;
        return (ContactEntity) proxyState.e.d(ContactEntity.class, proxyState.c.getLink(c.e), Collections.<String>emptyList());
    }

    /**
     * While b is set, the call is ignored when f is false or when "contact" is in the g set.
     */
    @Override
    public final void setTarget(ContactEntity value) {
        ProxyState<LinkEntity> proxyState = this.d;
        io.realm.BaseRealm realm = proxyState.e;
        final Realm realm$realm = (Realm) realm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if ((proxyState.g.contains("contact"))) {
                return;
            }

            // An unmanaged object is copied into the Realm first.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm$realm.s(value);
            }

            ProxyState<LinkEntity> currentState = this.d;
            final Row row = currentState.c;
            // A null value clears the link instead of storing a key.
            if (value == null) {
                row.nullifyLink(c.e);
                return;
            }

            // The value is passed to a(...) on the state before the link is written through the
            // table with the value's own object key.
            currentState.a(value);

            row.getTable().D(c.e, row.getObjectKey(), ((RealmObjectProxy) value).X1().c.getObjectKey());
            return;
        }

        // Outside that branch, b() is called on the realm and the link is set or cleared on the
        // row directly.
        realm.b();

        if (value == null) {
            this.d.c.nullifyLink(c.e);
            return;
        }
        this.d.a(value);
        this.d.c.setLink(c.e, ((RealmObjectProxy) value).X1().c.getObjectKey());
    }

    @Override
    public final int getPosition() {
        d.e.b();
        return (int) d.c.getLong(c.f);
    }

    @Override
    public final void setPosition(int value) {
        ProxyState<LinkEntity> proxyState = this.d;
        // While b is set and f is false the call does nothing; otherwise the int is stored in the
        // order column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(c.f, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        this.d.c.setLong(c.f, value);
    }

    /**
     * Returns the columnInfo.
     */
    public static x1_2.a_2 q5(OsSchemaInfo osSchemaInfo) {
        // Two column keys are requested and found by property name in the table's schema info, so
        // a renamed property has to be renamed here as well.
        x1_2.a_2 columnInfo = new x1_2.a_2(2, true);
        final OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("CompanyNetworkSearchResult");
        columnInfo.e = columnInfo.b("contact", "contact", objectSchemaInfo);
        columnInfo.f = columnInfo.b("order", "order", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Direct access to the underlying Realm instance and current row this proxy points to.
     */
    @Override
    public final ProxyState<?> X1() {
        return d;
    }

    /**
     * Inserts a managed copy of object and returns it. For example, a plain LinkEntity with
     * position 3 and a contact gets a new row with order 3, and its proxy is cached. The contact
     * is then taken from cache or copied by z1_2.t5 and linked. update is only passed on to that
     * contact copy.
     */
    public static LinkEntity p5(Realm realm, x1_2.a_2 columnInfo, LinkEntity object, boolean update, HashMap cache,
                                Set flags) {
        // A proxy for which d1_2.j5 returns false comes back unchanged when its realm has the same
        // path, and the call throws when that realm has a different e value.
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            final ProxyState<?> proxyState = ((RealmObjectProxy)object).X1();
            if (proxyState.e != null) {
                final BaseRealm realm$realm = proxyState.e;
                if (realm$realm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.u;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        // A copy cached earlier in the same copy run is returned directly.
        if (cachedRealmObject != null) {
            return (LinkEntity) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        LinkEntity result;
        if (cachedCopy != null) {
            result = (LinkEntity) cachedCopy;
        } else {
            Table table = realm.v.e(LinkEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.c(columnInfo.f, object.getPosition());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            UncheckedRow row = builder.o();
            BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmSchema schema = realm.v;
            copyContext.b(realm, row, schema.b(LinkEntity.class), false, Collections.emptyList());
            x1_2 realmObjectCopy = new x1_2();
            copyContext.a();
            // The copy is cached before the contact is resolved, so a contact that leads back here
            // reuses this copy.
            cache.put(object, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects
            ContactEntity contactObj = object.getTarget();
            // The link is set through setTarget on the new proxy, with null, the cached contact or
            // a fresh copy.
            if (contactObj == null) {
                realmObjectCopy.setTarget(null);
            } else {
                ContactEntity cachecontact = (ContactEntity) cache.get(contactObj);
                if (cachecontact != null) {
                    realmObjectCopy.setTarget(cachecontact);
                } else {
                    realmObjectCopy.setTarget(z1_2.t5(realm, (z1_2.a_2) schema.b(ContactEntity.class), contactObj, update, cache, flags));
                }
            }
            result = realmObjectCopy;
        }
        return result;
    }

    /**
     * A set link and order 3 print CompanyNetworkSearchResult =
     * proxy[{contact:CompanyPersonalContact},{order:3}]; the linked object's fields are not
     * printed.
     */
    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CompanyNetworkSearchResult = proxy[");
        stringBuilder.append("{contact:");
        stringBuilder.append(getTarget() != null ? "CompanyPersonalContact" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the same realm path, table name and object key that equals compares, combined by
     * the 17/31 scheme, with the key folded by high/low XOR.
     */
    @Override
    public final int hashCode() {
        String realmName = d.e.i.c;
        String tableName = d.c.getTable().p();
        long rowIndex = d.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same class, realm path, j() value, version ID, table name and object key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        x1_2 aCompanyNetworkSearchResult = (x1_2)o;

        BaseRealm realm = this.d.e;
        BaseRealm otherRealm = aCompanyNetworkSearchResult.d.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = d.c.getTable().p();
        String otherTableName = aCompanyNetworkSearchResult.d.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (d.c.getObjectKey() != aCompanyNetworkSearchResult.d.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Creates an unmanaged copy of the given object, reusing cached copies where their depth allows.
     */
    public static LinkEntity r5(LinkEntity realmObject, HashMap cache) {
        // Returns an unmanaged LinkEntity for realmObject; null gives null.
        if (realmObject == null) {
            return null;
        }
        // cache maps a managed object to CacheData holding a depth (a) and the unmanaged copy (b).
        RealmObjectProxy.CacheData<d1_2> cachedObject = (RealmObjectProxy.CacheData<d1_2>) cache.get(realmObject);
        LinkEntity unmanagedObject;
        // On a first visit a new LinkEntity is cached at depth 0 before its fields are filled, so
        // a cycle back to this object returns it.
        if (cachedObject == null) {
            unmanagedObject = new LinkEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.a;
            d1_2 cached = cachedObject.b;
            // A copy cached at depth 0 or less is returned as is. One cached deeper, e.g. at 2, is
            // reused: its depth drops to 0 and its fields are filled again below.
            if (minDepth <= 0) {
                return (LinkEntity) cached;
            }
            unmanagedObject = (LinkEntity) cached;
            cachedObject.a = 0;
        }

        final Realm realm = (Realm) ((RealmObjectProxy) (realmObject)).X1().e;

        // The contact is copied by z1_2.v5 with depth 1 and the shared cache.
        unmanagedObject.setTarget(z1_2.v5(realmObject.getTarget(), 1, cache));
        unmanagedObject.setPosition(realmObject.getPosition());

        return unmanagedObject;
    }

}
