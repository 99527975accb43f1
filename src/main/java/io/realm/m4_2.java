/*
 * Binds the Group2 model to a stored row of the table described in the static block, which
 * declares a string primary key and one link list. The accessors read and write that row through
 * d, using the column keys held in c; K3 fills both from the thread-local context in
 * io.realm.a_2.u. l5 copies an outside object into a realm: it either reuses the row found by
 * primary key or builds a new one, and it constructs each proxy between the context's b and a
 * calls. m5 copies a stored object back into a plain Group2. Both copy methods share one cache map
 * with the recursive copies of linked items.
 */
package io.realm;

import helpers.ListIndexAdvancer;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Group2;
import net.dorviria.datasource.realm.entity.RealmFeedItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy for Group2 under the schema name "RealmNordaTorUpdateDetail": getKey maps to the
 * primary key "postId", and getCompanies to the link list "educationalRecords".
 */
public final class m4_2 extends Group2 implements io.realm.internal.m_2 {

    /**
     * Holds the two column keys. e is read as the postId string column and is also used for the
     * primary-key lookup in l5; f is the column of the educationalRecords link list.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(final io.realm.internal.c_2 rawSrc, final io.realm.internal.c_2 rawDst) {
            final m4_2.a_2 src = (m4_2.a_2) rawSrc;
            final m4_2.a_2 dst = (m4_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }

    }

    public static final OsObjectSchemaInfo f;
    /**
     * Column keys for this object's table, set once by K3.
     */
    public m4_2.a_2 c;
    /**
     * Per-object state that every accessor goes through: d.e is the realm, d.c the row, and d.f
     * and d.g are the two values copied from the context.
     */
    public o0_2<Group2> d;
    /**
     * Wrapper for the educationalRecords list, built on the first getCompanies call and returned
     * on every later call.
     */
    public y0_2<RealmFeedItem> e;

