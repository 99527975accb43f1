/*
 * Binds the Section model to a stored row whose schema, declared in the static block, has a string
 * primary key and one link list of PostMeta items. Each accessor reaches the row through d and
 * finds its columns through the keys in c, and K3 sets both from the current thread's context. n5
 * places an object in a realm: it reuses the row that has the same primary key when asked to
 * update, and otherwise it builds one. Before copying, it consults a cache shared with n5_2.n5,
 * which copies each linked item.
 */
package io.realm;

import helpers.ListIndexAdvancer;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.PostMeta;
import app.model.Section;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy for Section under the schema name "RealmRecommendedFenraBexDetail": getKey maps
 * to the primary key "postId", and getItems to the link list "hiringRequirements".
 */
public final class m5_2 extends Section implements io.realm.internal.m_2 {

    /**
     * e holds the postId column key, which getKey reads and n5 uses for the key lookup; f holds
     * the hiringRequirements list column.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(final io.realm.internal.c_2 rawSrc, final io.realm.internal.c_2 rawDst) {
            final m5_2.a_2 src = (m5_2.a_2) rawSrc;
            final m5_2.a_2 dst = (m5_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }

    }

    public static final OsObjectSchemaInfo f;
    public m5_2.a_2 c;
    /**
     * Reached by every accessor: d.e is the realm, d.c the row, and d.f and d.g hold the values K3
     * took from the context.
     */
    public o0_2<Section> d;
    /**
     * List wrapper kept after the first getItems call, so all calls return the same instance.
     */
    public y0_2<PostMeta> e;

