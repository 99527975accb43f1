/*
 * Maps a Category onto a table with two string columns, one whose setter accepts null and one
 * whose setter does not, plus a list of CategoryItem links. The static block assembles the schema
 * from native property handles. n5 copies a Category into a Realm by inserting a row and
 * converting each child through p5_2.n5. o5 produces a detached copy down to a given depth. Both
 * methods share a cache so each source object is converted once. K3 binds a proxy using the
 * thread-local context that n5 sets around construction, and the accessors use the column keys in
 * d to address the row.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Category;
import app.model.CategoryItem;
import support.ModelListAppender;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class o5_2 extends Category implements RealmObjectProxy {
    /**
     * Schema info built once by the static initializer.
     */
    public static final OsObjectSchemaInfo g;
    /**
     * Column keys read from the thread-local context in K3. e backs iconUrl (printed as
     * companyId), f backs name (companyName) and g backs children (relatedCompanies).
     */
    public o5_2.a_2 d;
    /**
     * Holds the owning BaseRealm in e and the bound row in c; it is null until K3 runs.
     */
    public ProxyState<Category> e;
    /**
     * Cached children list, created on first read by realmGet$children.
     */
    public RealmList<CategoryItem> f;

    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            o5_2.a_2 src2 = (o5_2.a_2) src;
            o5_2.a_2 dst2 = (o5_2.a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
        }

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }
    }

    static {
        // One array slot per property handle. The filled array is passed with an empty second
        // array, together with the schema's d, to OsObjectSchemaInfo.a.
        long[] persistedProperties = new long[3];
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("companyId", "", Property.a(realmFieldType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("companyName", "", Property.a(realmFieldType, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("relatedCompanies", "", Property.a(RealmFieldType.LIST, false), "RealmWelrerioTargetRelatedCompany");
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("RealmWelrerioTargetNews");
        OsObjectSchemaInfo.a(osObjectSchemaInfo.d, persistedProperties, new long[0]);
        g = osObjectSchemaInfo;
    }

    public o5_2() {
        this.e.b();
    }

    /**
     * Makes a detached copy, using cache to map each source to CacheData(depth, copy). A cached
     * entry is returned as is when the new depth is not smaller. Otherwise the same copy object is
     * refilled at the smaller depth. For example, a Category first reached at depth 3 and later at
     * depth 1 is refilled, and its children are copied again at depth 2.
     */
    public static Category o5(Category category, int depth, HashMap cache) {
        Category copy;
        if (depth > Integer.MAX_VALUE || category == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(category);
        if (cacheData == null) {
            copy = new Category();
            cache.put(category, new RealmObjectProxy.CacheData<>(depth, copy));
        } else {
            int minDepth = cacheData.a;
            RealmObject cachedObject = cacheData.b;
            if (depth >= minDepth) {
                return (Category) cachedObject;
            }
            copy = (Category) cachedObject;
            cacheData.a = depth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) category).X1().e;
        copy.realmSet$iconUrl(category.realmGet$iconUrl());
        copy.realmSet$name(category.realmGet$name());
        // At depth Integer.MAX_VALUE the children are set to null instead of copied. Every other
        // depth copies children at depth + 1, which therefore cannot overflow.
        if (depth == Integer.MAX_VALUE) {
            copy.realmSet$children(null);
        } else {
            RealmList<CategoryItem> children = category.realmGet$children();
            RealmList<CategoryItem> realmList = new RealmList<>();
            copy.realmSet$children(realmList);
            int childDepth = depth + 1;
            int size = children.size();
            for (int index = 0; index < size; index++) {
                realmList.add(p5_2.o5(children.get(index), childDepth, cache));
            }
        }
        return copy;
    }

    /**
     * Unlike o4_2.p5, this never looks up an existing row. After the same-Realm and cache checks
     * it always inserts, and update matters only for the children passed to p5_2.n5.
     */
    public static Category n5(Realm realm, o5_2.a_2 columnInfo, Category category, boolean update, HashMap cache, Set flags) {
        // A proxy for which RealmObject.j5 returns false must share realm.e, or
        // IllegalArgumentException is thrown. It is returned unchanged when its Realm path also
        // matches.
        if (category instanceof RealmObjectProxy && !RealmObject.j5(category)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) category;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm otherRealm = realmObjectProxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return category;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) objectContext.get();
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(category);
        if (cachedProxy != null) {
            return (Category) cachedProxy;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(category);
        Category result;
        if (cachedCopy != null) {
            result = (Category) cachedCopy;
        } else {
            Table table = realm.v.e(Category.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);
            osObjectBuilder.j(columnInfo.e, category.realmGet$iconUrl());
            osObjectBuilder.j(columnInfo.f, category.realmGet$name());
            // o returns the new row. The proxy built between newContext.b and newContext.a is
            // bound to it, and it is cached before the children are copied so any child that links
            // back reuses it.
            UncheckedRow row = osObjectBuilder.o();
            BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmSchema schema = realm.v;
            newContext.b(realm, row, schema.b(Category.class), false, Collections.emptyList());
            o5_2 newProxy = new o5_2();
            newContext.a();
            cache.put(category, newProxy);
            RealmList<CategoryItem> children = category.realmGet$children();
            if (children != null) {
                // The list is cleared before appending, so it ends up matching children in order.
                // Each child comes from cache or is copied with the caller's update flag.
                RealmList<CategoryItem> managedChildren = newProxy.realmGet$children();
                managedChildren.clear();
                for (int index = 0; index < children.size(); index++) {
                    CategoryItem categoryItem = children.get(index);
                    CategoryItem cachedItem = (CategoryItem) cache.get(categoryItem);
                    if (cachedItem != null) {
                        managedChildren.add(cachedItem);
                    } else {
                        managedChildren.add(p5_2.n5(realm, (p5_2.a_2) schema.b(CategoryItem.class), categoryItem, update, cache, flags));
                    }
                }
            }
            result = newProxy;
        }
        return result;
    }

    @Override
    public final void K3() {
        if (this.e != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.d = (o5_2.a_2) realmContext.c;
        ProxyState<Category> proxyState = new ProxyState<>(this);
        this.e = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override
    public final RealmList<CategoryItem> realmGet$children() {
        this.e.e.b();
        RealmList<CategoryItem> realmList = this.f;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = this.e.c.getModelList(this.d.g);
        return this.f = new RealmList<>(this.e.e, modelList, CategoryItem.class);
    }

    @Override
    public final String realmGet$iconUrl() {
        this.e.e.b();
        return this.e.c.getString(this.d.e);
    }

    @Override
    public final String realmGet$name() {
        this.e.e.b();
        return this.e.c.getString(this.d.f);
    }

    @Override
    public final void realmSet$children(RealmList<CategoryItem> realmList) {
        ProxyState<Category> proxyState = this.e;
        boolean acceptDefaultValue = proxyState.b;
        int i = 0;
        if (acceptDefaultValue) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("relatedCompanies")) {
                return;
            }
            // Unmanaged items are copied into the Realm before being linked.
            if (realmList != null && !realmList.n()) {
                Realm realm = (Realm) this.e.e;
                RealmList<CategoryItem> managedList = new RealmList<>();
                for (CategoryItem categoryItem : realmList) {
                    if (categoryItem != null && !(categoryItem instanceof RealmObjectProxy)) {
                        managedList.add(realm.q(categoryItem));
                        continue;
                    }
                    managedList.add(categoryItem);
                }
                realmList = managedList;
            }
        }
        this.e.e.b();
        OsList modelList = this.e.c.getModelList(this.d.g);
        // The loop update runs after the body, so categoryItem is always the element just passed
        // to e.a, and g_2.b returns the next index.
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            CategoryItem categoryItem;
            for (int index = 0; index < size; index = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) categoryItem).X1().c,
                    modelList, index, index, 1)) {
                categoryItem = realmList.get(index);
                this.e.a(categoryItem);
            }
        } else {
            modelList.K();
            // K() has already run when a null argument returns here.
            if (realmList == null) {
                return;
            }
            int size = realmList.size();
            CategoryItem categoryItem;
            for (; i < size; i = ModelListAppender.appendRow(((RealmObjectProxy) categoryItem).X1().c, modelList, i, 1)) {
                categoryItem = realmList.get(i);
                this.e.a(categoryItem);
            }
        }
    }

    @Override
    public final void realmSet$iconUrl(String str) {
        ProxyState<Category> proxyState = this.e;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().F(this.d.e, row.getObjectKey());
                return;
            }
            row.getTable().G(this.d.e, row.getObjectKey(), str);
            return;
        }
        proxyState.e.b();
        if (str == null) {
            this.e.c.setNull(this.d.e);
            return;
        }
        this.e.c.setString(this.d.e, str);
    }

    @Override
    public final void realmSet$name(String str) {
        ProxyState<Category> proxyState = this.e;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            row.getTable().G(this.d.f, row.getObjectKey(), str);
            return;
        }
        proxyState.e.b();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
        }
        this.e.c.setString(this.d.f, str);
    }

    @Override
    public final ProxyState<?> X1() {
        return this.e;
    }

    @Override
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmWelrerioTargetNews = proxy[");
        sb.append("{companyId:");
        String iconUrl = realmGet$iconUrl();
        sb.append(iconUrl != null ? realmGet$iconUrl() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{companyName:");
        sb.append(realmGet$name());
        sb.append("}");
        sb.append(",");
        sb.append("{relatedCompanies:");
        sb.append("RealmList<RealmWelrerioTargetRelatedCompany>[");
        sb.append(realmGet$children().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        String path = this.e.e.i.c;
        String tableName = this.e.c.getTable().p();
        long objectKey = this.e.c.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class otherClass = obj.getClass();
            if (o5_2.class == otherClass) {
                o5_2 other = (o5_2) obj;
                BaseRealm realm = this.e.e;
                BaseRealm otherRealm = other.e.e;
                String path = realm.i.c;
                String otherPath = otherRealm.i.c;
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.j() != otherRealm.j()) {
                    return false;
                }
                if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                    return false;
                }
                String tableName = this.e.c.getTable().p();
                String otherTableName = other.e.c.getTable().p();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return this.e.c.getObjectKey() == other.e.c.getObjectKey();
            }
        }
        return false;
    }
}
