/*
 * Binds a RealmStampPackage to a stored StampPackage row with four columns: the string columns id,
 * name and imageUrl, and a stamps list linking to Stamp. The static block describes the table, and
 * q5 looks up its column keys into an a_2. K3 fills the proxy state f and the column info e from
 * the thread-local context, and every accessor uses them to reach row f.c. p5 copies a plain
 * object into a Realm, either inserting a row or updating the one found by id, and r5 builds a
 * detached copy of a managed one; both share a cache so that a source object seen twice maps to
 * one result.
 */
package io.realm;

import helpers.ListIndexAdvancer;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.RealmStamp;
import net.dorviria.datasource.realm.entity.RealmStampPackage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class n3_2 extends RealmStampPackage implements RealmObjectProxy {
    /**
     * Schema of the StampPackage table, built once in the static block.
     */
    public static final OsObjectSchemaInfo h;
    /**
     * Column keys for id, name, imageUrl and stamps, set by K3 from the context.
     */
    public a_2 e;
    /**
     * Per-object state; it stays null until K3 runs, which then stores the Realm as e and the row
     * as c.
     */
    public ProxyState<RealmStampPackage> f;
    /**
     * Cached stamps list, created on the first getStamps call and reused after that.
     */
    public RealmList<RealmStamp> g;

    /**
     * Holds one column key per field, as q5 fills them: e for id, f for name, g for imageUrl and h
     * for stamps.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }

    static {
        // Declares four persisted properties and no computed ones; stamps is the only link, and it
        // points to the Stamp table.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StampPackage", 4, 0);
        builder.b("id", RealmFieldType.STRING, true, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, true);
        builder.b("imageUrl", RealmFieldType.STRING, false, false, true);
        builder.a("stamps", RealmFieldType.LIST, "Stamp");
        h = builder.c();
    }

    public n3_2() {
        this.f.b();
    }

    @Override
    public void K3() {
        if (this.f != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.e = (a_2) context.c;

        f = new ProxyState<>(this);
        f.e = context.a;
        f.c = context.b;
        f.f = context.d;
        f.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String getId() {
        f.e.b();
        // Reads column e, which holds the id.
        return (java.lang.String) f.c.getString(e.e);
    }

    @Override
    public void setId(String value) {
        // id cannot be set on a managed object. When flag b of the state is set, the call does
        // nothing; otherwise it throws an exception built from the Realm with the primary-key
        // message.
        if (f.b) {
            return;
        } else {
            throw androidx.compose.foundation.layout.a_2.c(f.e,
                "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        f.e.b();
        // Reads the name column.
        return (java.lang.String) f.c.getString(e.f);
    }

    @Override
    public void setName(String value) {
        // With flag b set, a false flag f skips the write; otherwise the value goes to the table
        // through G, using this row's object key. Without flag b, the row itself is written. On
        // either path a null value is refused with IllegalArgumentException before anything is
        // stored.
        if (f.b) {
            if (!f.f) {
                return;
            }
            final Row row = f.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().G(e.f, row.getObjectKey(), value);
            return;
        }

        f.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        f.c.setString(e.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDescription() {
        f.e.b();
        // The description is stored in the imageUrl column (key g), which is why the null messages
        // below name imageUrl.
        return (java.lang.String) f.c.getString(e.g);
    }

    @Override
    public void setDescription(String value) {
        // Uses the same write paths as setName, aimed at the imageUrl column.
        if (f.b) {
            if (!f.f) {
                return;
            }
            final Row row = f.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            row.getTable().G(e.g, row.getObjectKey(), value);
            return;
        }

        f.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
        }
        f.c.setString(e.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmStamp> getStamps() {
        f.e.b();
        // Returns the cached wrapper, so repeated calls give the same RealmList instance; the
        // first call wraps the native list from column h.
        if (g != null) {
            return g;
        } else {
            final OsList osList = f.c.getModelList(e.h);
            g = new RealmList<>(f.e, osList, RealmStamp.class);
            return g;
        }
    }

    @Override
    public void setStamps(RealmList<RealmStamp> value) {
        // With flag b set, a false flag f, or stamps being listed in f.g, ends the call without
        // writing.
        if (f.b) {
            if (!f.f) {
                return;
            }

            if (f.g.contains("stamps")) {
                return;
            }

            // Items that are not yet managed are copied into the Realm before they are linked
            if (value != null && !value.n()) {
                final Realm realm = (Realm) f.e;
                RealmList<RealmStamp> original = value;
                RealmList<RealmStamp> detachedCopy = new RealmList<>();

                // Null entries and objects that are already proxies go in as they are. Any other
                // stamp is replaced by the result of realm.s, and value then points at the new
                // list, leaving the caller's list untouched.
                for (RealmStamp item: original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        detachedCopy.add(item);
                    } else {
                        RealmStamp copy = realm.s(item);
                        detachedCopy.add(copy);
                    }
                }
                value = detachedCopy;
            }
        }

        f.e.b();
        OsList osList = f.c.getModelList(e.h);
        // If the new list has as many entries as the stored one (Z), each position is handled in
        // place through g_2.b, whose return value gives the next index. Otherwise K is called on
        // the native list, and a null value stops right after that; each entry is then passed to
        // ListIndexAdvancer.addAndAdvance, whose return value advances i. On both paths f.a runs
        // on each element first, and the element is cast to RealmObjectProxy.
        if (value != null && value.size() == osList.Z()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                RealmStamp linkedObject = value.get(i);
                f.a(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).X1().c, osList, i, i, 1);
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                RealmStamp linkedObject = value.get(i);
                f.a(linkedObject);
                i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) linkedObject).X1().c, osList, i, 1);
            }
        }
    }

    @Override
    public ProxyState<?> X1() {
        return f;
    }

    @Override
    @SuppressWarnings("UnnecessaryParentheses")
    public boolean equals(Object o) {
        // Two proxies are equal only when they share the Realm path, the j() result, the version
        // ID, the table name and the object key, so proxies read at different version IDs are not
        // equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        n3_2 aStampPackage = (n3_2) o;

        BaseRealm realm = f.e;
        BaseRealm otherRealm = aStampPackage.f.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = f.c.getTable().p();
        String otherTableName = aStampPackage.f.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return f.c.getObjectKey() == aStampPackage.f.c.getObjectKey();
    }

    @Override
    public int hashCode() {
        // Uses only the path, table name and object key, all of which equals also compares, so
        // equal proxies get equal hashes. The key is folded to 32 bits: for key 2^32+1, key>>>32
        // is 1, the XOR gives 2^32, and the int cast keeps 0.
        BaseRealm realm = f.e;
        String path = realm.i.c;
        String tableName = f.c.getTable().p();
        long rowIndex = f.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object failing the k5 check gets a fixed text. Otherwise the text lists id, name, the
        // imageUrl value from getDescription, and the number of stamps.
        if (!RealmObject.k5(this)) return "Invalid object";
        return "StampPackage = proxy[" +
                "{id:" + getId() +
                "}," +
                "{name:" + getName() +
                "}," +
                "{imageUrl:" + getDescription() +
                "}," +
                "{stamps:RealmList<Stamp>[" + getStamps().size() + "]}" +
                "]";
    }

    public static RealmStampPackage p5(Realm realm, a_2 columnInfo, RealmStampPackage object, boolean update, HashMap cache, Set excludeFields) {
        // A proxy that fails the j5 check and has a Realm is not copied. If that Realm's e differs
        // from this one's, the call throws; if it has the same path i.c, the object is returned
        // unchanged. A proxy at another path falls through and is copied.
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
        final BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A source object already handled in this copy run returns its earlier result, so shared
        // references resolve to one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmStampPackage) cachedRealmObject;
        }

        RealmStampPackage realmObject = null;
        boolean canUpdate = update;
        // Update mode looks up the id with table.g. A result of -1 means no such row, which turns
        // the call into an insert. Otherwise a proxy for the found row is made while the context
        // holds that row, and a runs in finally even if construction throws.
        if (canUpdate) {
            Table table = realm.v.e(RealmStampPackage.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.getId();
            long objKey = table.g(pkColumnIndex, value);
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    realmContext.b(realm, table.r(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new n3_2();
                    // Cached before the stamps are copied, so later lookups of this object during
                    // that copy return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.a();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.v.e(RealmStampPackage.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

            // Every field, including the unchanged id, is written through the builder;
            // excludeFields is passed to the builder's constructor.
            builder.j(columnInfo.e, object.getId());
            builder.j(columnInfo.f, object.getName());
            builder.j(columnInfo.g, object.getDescription());

            RealmList<RealmStamp> stampsList = object.getStamps();
            if (stampsList != null) {
                RealmList<RealmStamp> stampsManagedCopy = new RealmList<>();
                // Each stamp is taken from the cache or copied with o3_2.w5 in update mode, so the
                // list given to the builder holds the results of that copy.
                for (int i = 0; i < stampsList.size(); i++) {
                    RealmStamp stampsItem = stampsList.get(i);
                    RealmStamp cachestamps = (RealmStamp) cache.get(stampsItem);
                    if (cachestamps != null) {
                        stampsManagedCopy.add(cachestamps);
                    } else {
                        stampsManagedCopy.add(o3_2.w5(realm, (o3_2.a_2) realm.v.b(RealmStamp.class), stampsItem, true, cache, excludeFields));
                    }
                }
                builder.i(columnInfo.h, stampsManagedCopy);
            } else {
                // A null stamps list goes to o_2.a together with the builder and column h.
                o_2.a(builder, columnInfo.h);
            }

            // The builder is stored with q; the proxy returned here was bound to the row before
            // this write.
            builder.q();
            return realmObject;
        } else {
            // Reached when not updating or when no object with this primary key exists yet
            RealmObjectProxy cachedRealmObject2 = (RealmObjectProxy) cache.get(object);
            // A second cache check. If nothing is found, a new row is built from the three scalar
            // fields through o, and the stamps are added afterwards to the new proxy's own list.
            if (cachedRealmObject2 != null) {
                return (RealmStampPackage) cachedRealmObject2;
            } else {
                Table table = realm.v.e(RealmStampPackage.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                builder.j(columnInfo.e, object.getId());
                builder.j(columnInfo.f, object.getName());
                builder.j(columnInfo.g, object.getDescription());
                UncheckedRow row = builder.o();
                // The context is filled with the new row before the proxy is made, because K3
                // reads it; a is called afterwards.
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                context.b(realm, row, realm.v.b(RealmStampPackage.class), false, Collections.<String> emptyList());
                realmObject = new n3_2();
                context.a();
                cache.put(object, (RealmObjectProxy) realmObject);
                n3_2 realmObjectCopy = (n3_2) realmObject;

                RealmList<RealmStamp> stampsList = object.getStamps();
                if (stampsList != null) {
                    RealmList<RealmStamp> stampsRealmList = realmObjectCopy.getStamps();
                    // The list is cleared first, so the new row's list holds only the copied
                    // stamps, in source order; nested stamps are copied with the caller's update
                    // flag.
                    stampsRealmList.clear();
                    for (int i = 0; i < stampsList.size(); i++) {
                        RealmStamp stampsItem = stampsList.get(i);
                        RealmStamp cachestamps = (RealmStamp) cache.get(stampsItem);
                        if (cachestamps != null) {
                            stampsRealmList.add(cachestamps);
                        } else {
                            stampsRealmList.add(o3_2.w5(realm, (o3_2.a_2) realm.v.b(RealmStamp.class), stampsItem, update, cache, excludeFields));
                        }
                    }
                }
                return realmObject;
            }
        }
    }

    /**
     * Null in gives null out. Cache entries are CacheData holding a depth a and a copy b. A new
     * entry starts at depth 0, and an entry at depth 0 or below is returned as is; any other entry
     * is refilled and set to 0. Example: an entry cached with a at 2 is refilled, while one at 0
     * is returned at once.
     */
    public static RealmStampPackage r5(RealmStampPackage realmObject, HashMap cache) {
        RealmStampPackage unmanagedObject;
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmStampPackage> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new RealmStampPackage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.a;
            if (minDepth <= 0) {
                return cachedObject.b;
            }
            unmanagedObject = cachedObject.b;
            cachedObject.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;

        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setDescription(realmObject.getDescription());

        // Deep copy of stamps
        RealmList<RealmStamp> managedstampsList = realmObject.getStamps();
        // The new list is set on the copy before it is filled. Each stamp is copied at depth 1 by
        // o3_2.y5 with the same cache, and order is kept.
        RealmList<RealmStamp> unmanagedstampsList = new RealmList<>();
        unmanagedObject.setStamps(unmanagedstampsList);
        int nextDepth = 1;
        int size = managedstampsList.size();
        for (int i = 0; i < size; i++) {
            RealmStamp item = o3_2.y5(managedstampsList.get(i), nextDepth, cache);
            unmanagedstampsList.add(item);
        }
        return unmanagedObject;
    }

    /**
     * Builds column info sized for four keys, each looked up by name in the StampPackage schema;
     * the keys fill fields e to h of a_2 in that order.
     */
    public static a_2 q5(OsSchemaInfo osSchemaInfo) {
        a_2 columnInfo = new a_2(4, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("StampPackage");
        columnInfo.e = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.b("name", "name", objectSchemaInfo);
        columnInfo.g = columnInfo.b("imageUrl", "imageUrl", objectSchemaInfo);
        columnInfo.h = columnInfo.b("stamps", "stamps", objectSchemaInfo);
        return columnInfo;
    }
}
