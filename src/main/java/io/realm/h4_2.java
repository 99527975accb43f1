/*
 * A Realm proxy for PostSection that keeps its four fields in a database row instead of Java
 * fields, so every getter and setter reads or writes that row through the ProxyState in f. The
 * column keys come from the a_2 instance in e, and the static schema h declares the table behind
 * them. K3 fills e and f from the thread-local object context before any accessor runs. r5 copies
 * a plain or foreign object into a Realm, either creating a row or updating the row with the same
 * primary key. s5 goes the other way and builds a detached PostSection, copying list elements
 * through i4_2.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.PostList;
import app.model.PostSection;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/* Realm 生成のプロキシ */
@SuppressWarnings("all")
public final class h4_2 extends PostSection
        implements RealmObjectProxy {

    /**
     * Schema built once in the static block: a string key column, a list column linking to
     * RealmCompetitorNews, an integer column and a non-key string column.
     */
    public static final OsObjectSchemaInfo h;

    /**
     * Column keys for this object's table, taken from the object context in K3; every accessor
     * below indexes the row with one of its four fields.
     */
    public h4_2.a_2 e;
    /**
     * Binds this proxy to its Realm (field e), its row (field c) and its construction flags
     * (fields b, f and g); it is null until K3 runs.
     */
    public ProxyState<PostSection> f;
    /**
     * Cached wrapper around the row's list column, filled lazily by getSections so later calls
     * reuse the same RealmList.
     */
    public RealmList<PostList> g;

    /**
     * Holds one long column key per persisted field; e is the primary-key column that r5 searches,
     * and f is the list column.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;

        /**
         * Copies all four column keys from one column-info object into another; both arguments
         * must really be a_2 instances, or the casts throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final h4_2.a_2 src = (h4_2.a_2) rawSrc;
            final h4_2.a_2 dst = (h4_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }

        public a_2(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }
    }

    static {
        // The builder is sized for four persisted properties and no computed ones, matching the
        // four b/a calls that follow.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmCompetitorNewsPostDetail", 4, 0);
        RealmFieldType type = RealmFieldType.STRING;
        builder.b("postId", type, true, false, true);
        builder.a("competitors", RealmFieldType.LIST, "RealmCompetitorNews");
        builder.b("totalNewsCounts", RealmFieldType.INTEGER, false, false, true);
        builder.b("trackingTag", type, false, false, true);
        h = builder.c();
    }

    /**
     * Calls b() on f, which has no initializer, so f must already hold a ProxyState when this body
     * runs or the call throws NullPointerException.
     */
    public h4_2() {
        f.b();
    }

    /**
     * Runs at most once per proxy, because it returns early once f is set; it copies the Realm,
     * row, column info and construction flags out of the thread-local context.
     */
    @Override
    public final void K3() {
        if (f != null) {
            return;
        }
        // The context must already be filled for this object (r5 does this with context.b before
        // calling new h4_2()), otherwise e and the row stay unset.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        e = (h4_2.a_2) context.c;
        ProxyState proxyState = new ProxyState<>(this);
        f = proxyState;
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return f;
    }

    /**
     * Reads the primary-key column, the same one r5 passes to table.g when it looks up an existing
     * row; f.e.b() runs on the Realm before every read.
     */
    @Override
    public final String getSectionId() {
        f.e.b();
        return f.c.getString(e.e);
    }

    @Override
    public final void setPostId(String value) {
        ProxyState<PostSection> proxyState = this.f;
        // The primary key may only be set while the object is under construction
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    /**
     * The list is built only once per proxy; it wraps the row's live list column rather than
     * copying it, so later reads see changes made through other handles.
     */
    @Override
    public final RealmList<PostList> getSections() {
        f.e.b();
        // use the cached value if available
        RealmList<PostList> competitorsList = this.g;
        if (competitorsList != null) {
            return competitorsList;
        }
        OsList osList = f.c.getModelList(e.f);
        return this.g = new RealmList<>(f.e, osList, PostList.class);
    }

    /**
     * Replaces the row's list contents with the elements of value, on the row the proxy is bound
     * to.
     */
    @Override
    public final void setCompetitors(RealmList<PostList> value) {
        ProxyState<PostSection> proxyState = this.f;
        boolean underConstruction = proxyState.b;
        int i = 0;
        if (underConstruction) {
            // While the object is under construction, proxy state f must be true before anything
            // is written, and a field named in the g set is skipped entirely.
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("competitors")) {
                return;
            }
            // An unmanaged incoming list may hold plain PostList objects; each of those is first
            // copied into this Realm with realm.q, and elements that are already proxies are kept
            // as they are.
            if (value != null && !value.n()) {
                Realm realm = (Realm) this.f.e;
                RealmList<PostList> original = value;
                value = new RealmList<>();
                for (PostList item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.q(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        this.f.e.b();
        OsList osList = this.f.c.getModelList(this.e.f);
        // When the new list has the same length as the stored one, rows are overwritten position
        // by position, so a list of 3 replacing a list of 3 writes indexes 0, 1 and 2 in place.
        if (value != null && value.size() == osList.Z()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            PostList linkedObject;
            // The next index comes from the helper, which receives the row of the element just
            // visited, the list and the current index; f.a is called on each element before its
            // row is written.
            for (int index = 0; index < objects; index = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).X1().c,
                    osList, index, index, 1)) {
                linkedObject = value.get(index);
                this.f.a(linkedObject);
            }
        } else {
            // With different lengths, or a null value, the stored list is emptied first; a null
            // value therefore leaves the list empty, and a list of 2 replacing a list of 3
            // rebuilds it from scratch.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            PostList linkedObject;
            // ListIndexAdvancer writes the element's row into the list and returns the next index,
            // so i only advances through that call.
            for (; i < objects; i = ListIndexAdvancer.setRowAndAdvance(((RealmObjectProxy) linkedObject).X1().c, osList, i, 1)) {
                linkedObject = value.get(i);
                this.f.a(linkedObject);
            }
        }
    }

    /**
     * The integer column is stored as a long, and the cast to int drops its high 32 bits.
     */
    @Override
    public final int getSortOrder() {
        f.e.b();
        return (int) f.c.getLong(e.g);
    }

    /**
     * Writes the same integer column that getSortOrder reads.
     */
    @Override
    public final void setTotalNewsCounts(int value) {
        ProxyState<PostSection> proxyState = this.f;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // During construction the value goes through the table with the row's object key
            // instead of through the row accessor.
            final Row row = proxyState.c;
            row.getTable().E(e.g, row.getObjectKey(), value);
            return;
        }
        // After construction the Realm's b() check runs before the row is written directly.
        proxyState.e.b();
        this.f.c.setLong(e.g, value);
    }

    @Override
    public final String getHeading() {
        f.e.b();
        return f.c.getString(e.h);
    }

    /**
     * Both paths reject null before writing, since the schema declares this string column as
     * required.
     */
    @Override
    public final void setTrackingTag(String value) {
        ProxyState<PostSection> proxyState = this.f;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
            }
            row.getTable().G(e.h, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
        }
        this.f.c.setString(e.h, value);
    }

    // Copies the object into the given Realm; with update set, an existing row with the same primary key is overwritten
    public static PostSection r5(Realm realm, h4_2.a_2 columnInfo, PostSection object, boolean update, HashMap cache, Set flags) {
        // A managed proxy on the same thread and at the same Realm path is returned unchanged; if
        // it is managed on another thread, the copy is refused.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            RealmObjectProxy managedProxy = (RealmObjectProxy) object;
            if (managedProxy.X1().e != null) {
                BaseRealm otherRealm = managedProxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Identical Realm paths mean the object already lives in the target Realm, so
                // nothing needs copying.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice, or
        // through a cycle, gets a single copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PostSection) cachedRealmObject;
        }

        int i = 0;
        h4_2 realmObject = null;
        boolean canUpdate;
        // Update mode searches the primary-key column for the source's key; -1 means no such row
        // exists, and the copy then falls through to the insert path.
        if (update) {
            Table table = realm.v.e(PostSection.class);
            long objectKey = table.g(columnInfo.e, object.getSectionId());
            if (objectKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    // Binds the context to the existing row only while the proxy is constructed,
                    // and clears it in finally even if construction throws; the proxy is cached
                    // before its fields are rewritten.
                    context.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new h4_2();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        PostSection result;
        // In the update path every column is rewritten through one builder, and list elements are
        // copied with update set to true so nested rows are also merged by key.
        if (canUpdate) {
            Table table = realm.v.e(PostSection.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.e, object.getSectionId());
            RealmList<PostList> sectionList = object.getSections();
            if (sectionList != null) {
                RealmList<PostList> managedsectionList = new RealmList<>();
                for (; i < sectionList.size(); i++) {
                    PostList sectionItem = sectionList.get(i);
                    PostList cachedsection = (PostList) cache.get(sectionItem);
                    if (cachedsection != null) {
                        managedsectionList.add(cachedsection);
                    } else {
                        managedsectionList.add(i4_2.n5(realm, (i4_2.a_2) realm.v.b(PostList.class), sectionItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.f, managedsectionList);
            } else {
                // A null source list is still written through this helper, so the stored list is
                // reset rather than left as it was.
                o_2.a(builder, columnInfo.f);
            }
            builder.c(columnInfo.g, object.getSortOrder());
            builder.j(columnInfo.h, object.getHeading());
            // q() applies the builder to the existing row; the returned result is the proxy bound
            // to that row in the lookup above.
            builder.q();
            result = realmObject;
        } else {
            RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
            if (cachedObject != null) {
                result = (PostSection) cachedObject;
            } else {
                Table table = realm.v.e(PostSection.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.e, object.getSectionId());
                builder.c(columnInfo.g, object.getSortOrder());
                builder.j(columnInfo.h, object.getHeading());
                // o() creates the row with only the scalar columns; the list is filled after the
                // new proxy is cached, so a list element that leads back to this object finds the
                // proxy instead of recursing forever.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                RealmSchema schema = realm.v;
                newContext.b(realm, row, schema.b(PostSection.class), false, Collections.emptyList());
                h4_2 newProxy = new h4_2();
                result = newProxy;
                newContext.a();
                cache.put(object, result);
                RealmList<PostList> sectionList = object.getSections();
                if (sectionList != null) {
                    RealmList<PostList> sectionRealmList = newProxy.getSections();
                    sectionRealmList.clear();
                    for (; i < sectionList.size(); i++) {
                        PostList sectionItem = sectionList.get(i);
                        PostList cachedsection = (PostList) cache.get(sectionItem);
                        if (cachedsection != null) {
                            sectionRealmList.add(cachedsection);
                        } else {
                            // Elements with no cached copy are copied recursively with the
                            // caller's update flag and the same cache.
                            sectionRealmList.add(i4_2.n5(realm, (i4_2.a_2) schema.b(PostList.class), sectionItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    // Creates an unmanaged copy of the object
    public static PostSection s5(PostSection realmObject, HashMap cache) {
        // A null source gives a null copy.
        if (realmObject == null) {
            return null;
        }
        // Cache entries pair a depth with a detached copy; this method always records depth 0, and
        // an entry whose depth is 0 or less is returned as it is.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        int i = 0;
        PostSection unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostSection();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            int cachedDepth = cachedObject.a;
            RealmObject cachedCopy = cachedObject.b;
            if (cachedDepth <= 0) {
                return (PostSection) cachedCopy;
            }
            unmanagedObject = (PostSection) cachedCopy;
            // A copy first recorded at a greater depth is reused and refilled here, and its depth
            // is lowered to 0 so it is not refilled again.
            cachedObject.a = 0;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;

        unmanagedObject.setPostId(realmObject.getSectionId());

        // Deep copy of competitors
        RealmList<PostList> sectionList = realmObject.getSections();
        // The detached list is attached before it is filled, so the loop below only appends to it;
        // sectionList must not be null, or size() throws.
        RealmList<PostList> unmanagedsectionList = new RealmList<>();
        unmanagedObject.setCompetitors(unmanagedsectionList);
        int size = sectionList.size();
        for (; i < size; i++) {
            // Each element is copied at depth 1 through the same cache, so shared or cyclic
            // elements resolve to one detached copy.
            unmanagedsectionList.add(i4_2.o5(sectionList.get(i), 1, cache));
        }
        unmanagedObject.setTotalNewsCounts(realmObject.getSortOrder());
        unmanagedObject.setTrackingTag(realmObject.getHeading());
        return unmanagedObject;
    }

    /**
     * Two proxies are equal only if their Realm paths, j() results, version IDs, table names and
     * object keys all match; instances of any other class, including plain PostSection objects,
     * are never equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o != null) {
            Class otherClass = o.getClass();
            if (h4_2.class == otherClass) {
                h4_2 aCompetitorNewsPostDetail = (h4_2) o;

                BaseRealm thisRealm = f.e;
                BaseRealm otherRealm = aCompetitorNewsPostDetail.f.e;

                String path = thisRealm.i.c;
                String otherPath = otherRealm.i.c;
                if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
                if (thisRealm.j() != otherRealm.j()) {
                    return false;
                }

                // Equal paths are not enough: two proxies read at different versions of the same
                // Realm compare unequal.
                if (!thisRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                    return false;
                }

                String tableName = f.c.getTable().p();
                String otherTableName = aCompetitorNewsPostDetail.f.c.getTable().p();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

                return f.c.getObjectKey() == aCompetitorNewsPostDetail.f.c.getObjectKey();
            }
        }
        return false;
    }

    /**
     * Combines the Realm path, table name and object key with the usual 17/31 scheme, using the
     * same values that equals compares, apart from j() and the version.
     */
    @Override
    public final int hashCode() {
        ProxyState<PostSection> proxyState = this.f;
        String path = proxyState.e.i.c;
        String realmName = proxyState.c.getTable().p();
        long objKey = this.f.c.getObjectKey();

        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 2^32+1 the high word 1 is XORed with the key,
        // which leaves only bit 32 set, so the int cast gives 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * A proxy that fails the k5 check prints a fixed text without touching the row; otherwise the
     * list is shown only by its size, not its elements.
     */
    @Override
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        return "RealmCompetitorNewsPostDetail = proxy[" +
                "{postId:" +
                getSectionId() +
                "}," +
                "{competitors:" +
                "RealmList<RealmCompetitorNews>[" +
                getSections().size() +
                "]" +
                "}," +
                "{totalNewsCounts:" +
                getSortOrder() +
                "}," +
                "{trackingTag:" +
                getHeading() +
                "}" +
                "]";
    }
}
