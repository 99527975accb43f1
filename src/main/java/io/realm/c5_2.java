/*
 * Maps the RealmSummaryItem accessors onto a six-column stored object. getTitle reads id,
 * getSubtitle postId, getSummary companyId, getDescription name, getItems the articles link list
 * and getCount totalNewsCounts. K3 fills the column keys g and the state h from the context held
 * in io.realm.a_2.u. Every accessor then reads or writes the row found through h. p5 copies a
 * RealmSummaryItem into a Realm, either overwriting the row with the same id or inserting a new
 * one, and q5 builds detached copies, reusing one cache per run.
 */
package io.realm;

import app.model.RealmSummaryItem;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.RealmCareer;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Callers see the plain item accessors, but each value lives in a stored row, and the accessor
 * names differ from the column names: getCount, for example, reads totalNewsCounts.
 */
public final class c5_2 extends RealmSummaryItem implements io.realm.internal.m_2 {

    /**
     * Column keys: e = id, f = postId, g = companyId, h = name, i = articles, j = totalNewsCounts.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all six column keys from src to dst; both must be a_2 instances or the casts
         * throw ClassCastException.
         */
        @Override
        public final void c(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    // expected schema of "RealmNikkeiCompany"
    public static final OsObjectSchemaInfo j;

    static {
        // The 6 and 0 match six properties and no computed ones. Among the string columns, id
        // differs only by a true second flag, and articles is the only LIST property, naming the
        // class its elements link to.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmNikkeiCompany", 6, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("id", stringType, true, false, true);
        builder.b("postId", stringType, false, false, true);
        builder.b("companyId", stringType, false, false, true);
        builder.b("name", stringType, false, false, true);
        builder.a("articles", RealmFieldType.LIST, "NikkeiCompanyArticle");
        builder.b("totalNewsCounts", RealmFieldType.INTEGER, false, false, true);
        // Built once in the static initializer, so every instance shares the same schema
        // description.
        j = builder.c();
    }

    // column keys
    public a_2 g;
    // proxy state
    public o0_2<RealmSummaryItem> h;
    // cached list of articles
    public y0_2<RealmCareer> i;

    public c5_2() {
        h.b();
    }

    @SuppressWarnings("cast")
    @Override
    public final void K3() {
        // Returns at once when state already exists, so a repeated call keeps the first column
        // keys and state.
        if (this.h != null) {
            return;
        }

        // Copies whatever the context holds at call time; if that is column info of another class,
        // the cast to a_2 throws ClassCastException.
        final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
        this.g = (a_2) context.c;
        this.h = new o0_2<>(this);
        h.e = context.a;
        h.c = context.b;
        h.f = context.d;
        h.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public final o0_2<?> X1() {
        return h;
    }

    @SuppressWarnings("cast")
    @Override
    public final String getTitle() {
        // Like every getter here, it calls h.e.b() first and then reads by the column key stored
        // in g; here that key is e, the id column.
        h.e.b();
        return h.c.getString(g.e);
    }

    @SuppressWarnings("cast")
    @Override
    public final void setTitle(String value) {
        // The id column is never written: when h.b is false this throws with the key-field
        // message, and when it is true the value is dropped.
        if (!h.b) {
            throw androidx.compose.foundation.layout.a_2.c(
                    h.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final String getSubtitle() {
        h.e.b();
        return h.c.getString(g.f);
    }

    @SuppressWarnings("cast")
    @Override
    public final void setSubtitle(String value) {
        // There are two write paths. When h.b is set, the value goes to the table by column key
        // and object key, but only if h.f is also set; otherwise the call returns quietly. When
        // h.b is clear, it calls h.e.b() and writes through the row. Both paths reject null
        // because postId is non-nullable.
        if (h.b) {
            if (!h.f) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postId' to null.");
            }
            final io.realm.internal.o_2 row = h.c;
            final Table table = row.getTable();
            table.G(g.f, row.getObjectKey(), value);
            return;
        }

        h.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'postId' to null.");
        }
        h.c.setString(g.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String getSummary() {
        h.e.b();
        return h.c.getString(g.g);
    }

    @SuppressWarnings("cast")
    @Override
    public final void setSummary(String value) {
        // Same two-path write as setSubtitle, applied to the companyId column key g.g.
        if (h.b) {
            if (!h.f) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            final io.realm.internal.o_2 row = h.c;
            final Table table = row.getTable();
            table.G(g.g, row.getObjectKey(), value);
            return;
        }

        h.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
        }
        h.c.setString(g.g, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String getDescription() {
        h.e.b();
        return h.c.getString(g.h);
    }

    @SuppressWarnings("cast")
    @Override
    public final void setDescription(String value) {
        // Same two-path write as setSubtitle, applied to the name column key g.h.
        if (h.b) {
            if (!h.f) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            final io.realm.internal.o_2 row = h.c;
            final Table table = row.getTable();
            table.G(g.h, row.getObjectKey(), value);
            return;
        }

        h.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        h.c.setString(g.h, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final y0_2<RealmCareer> getItems() {
        h.e.b();
        // use the cached value if available
        if (i != null) {
            return i;
        } else {
            final OsList osList = h.c.getModelList(g.i);
            i = new y0_2<>(h.e, osList, RealmCareer.class);
            return i;
        }
    }

    /**
     * {@link RealmCareer}の一覧
     */
    @SuppressWarnings("cast")
    @Override
    public final void setItems(y0_2<RealmCareer> articles) {
        if (h.b) {
            if (!h.f) {
                return;
            }
            // Returns without writing when h.g, taken from the context in K3, contains "articles".
            if (h.g.contains("articles")) {
                return;
            }
            // unmanaged elements are copied into the Realm first
            if (articles != null && !articles.n()) {
                final p0_2 realm = (p0_2) h.e;
                final y0_2<RealmCareer> original = articles;
                articles = new y0_2<>();
                for (RealmCareer item : original) {
                    if (item == null || item instanceof io.realm.internal.m_2) {
                        articles.add(item);
                    } else {
                        articles.add(realm.s(item));
                    }
                }
            }
        }

        h.e.b();
        final OsList osList = h.c.getModelList(g.i);
        // For lists of equal lengths we're able to just update them.
        if (articles != null && articles.size() == osList.Z()) {
            // Example: three new items over a stored list of three take this path and are set
            // position by position; two items over three go to the clear-and-append branch. The
            // loop header advances i through a helper using each element's state c.
            int objects = articles.size();
            RealmCareer linkedObject;
            for (int i = 0; i < objects; i = androidx.camera.core.impl.g_2.b(((io.realm.internal.m_2) linkedObject).X1().c, osList, i, i, 1)) {
                linkedObject = articles.get(i);
                h.a(linkedObject);
            }
        } else {
            // Otherwise we first clear out the existing list and add the new objects to the list.
            osList.K();
            // A null argument therefore leaves the stored list empty, not unchanged.
            if (articles == null) {
                return;
            }
            int objects = articles.size();
            RealmCareer linkedObject;
            // Each element must be an m_2, or the cast in the loop header throws
            // ClassCastException; h.a(linkedObject) runs on each element before that cast.
            for (int i = 0; i < objects; i = ListIndexAdvancer.appendAndAdvance(((io.realm.internal.m_2) linkedObject).X1().c, osList, i, 1)) {
                linkedObject = articles.get(i);
                h.a(linkedObject);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final int getCount() {
        h.e.b();
        // The value is stored as a long and narrowed to int, so a stored value outside the int
        // range wraps.
        return (int) h.c.getLong(g.j);
    }

    @SuppressWarnings("cast")
    @Override
    public final void setCount(int value) {
        // Same two-path write as the string setters, with no null check because an int cannot be
        // null.
        if (h.b) {
            if (!h.f) {
                return;
            }
            final io.realm.internal.o_2 row = h.c;
            final Table table = row.getTable();
            table.E(g.j, row.getObjectKey(), value);
            return;
        }

        h.e.b();
        h.c.setLong(g.j, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String toString() {
        // When d1_2.k5 rejects this object, a fixed text is returned before any column is read.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmNikkeiCompany = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(getSubtitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getSummary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articles:");
        // Only the list size is printed, for example "[3]" for three linked items, never the items
        // themselves.
        stringBuilder.append("RealmList<NikkeiCompanyArticle>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalNewsCounts:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the Realm path, the table name and the object key in the 17/31 scheme; the long
        // key is folded by XOR of its high and low 32 bits. Objects that are equal share these
        // three values, so they hash alike.
        String realmName = h.e.i.c;
        String tableName = h.c.getTable().p();
        long objKey = h.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only when they have the same class, the same Realm path, the same
        // j() result, the same version ID, the same table name and the same object key. Field
        // values are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        c5_2 aRealmNikkeiCompany = (c5_2) o;

        io.realm.a_2 otherRealm = aRealmNikkeiCompany.h.e;
        String path2 = otherRealm.i.c;

        io.realm.a_2 ownRealm = h.e;

        String path1 = ownRealm.i.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (ownRealm.j() != otherRealm.j()) return false;
        if (!ownRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName1 = h.c.getTable().p();
        String tableName2 = aRealmNikkeiCompany.h.c.getTable().p();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;
        return h.c.getObjectKey() == aRealmNikkeiCompany.h.c.getObjectKey();
    }

    /**
     * Copies object into realm. A managed object from another e throws, and one already under the
     * same path is returned unchanged. Next the cache is checked. When update is set and table.g
     * finds the id, the existing row is overwritten through OsObjectBuilder.q. Otherwise a new row
     * is made with builder.o, wrapped, cached, and only then given its list.
     */
    public static RealmSummaryItem p5(p0_2 realm, a_2 columnInfo,
        RealmSummaryItem object, boolean update, HashMap cache, Set flags) {
        if (object instanceof io.realm.internal.m_2 && !d1_2.j5(object)) {
            final io.realm.internal.m_2 proxy = (io.realm.internal.m_2) object;
            if (proxy.X1().e != null) {
                final io.realm.a_2 otherRealm = proxy.X1().e;
                // The two e values are compared by reference, not with equals.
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
        // cache maps each source object to its copy, so an object met twice in one copy run, for
        // example through a list, gives a single row.
        io.realm.internal.m_2 cachedRealmObject = (io.realm.internal.m_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmSummaryItem) cachedRealmObject;
        }

        c5_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.v.e(RealmSummaryItem.class);
            long rowIndex = table.g(columnInfo.e, object.getTitle());
            // -1 means no row has this id, so canUpdate turns false and the insert path runs.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is prepared just before new c5_2(), and a() runs in finally even
                    // if that construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new c5_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        final RealmSummaryItem result;
        if (canUpdate) {
            final Table table = realm.v.e(RealmSummaryItem.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.j(columnInfo.e, object.getTitle());
            builder.j(columnInfo.f, object.getSubtitle());
            builder.j(columnInfo.g, object.getSummary());
            builder.j(columnInfo.h, object.getDescription());

            // Each element is resolved through the cache first; otherwise f2_2.r5 copies it with
            // update forced to true.
            y0_2<RealmCareer> articlesList = object.getItems();
            if (articlesList != null) {
                y0_2<RealmCareer> articlesRealmList = new y0_2<>();
                for (int i = 0; i < articlesList.size(); i++) {
                    RealmCareer articlesItem = articlesList.get(i);
                    RealmCareer cacheelement = (RealmCareer) cache.get(articlesItem);
                    if (cacheelement != null) {
                        articlesRealmList.add(cacheelement);
                    } else {
                        articlesRealmList.add(f2_2.r5(realm, (f2_2.a_2) realm.v.b(RealmCareer.class), articlesItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.i, articlesRealmList);
            } else {
                o_2.a(builder, columnInfo.i);
            }
            builder.c(columnInfo.j, object.getCount());

            // q() applies the collected values to the existing row, and the proxy built for that
            // row above becomes the result.
            builder.q();
            result = realmObject;
        } else {
            io.realm.internal.m_2 cachedCopy = (io.realm.internal.m_2) cache.get(object);
            if (cachedCopy != null) {
                result = (RealmSummaryItem) cachedCopy;
            } else {
                final Table table = realm.v.e(RealmSummaryItem.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.j(columnInfo.e, object.getTitle());
                builder.j(columnInfo.f, object.getSubtitle());
                builder.j(columnInfo.g, object.getSummary());
                builder.j(columnInfo.h, object.getDescription());
                builder.c(columnInfo.j, object.getCount());

                // Create the underlying object and cache it before setting any object/objectlist references
                UncheckedRow row = builder.o();
                final io.realm.a_2.b copyContext = (io.realm.a_2.b) io.realm.a_2.u.get();
                final h1_2 schema = realm.v;
                copyContext.b(realm, row, schema.b(RealmSummaryItem.class), false, Collections.<String> emptyList());
                c5_2 realmObjectCopy = new c5_2();
                result = realmObjectCopy;
                copyContext.a();
                // The copy is cached before its list is filled, so an element that links back to
                // this source reuses this copy instead of creating another row.
                cache.put(object, realmObjectCopy);

                // Finally add all fields that reference other Realm Objects through a list
                y0_2<RealmCareer> articlesList = object.getItems();
                if (articlesList != null) {
                    y0_2<RealmCareer> articlesRealmList = realmObjectCopy.getItems();
                    // The new row's list is cleared and refilled in order; here r5 gets the
                    // caller's update flag, unlike the update path.
                    articlesRealmList.clear();
                    for (int i = 0; i < articlesList.size(); i++) {
                        RealmCareer articlesItem = articlesList.get(i);
                        RealmCareer cacheelement = (RealmCareer) cache.get(articlesItem);
                        if (cacheelement != null) {
                            articlesRealmList.add(cacheelement);
                        } else {
                            articlesRealmList.add(f2_2.r5(realm, (f2_2.a_2) schema.b(RealmCareer.class), articlesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds a detached RealmSummaryItem. cache maps each source to a pair of the depth it was met
     * at and its copy. Example: a source met at depth 2 and then at depth 1 reuses its copy, sets
     * the depth to 1 and fills it again, so its list reaches one level further. Met once more at
     * depth 3, the stored copy is returned unchanged.
     */
    public static RealmSummaryItem q5(RealmSummaryItem realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        io.realm.internal.m_2.a_2 cachedObject = (io.realm.internal.m_2.a_2) cache.get(realmObject);
        RealmSummaryItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmSummaryItem();
            cache.put(realmObject, new io.realm.internal.m_2.a_2<>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; it is filled again when it is now met at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmSummaryItem) cachedObject.b;
            } else {
                unmanagedObject = (RealmSummaryItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        p0_2 realm = (p0_2) ((io.realm.internal.m_2) realmObject).X1().e;
        unmanagedObject.setTitle( realmObject.getTitle());
        unmanagedObject.setSubtitle( realmObject.getSubtitle());
        unmanagedObject.setSummary( realmObject.getSummary());
        unmanagedObject.setDescription( realmObject.getDescription());
        // At depth Integer.MAX_VALUE the list is set to null instead of being followed.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setItems( null);
        } else {
            y0_2<RealmCareer> managedarticlesList = realmObject.getItems();
            y0_2<RealmCareer> unmanagedarticlesList = new y0_2<>();
            // The empty list is attached before the loop fills it, so every element added
            // afterward is part of the copy.
            unmanagedObject.setItems( unmanagedarticlesList);
            int nextDepth = currentDepth + 1;
            int size = managedarticlesList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied by f2_2.t5 one level deeper, with the same cache.
                RealmCareer item = f2_2.t5(managedarticlesList.get(i), nextDepth, cache);
                unmanagedarticlesList.add(item);
            }
        }
        unmanagedObject.setCount( realmObject.getCount());
        return unmanagedObject;
    }

}
