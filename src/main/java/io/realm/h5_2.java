/*
 * A Realm proxy for PostTarget that stores a string key, an integer and a single link to a
 * PersonProfile in a database row, reached through the ProxyState in e and the column keys in d.
 * K3 fills both from the thread-local object context before any accessor is used. l5 copies a
 * source object into a Realm, either inserting a row or updating the row with the same key, and
 * copies the linked person through l2_2. m5 builds a detached PostTarget, with depth tracking in a
 * shared cache so that each source object gets one copy.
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
import app.model.PostTarget;
import net.dorviria.datasource.realm.entity.PersonProfile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class h5_2 extends PostTarget
        implements RealmObjectProxy {

    /**
     * Schema built from native property handles: string id, integer targetKindRaw and an object
     * link to PublicPerson, with no computed properties.
     */
    public static final OsObjectSchemaInfo f;

    /**
     * Column keys for id, the integer field and the link field, in that order, filled in K3.
     */
    public h5_2.a_2 d;
    public ProxyState<PostTarget> e;

    /**
     * One long column key per persisted property; e is the key column that l5 searches.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        /**
         * Copies all three column keys; both arguments must be a_2 instances, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final h5_2.a_2 src = (h5_2.a_2) rawSrc;
            final h5_2.a_2 dst = (h5_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }

        public a_2(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }
    }

    static {
        long[] computedProperties = new long[0];
        long[] properties = {
            Property.nativeCreatePersistedProperty(
                "id",
                "",
                Property.a(RealmFieldType.STRING, true),
                true,
                false
            ),
            Property.nativeCreatePersistedProperty(
                "targetKindRaw",
                "",
                Property.a(RealmFieldType.INTEGER, true),
                false,
                false
            ),
            Property.nativeCreatePersistedLinkProperty(
                "targetPerson",
                "",
                Property.a(RealmFieldType.OBJECT, false),
                "PublicPerson"
            )
        };
        // The native handles in properties are registered on the schema's native pointer d.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmPostMentionItem");
        OsObjectSchemaInfo.a(info.d, properties, computedProperties);
        f = info;
    }

    /**
     * Calls b() on e, which must already be set by K3 when this constructor body runs.
     */
    public h5_2() {
        e.b();
    }

    /**
     * Returns early once e is set, so repeated calls keep the first context.
     */
    @Override
    public final void K3() {
        if (e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        d = (h5_2.a_2) context.c;
        ProxyState proxyState = new ProxyState<>(this);
        e = proxyState;
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return e;
    }

    /**
     * Reads the id column, which l5 uses to look up an existing row.
     */
    @Override
    public final String getName() {
        e.e.b();
        return e.c.getString(d.e);
    }

    @Override
    public final void setName(String value) {
        ProxyState<PostTarget> proxyState = this.e;
        // The primary key may only be set while the object is under construction
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The integer column is stored as a long and narrowed to int here.
     */
    @Override
    public final int getIndex() {
        e.e.b();
        return (int) e.c.getLong(d.f);
    }

    /**
     * During construction the value goes through the table by object key and is skipped when proxy
     * state f is false; afterwards it is written to the row once b() has run.
     */
    @Override
    public final void setIndex(int value) {
        ProxyState<PostTarget> proxyState = this.e;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(d.f, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        this.e.c.setLong(d.f, value);
    }

    /**
     * An empty link gives null; otherwise the Realm's d builds a PersonProfile for the linked
     * object key.
     */
    @Override
    public final PersonProfile getOwner() {
        this.e.e.b();
        if (this.e.c.isNullLink(d.g)) {
            return null;
        }
        ProxyState<PostTarget> proxyState = this.e;
        return (PersonProfile) proxyState.e.d(PersonProfile.class, proxyState.c.getLink(d.g), Collections.emptyList());
    }

    /**
     * Sets or clears the single link to a PersonProfile row.
     */
    @Override
    public final void setOwner(PersonProfile value) {
        ProxyState<PostTarget> proxyState = this.e;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // A link listed in the g set is left untouched during construction, and a plain
            // PersonProfile is first copied into the Realm with realm.s so that it has a row to
            // point at.
            if (proxyState.g.contains("targetPerson")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            ProxyState<PostTarget> currentState = this.e;
            Row row = currentState.c;
            if (value == null) {
                row.nullifyLink(d.g);
                return;
            }
            // e.a runs on the target before its object key is written into the link column.
            currentState.a(value);
            row.getTable().D(
                d.g,
                row.getObjectKey(),
                ((RealmObjectProxy) value).X1().c.getObjectKey()
            );
            return;
        }
        // Outside construction the Realm's b() check runs before the link is cleared or set on the
        // row.
        baseRealm.b();
        if (value == null) {
            this.e.c.nullifyLink(d.g);
            return;
        }
        this.e.a(value);
        this.e.c.setLink(d.g, ((RealmObjectProxy) value).X1().c.getObjectKey());
    }

    // Copies the object into the given Realm; with update set, an existing row with the same primary key is overwritten
    public static PostTarget l5(Realm realm, h5_2.a_2 columnInfo, PostTarget object, boolean update, HashMap cache, Set flags) {
        // A source that is managed on another thread is refused, and one already in a Realm at the
        // same path is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            RealmObjectProxy managedProxy = (RealmObjectProxy) object;
            if (managedProxy.X1().e != null) {
                BaseRealm otherRealm = managedProxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // The cache maps source objects to managed copies, which keeps shared or cyclic references
        // to a single row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PostTarget) cachedRealmObject;
        }

        boolean canUpdate;
        PostTarget realmObject;
        // A lookup result of -1 means no row has this id, so the insert path is used even in
        // update mode.
        if (update) {
            Table table = realm.v.e(PostTarget.class);
            long objectKey = table.g(columnInfo.e, object.getName());
            if (objectKey != -1L) {
                h5_2 existingProxy;
                try {
                    // The context points at the existing row only while the proxy is built and is
                    // cleared in finally; the proxy is cached before its columns are rewritten.
                    context.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    existingProxy = new h5_2();
                    cache.put(object, existingProxy);
                } finally {
                    context.a();
                }
                realmObject = existingProxy;
                canUpdate = update;
            } else {
                canUpdate = false;
                realmObject = null;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }

        if (canUpdate) {
            Table table = realm.v.e(PostTarget.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.e, object.getName());
            builder.c(columnInfo.f, object.getIndex());

            // A null owner clears the link through builder.f, a cached owner is reused, and any
            // other owner is copied recursively with update set to true.
            PersonProfile owner = object.getOwner();
            if (owner == null) {
                builder.f(columnInfo.g);
            } else {
                PersonProfile cachedpersonRealmObject = (PersonProfile) cache.get(owner);
                if (cachedpersonRealmObject != null) {
                    builder.h(columnInfo.g, cachedpersonRealmObject);
                } else {
                    builder.h(columnInfo.g, l2_2.q5(realm, (l2_2.a_2) realm.v.b(PersonProfile.class), owner, true, cache, flags));
                }
            }

            // q() writes the builder's values onto the existing row.
            builder.q();
        } else {
            RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
            if (cachedObject != null) {
                realmObject = (PostTarget) cachedObject;
            } else {
                Table table = realm.v.e(PostTarget.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.e, object.getName());
                builder.c(columnInfo.f, object.getIndex());
                // The new row is created without the link; the proxy is cached before setOwner
                // runs, so an owner that leads back here finds this proxy instead of recursing.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                RealmSchema schema = realm.v;
                newContext.b(realm, row, schema.b(PostTarget.class), false, Collections.emptyList());
                h5_2 newProxy = new h5_2();
                realmObject = newProxy;
                newContext.a();
                cache.put(object, realmObject);

                PersonProfile owner = object.getOwner();
                if (owner == null) {
                    newProxy.setOwner(null);
                } else {
                    PersonProfile cachedpersonRealmObject = (PersonProfile) cache.get(owner);
                    if (cachedpersonRealmObject != null) {
                        newProxy.setOwner(cachedpersonRealmObject);
                    } else {
                        // The owner is copied with the caller's update flag and the same cache.
                        newProxy.setOwner(l2_2.q5(realm, (l2_2.a_2) schema.b(PersonProfile.class), owner, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    // Creates an unmanaged copy of the object down to the given depth
    public static PostTarget m5(PostTarget realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        PostTarget unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostTarget();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            int cachedDepth = cachedObject.a;
            RealmObject cachedCopy = cachedObject.b;
            // A copy filled at the same or a shallower depth is reused as it is; one filled deeper
            // is refilled: first seen at depth 3 and then at depth 1, it is refilled and its depth
            // becomes 1, and a later visit at depth 2 returns it unchanged.
            if (currentDepth >= cachedDepth) {
                return (PostTarget) cachedCopy;
            }
            unmanagedObject = (PostTarget) cachedCopy;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;

        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setIndex(realmObject.getIndex());

        // Deep copy of owner
        unmanagedObject.setOwner(
            l2_2.s5(realmObject.getOwner(), currentDepth + 1, Integer.MAX_VALUE, cache)
        );

        return unmanagedObject;
    }

    /**
     * Equal only for another h5_2 with matching Realm path, j() result, version ID, table name and
     * object key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o != null) {
            Class otherClass = o.getClass();
            if (h5_2.class == otherClass) {
                h5_2 aPostMentionItem = (h5_2) o;

                BaseRealm thisRealm = this.e.e;
                BaseRealm otherRealm = aPostMentionItem.e.e;

                String path = thisRealm.i.c;
                String otherPath = otherRealm.i.c;
                if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
                if (thisRealm.j() != otherRealm.j()) {
                    return false;
                }

                if (!thisRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                    return false;
                }

                String tableName = this.e.c.getTable().p();
                String otherTableName = aPostMentionItem.e.c.getTable().p();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

                return this.e.c.getObjectKey() == aPostMentionItem.e.c.getObjectKey();
            }
        }
        return false;
    }

    /**
     * Hashes the path, table name and object key with the 17/31 scheme; the key is folded to 32
     * bits by XORing its high and low words.
     */
    @Override
    public final int hashCode() {
        ProxyState<PostTarget> proxyState = this.e;
        String path = proxyState.e.i.c;
        String realmName = proxyState.c.getTable().p();
        long objKey = this.e.c.getObjectKey();

        int result = 17;
        result = (31 * result) + (path != null ? path.hashCode() : 0);
        result = (31 * result) + (realmName != null ? realmName.hashCode() : 0);
        result = (31 * result) + (int)(objKey ^ (objKey >>> 32));

        return result;
    }

    /**
     * An object that fails the k5 check prints a fixed text; the link is shown as its type name or
     * null, without reading the linked object's fields.
     */
    @Override
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        return androidx.camera.camera2.internal.c_2.a(new StringBuilder("RealmPostMentionItem = proxy[{id:").append(getName())
                .append("},{targetKindRaw:").append(getIndex()).append("},{targetPerson:"),
                getOwner() != null ? "PublicPerson" : "null", "}]");
    }
}