    static {
        final long[] computedProperties = new long[0];
        // "postId" is a string column and the primary key, as the setKey message states.
        // "educationalRecords" links to "RealmUpdatedNordaTor" rows.
        final long[] persistedProperties = {
            Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true), true, false),
            Property.nativeCreatePersistedLinkProperty("educationalRecords", "",
                Property.a(RealmFieldType.LIST, false), "RealmUpdatedNordaTor")
        };
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmNordaTorUpdateDetail");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        f = info;
    }

    public m4_2() {
        d.b();
    }

    @Override
    public final void K3() {
        if (d != null) {
            return;
        }
        // Reads the context stored for the current thread; l5 fills it with b just before
        // constructing a proxy and calls a afterward.
        final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
        c = (m4_2.a_2) context.c;
        d = new o0_2<>(this);
        d.e = context.a;
        d.c = context.b;
        d.f = context.d;
        d.g = context.e;
    }

    @Override
    public final o0_2<?> X1() {
        return d;
    }

    @Override
    public final String getKey() {
        // d.e.b() runs before each column read, here and in getCompanies.
        d.e.b();
        return d.c.getString(c.e);
    }

    @Override
    public final void setKey(String value) {
        // When d.b is true the call returns and the value is dropped; otherwise it throws, so
        // postId is never rewritten through this proxy.
        if (d.b) {
            return;
        } else {
            throw androidx.compose.foundation.layout.a_2.c(d.e,
                "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final y0_2<RealmFeedItem> getCompanies() {
        d.e.b();

        // Later calls return the same wrapper, so changes made through one returned list show in
        // the others.
        if (e != null) {
            return e;
        } else {
            final OsList osList = d.c.getModelList(c.f);
            e = new y0_2<>(d.e, osList, RealmFeedItem.class);
            return e;
        }
    }

    @Override
    public final void setCompanies(y0_2<RealmFeedItem> value) {
        // These checks run only when d.b is true: the call stops, leaving the stored list as it
        // is, if d.f is false or if d.g names educationalRecords.
        if (d.b) {
            if (!d.f) {
                return;
            }
            if (d.g.contains("educationalRecords")) {
                return;
            }
            // When value.n() is false the list is rebuilt: null and proxy items are kept and every
            // other item goes through realm.s. For example, one proxy and one plain RealmFeedItem
            // become that proxy plus the result of realm.s on the plain item, so the casts below
            // meet proxies.
            if (value != null && !value.n()) {
                final p0_2 realm = (p0_2) d.e;
                final y0_2<RealmFeedItem> original = value;
                value = new y0_2<>();
                for (RealmFeedItem item : original) {
                    if (item == null || item instanceof io.realm.internal.m_2) {
                        value.add(item);
                    } else {
                        value.add(realm.s(item));
                    }
                }
            }
        }

        d.e.b();
        final OsList osList = d.c.getModelList(c.f);
        // The in-place path needs equal lengths, such as 3 new items against 3 stored ones. A
        // length of 2 against 3, or a null value, takes the else branch.
        if (value != null && value.size() == osList.Z()) {
            // Same length: overwrite each element in place.
            final int objects = value.size();
            // The loop header does not advance i; the helper returns the next index, and the loop
            // ends once that value reaches the size.
            for (int i = 0; i < objects; ) {
                final RealmFeedItem linkedObject = value.get(i);
                // d.a is called on each element before its row is read through X1().c; an element
                // that is not a proxy would throw ClassCastException at the cast.
                d.a(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((io.realm.internal.m_2) linkedObject).X1().c, osList, i, i, 1);
            }
        } else {
            // K runs before the null check, so a null value still reaches K and then returns
            // without adding anything.
            osList.K();
            if (value == null) {
                return;
            }
            final int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                final RealmFeedItem linkedObject = value.get(i);
                d.a(linkedObject);
                // The index again comes from the helper's return value, here from the call that
                // appends the element's row.
                i = ListIndexAdvancer.addRowAndAdvance(((io.realm.internal.m_2) linkedObject).X1().c, osList, i, 1);
            }
        }
    }

    @Override
    public final String toString() {
        // An object that fails the k5 check gets fixed text, and no column is read.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        // The list appears only by its size, for example
        // "RealmList<RealmUpdatedNordaTor>[3]".
        return "RealmNordaTorUpdateDetail = proxy[" +
            "{postId:" +
            getKey() +
            "}" +
            "," +
            "{educationalRecords:" +
            "RealmList<RealmUpdatedNordaTor>[" +
            getCompanies().size() +
            "]" +
            "}" +
            "]";
    }

    @Override
    public final int hashCode() {
        final String realmName = d.e.i.c;
        final String tableName = d.c.getTable().p();
        final long rowIndex = d.c.getObjectKey();

        // Combines the realm path, the table name and the object key with the 17/31 scheme. The
        // version is left out, so two objects that equals accepts, which requires the same
        // version, also share a hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. A key of 5 contributes 5, and 1L
        // << 32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; any other class returns false.
        if (o == null || m4_2.class != o.getClass()) {
            return false;
        }

        final m4_2 other = (m4_2) o;

        final io.realm.a_2 realm = d.e;
        final io.realm.a_2 otherRealm = other.d.e;
        final String path = realm.i.c;
        final String otherPath = otherRealm.i.c;
        // Paths are compared null-safely, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // Both realms must be at the same version ID, so one row read at two different versions is
        // not equal.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        final String tableName = d.c.getTable().p();
        final String otherTableName = other.d.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the rows must share an object key within tables of the same name.
        return d.c.getObjectKey() == other.d.c.getObjectKey();
    }

    /**
     * Returns the copy of object inside realm. With update set, it looks for a row with the same
     * postId and rewrites its fields; without update, or when no row has that key, it creates a
     * row. cache maps each source object to its copy across the whole recursive copy, and flags go
     * to every OsObjectBuilder.
     */
    public static Group2 l5(final p0_2 realm, final m4_2.a_2 columnInfo, final Group2 object, final boolean update, final HashMap cache, final Set flags) {
        // A proxy that passes the j5 check and has a realm is not copied. A realm with a different
        // e value throws, and one with the same path returns the object itself.
        if (object instanceof io.realm.internal.m_2 && !d1_2.j5(object)) {
            final io.realm.internal.m_2 proxy = (io.realm.internal.m_2) object;
            if (proxy.X1().e != null) {
                final io.realm.a_2 otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal contextHolder = io.realm.a_2.u;
        final io.realm.a_2.b realmContext = (io.realm.a_2.b) contextHolder.get();
        // An object copied earlier in this pass is returned from cache, so an item reached through
        // two lists maps to one row.
        final io.realm.internal.m_2 cachedRealmObject = (io.realm.internal.m_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (Group2) cachedRealmObject;
        }

        m4_2 realmObjectCopy = null;
        Group2 result;
        boolean canUpdate;
        if (update) {
            final Table table = realm.v.e(Group2.class);
            // -1 means no row has this key. For example, update with key "p1" absent gives -1 and
            // sets canUpdate to false, and a new row with key "p1" is created below.
            final long rowIndex = table.g(columnInfo.e, object.getKey());
            if (rowIndex == -1L) {
                result = null;
                canUpdate = false;
            } else {
                try {
                    // The proxy is built between b and a on the context that K3 reads; the finally
                    // block makes a run even if construction throws.
                    realmContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new m4_2();
                    cache.put(object, realmObjectCopy);
                } finally {
                    realmContext.a();
                }
                result = realmObjectCopy;
                canUpdate = update;
            }
        } else {
            // Without update, result stays null and canUpdate false, which leads straight to the
            // create branch.
            result = realmObjectCopy;
            canUpdate = update;
        }

        if (canUpdate) {
            final Table table = realm.v.e(Group2.class);
            // Update path: the builder takes the key and the whole list, and q then applies them;
            // result is the proxy of the row that was found.
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.j(columnInfo.e, object.getKey());

            final y0_2 companiesList = object.getCompanies();
            if (companiesList != null) {
                final y0_2 managedEducationalRecordsList = new y0_2<>();
                for (int i = 0; i < companiesList.size(); i++) {
                    final RealmFeedItem item = (RealmFeedItem) companiesList.get(i);
                    final RealmFeedItem cacheItem = (RealmFeedItem) cache.get(item);
                    if (cacheItem != null) {
                        managedEducationalRecordsList.add(cacheItem);
                    } else {
                        // Items not yet in cache are copied with update fixed to true, so linked
                        // rows with matching keys are rewritten as well.
                        managedEducationalRecordsList.add(k3_2.l5(realm, (k3_2.a_2) realm.v.b(RealmFeedItem.class), item, true, cache, flags));
                    }
                }
                builder.i(columnInfo.f, managedEducationalRecordsList);
            } else {
                // A null source list goes to o_2.a for the list column instead of being written as
                // an empty list.
                o_2.a(builder, columnInfo.f);
            }

            builder.q();
        } else {
            final io.realm.internal.m_2 cachedCopy = (io.realm.internal.m_2) cache.get(object);
            if (cachedCopy != null) {
                result = (Group2) cachedCopy;
            } else {
                final Table table = realm.v.e(Group2.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.j(columnInfo.e, object.getKey());

                // Create the underlying object and cache it before setting any object/objectlist references. This will allow us to break any circular dependencies.
                final UncheckedRow uncheckedRow = builder.o();
                final io.realm.a_2.b rowContext = (io.realm.a_2.b) contextHolder.get();
                final h1_2 schema = realm.v;
                rowContext.b(realm, uncheckedRow, schema.b(Group2.class), false, Collections.emptyList());
                final m4_2 newCopy = new m4_2();
                result = newCopy;
                rowContext.a();
                cache.put(object, result);

                // Finally add all fields that reference other Realm Objects, either directly or through a list
                final y0_2 companiesList = object.getCompanies();
                if (companiesList != null) {
                    final y0_2<RealmFeedItem> educationalRecordsList = newCopy.getCompanies();
                    // The new row's list is cleared and refilled item by item. update is passed on
                    // as given, so it is still true here when the key lookup missed.
                    educationalRecordsList.clear();
                    for (int i = 0; i < companiesList.size(); i++) {
                        final RealmFeedItem item = (RealmFeedItem) companiesList.get(i);
                        final RealmFeedItem cacheItem = (RealmFeedItem) cache.get(item);
                        if (cacheItem != null) {
                            educationalRecordsList.add(cacheItem);
                        } else {
                            educationalRecordsList.add(k3_2.l5(realm, (k3_2.a_2) schema.b(RealmFeedItem.class), item, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Copies a stored object into a plain Group2, linked items included, and returns null for
     * null. Cache entries pair an int a with the copy b: new entries get an a of 0, an entry with
     * an a of 0 or less is returned unchanged, and one with a larger a has its copy refilled and a
     * reset to 0.
     */
    public static Group2 m5(final Group2 realmObject, final HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        final io.realm.internal.m_2.a_2 cachedObject = (io.realm.internal.m_2.a_2) cache.get(realmObject);
        final Group2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Group2();
            // The entry is stored before any field is copied, so a linked item that leads back to
            // this object finds it in the cache and the recursion stops.
            cache.put(realmObject, new io.realm.internal.m_2.a_2<>(0, unmanagedObject));
        } else {
            if (cachedObject.a <= 0) {
                return (Group2) cachedObject.b;
            }
            unmanagedObject = (Group2) cachedObject.b;
            cachedObject.a = 0;
        }
        final p0_2 realm = (p0_2) ((io.realm.internal.m_2) realmObject).X1().e;

        // Deep copy of key
        unmanagedObject.setKey(realmObject.getKey());

        // Deep copy of educationalRecords
        final y0_2 managedEducationalRecordsList = realmObject.getCompanies();
        final y0_2 unmanagedEducationalRecordsList = new y0_2<>();
        unmanagedObject.setCompanies(unmanagedEducationalRecordsList);
        final int size = managedEducationalRecordsList.size();
        for (int i = 0; i < size; i++) {
            // Each item is copied by k3_2.n5 with 1 as its second argument and the same cache.
            unmanagedEducationalRecordsList.add(k3_2.n5((RealmFeedItem) managedEducationalRecordsList.get(i), 1, cache));
        }

        return unmanagedObject;
    }

}