    static {
        // There are no computed properties; the schema holds only the two persisted ones below.
        final long[] computedProperties = new long[0];
        final long[] persistedProperties = {
            Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true), true, false),
            Property.nativeCreatePersistedLinkProperty("hiringRequirements", "",
                Property.a(RealmFieldType.LIST, false), "RealmRecommendedFenraBex")
        };
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmRecommendedFenraBexDetail");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        f = info;
    }

    public m5_2() {
        d.b();
    }

    @Override
    public final void K3() {
        // K3 acts only once: if d is already set, the proxy keeps its first realm and row.
        if (d != null) {
            return;
        }
        // Takes the per-thread context that n5 sets through b before each proxy is constructed.
        final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
        c = (m5_2.a_2) context.c;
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
        d.e.b();
        // Reads postId from the string column at c.e.
        return d.c.getString(c.e);
    }

    @Override
    public final void setKey(String value) {
        // If d.b is true the value is ignored and nothing happens; otherwise an exception is
        // thrown, so the primary key stays fixed.
        if (d.b) {
            return;
        } else {
            throw androidx.compose.foundation.layout.a_2.c(d.e,
                "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final y0_2<PostMeta> getItems() {
        d.e.b();

        // Returns the wrapper made on the first call; only that call fetches the OsList from the
        // row.
        if (e != null) {
            return e;
        } else {
            final OsList osList = d.c.getModelList(c.f);
            e = new y0_2<>(d.e, osList, PostMeta.class);
            return e;
        }
    }

    @Override
    public final void setItems(y0_2<PostMeta> value) {
        // Only when d.b is true: the call returns early, with no change, if d.f is false or if d.g
        // contains hiringRequirements.
        if (d.b) {
            if (!d.f) {
                return;
            }
            if (d.g.contains("hiringRequirements")) {
                return;
            }
            // A list for which n() is false is rebuilt: null items and proxies stay, and plain
            // PostMeta items are replaced by realm.s of them, so each element can be cast to a
            // proxy later.
            if (value != null && !value.n()) {
                final p0_2 realm = (p0_2) d.e;
                final y0_2<PostMeta> original = value;
                value = new y0_2<>();
                for (PostMeta item : original) {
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
        // Equal sizes, such as 4 and 4, take the path that overwrites slots; a size mismatch or a
        // null value takes the else branch.
        if (value != null && value.size() == osList.Z()) {
            // Same length: overwrite each element in place.
            final int objects = value.size();
            // i advances only through the helper's return value; the header has no increment.
            for (int i = 0; i < objects; ) {
                final PostMeta linkedObject = value.get(i);
                d.a(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((io.realm.internal.m_2) linkedObject).X1().c, osList, i, i, 1);
            }
        } else {
            // K is called even when value is null; the method then returns, having added nothing.
            osList.K();
            if (value == null) {
                return;
            }
            final int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                final PostMeta linkedObject = value.get(i);
                d.a(linkedObject);
                i = ListIndexAdvancer.addRowAndAdvance(((io.realm.internal.m_2) linkedObject).X1().c, osList, i, 1);
            }
        }
    }

    @Override
    public final String toString() {
        // Objects failing k5 print fixed text and read no columns.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        return "RealmRecommendedFenraBexDetail = proxy[" +
            "{postId:" +
            getKey() +
            "}" +
            "," +
            "{hiringRequirements:" +
            "RealmList<RealmRecommendedFenraBex>[" +
            getItems().size() +
            "]" +
            "}" +
            "]";
    }

    @Override
    public final int hashCode() {
        final String realmName = d.e.i.c;
        final String tableName = d.c.getTable().p();
        final long rowIndex = d.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Mixes the 64-bit object key into the hash as the XOR of its two halves; a key of 7 adds
        // 7. The version is not part of the hash, which keeps it equal for objects that equals
        // accepts.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly the class m5_2; any other runtime class is unequal.
        if (o == null || m5_2.class != o.getClass()) {
            return false;
        }

        final m5_2 other = (m5_2) o;

        final io.realm.a_2 realm = d.e;
        final io.realm.a_2 otherRealm = other.d.e;
        final String path = realm.i.c;
        final String otherPath = otherRealm.i.c;
        // Realm paths must match; a null path only matches another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // Different version IDs make the objects unequal even when they point at the same row.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        final String tableName = d.c.getTable().p();
        final String otherTableName = other.d.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table name and same object key decide the result.
        return d.c.getObjectKey() == other.d.c.getObjectKey();
    }

    /**
     * Returns a managed Section for object. If update is true and a row with the same postId
     * exists, that row is wrapped and its fields are rewritten; in every other case a new row is
     * created. cache ties each source object to its copy across the recursion, and flags are given
     * to each OsObjectBuilder.
     */
    public static Section n5(final p0_2 realm, final m5_2.a_2 columnInfo, final Section object, final boolean update, final HashMap cache, final Set flags) {
        // A proxy passing j5 that belongs to a realm is not copied: it throws if that realm's e
        // differs from this one's, and it is returned as is when the paths match.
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
        // A cache hit returns the copy made earlier, so one PostMeta reached twice yields one row.
        final io.realm.internal.m_2 cachedRealmObject = (io.realm.internal.m_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (Section) cachedRealmObject;
        }

        m5_2 realmObjectCopy = null;
        Section result;
        boolean canUpdate;
        if (update) {
            final Table table = realm.v.e(Section.class);
            // A key that no row holds gives -1. For example, key "s9" absent gives -1, so
            // canUpdate stays false and the create branch makes a row with key "s9".
            final long rowIndex = table.g(columnInfo.e, object.getKey());
            if (rowIndex == -1L) {
                result = null;
                canUpdate = false;
            } else {
                try {
                    // The new proxy picks up this realm, row and column info through the context
                    // between b and a, and a runs in finally even if construction fails.
                    realmContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new m5_2();
                    cache.put(object, realmObjectCopy);
                } finally {
                    realmContext.a();
                }
                result = realmObjectCopy;
                canUpdate = update;
            }
        } else {
            // When update is false, result is null and canUpdate false, so the create branch runs.
            result = realmObjectCopy;
            canUpdate = update;
        }

        if (canUpdate) {
            final Table table = realm.v.e(Section.class);
            // Writes the key and a rebuilt list through the builder, and q then applies both to
            // the found row.
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.j(columnInfo.e, object.getKey());

            final y0_2 itemsList = object.getItems();
            if (itemsList != null) {
                final y0_2 managedHiringRequirementsList = new y0_2<>();
                for (int i = 0; i < itemsList.size(); i++) {
                    final PostMeta item = (PostMeta) itemsList.get(i);
                    final PostMeta cacheItem = (PostMeta) cache.get(item);
                    if (cacheItem != null) {
                        managedHiringRequirementsList.add(cacheItem);
                    } else {
                        // Uncached items are copied with update forced to true, so linked rows
                        // with matching keys are rewritten as well.
                        managedHiringRequirementsList.add(n5_2.n5(realm, (n5_2.a_2) realm.v.b(PostMeta.class), item, true, cache, flags));
                    }
                }
                builder.i(columnInfo.f, managedHiringRequirementsList);
            } else {
                // A null list is passed to o_2.a for column f instead of being written as items.
                o_2.a(builder, columnInfo.f);
            }

            builder.q();
        } else {
            final io.realm.internal.m_2 cachedCopy = (io.realm.internal.m_2) cache.get(object);
            if (cachedCopy != null) {
                result = (Section) cachedCopy;
            } else {
                final Table table = realm.v.e(Section.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.j(columnInfo.e, object.getKey());

                // Create the underlying object and cache it before setting any object/objectlist references. This will allow us to break any circular dependencies.
                final UncheckedRow uncheckedRow = builder.o();
                final io.realm.a_2.b rowContext = (io.realm.a_2.b) contextHolder.get();
                final h1_2 schema = realm.v;
                // The row is wrapped through the context just like in the update path; then the
                // copy is cached before the list is filled.
                rowContext.b(realm, uncheckedRow, schema.b(Section.class), false, Collections.emptyList());
                final m5_2 newCopy = new m5_2();
                result = newCopy;
                rowContext.a();
                cache.put(object, result);

                // Finally add all fields that reference other Realm Objects, either directly or through a list
                final y0_2 itemsList = object.getItems();
                if (itemsList != null) {
                    final y0_2<PostMeta> hiringRequirementsList = newCopy.getItems();
                    // Clears the new row's list and refills it; update is forwarded unchanged, so
                    // it is true here when the key lookup found nothing.
                    hiringRequirementsList.clear();
                    for (int i = 0; i < itemsList.size(); i++) {
                        final PostMeta item = (PostMeta) itemsList.get(i);
                        final PostMeta cacheItem = (PostMeta) cache.get(item);
                        if (cacheItem != null) {
                            hiringRequirementsList.add(cacheItem);
                        } else {
                            hiringRequirementsList.add(n5_2.n5(realm, (n5_2.a_2) schema.b(PostMeta.class), item, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

}
