/*
 * Backs RealmSharedLinkDetail objects with a row of the RealmSharedLinkDetail table. Each getter
 * reads a column through the row in proxy state m, using the column keys held in l. Each setter
 * writes through that row or, when m.b is set, straight to the table by object key. K3 must fill m
 * and l from the thread-local context before any accessor runs. z5 copies an object into a Realm,
 * either reusing the row found by its postId or inserting a new row, and a shared cache maps each
 * source object, list items included, to one managed copy. Equality, hashing and text output come
 * from the Realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.RealmSharedLinkDetail;
import net.dorviria.datasource.realm.entity.TextEntity;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class q5_2 extends RealmSharedLinkDetail implements io.realm.internal.m_2 {

    /**
     * Holds one column key per property, in schema order: e isHiringPost, f postId, g title, h
     * description, i imagePath, j url, k siteName, l imageSize, m companyTags, n imageWidth, o
     * imageHeight. The accessors and z5 pass these keys to the row, table and builder calls.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final q5_2.a_2 src = (q5_2.a_2) rawSrc;
            final q5_2.a_2 dst = (q5_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
        }

    }

    /**
     * The schema this proxy expects, built once in the static block below.
     */
    public static final OsObjectSchemaInfo o;
    /**
     * Column keys for the bound row; null until K3 runs.
     */
    public q5_2.a_2 l;
    /**
     * Proxy state that supplies the row (c), the Realm (e) and the flags b, f and g that the
     * setters consult; K3 fills it once.
     */
    public o0_2<RealmSharedLinkDetail> m;
    /**
     * Cached companyTags list, created on the first l5 call and reused afterwards.
     */
    public y0_2<TextEntity> n;

    // Expected schema of the RealmSharedLinkDetail table
    static {
        // Declares 11 properties, matching the ten b calls and one a call below. postId alone is
        // passed true in the second flag, and it is the column z5 searches when updating.
        OsObjectSchemaInfo.a_2 schemaBuilder = new OsObjectSchemaInfo.a_2("RealmSharedLinkDetail", 11, 0);
        schemaBuilder.b("isHiringPost", RealmFieldType.BOOLEAN, false, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        schemaBuilder.b("postId", stringType, true, false, true);
        schemaBuilder.b("title", stringType, false, false, true);
        schemaBuilder.b("description", stringType, false, false, true);
        schemaBuilder.b("imagePath", stringType, false, false, true);
        schemaBuilder.b("url", stringType, false, false, true);
        schemaBuilder.b("siteName", stringType, false, false, true);
        schemaBuilder.b("imageSize", stringType, false, false, true);
        // companyTags is added with a() as a link list rather than a scalar column, so it is read
        // through getModelList instead of a typed getter.
        schemaBuilder.a("companyTags", RealmFieldType.LIST, "CompanyTag");
        RealmFieldType integerType = RealmFieldType.INTEGER;
        schemaBuilder.b("imageWidth", integerType, false, false, true);
        schemaBuilder.b("imageHeight", integerType, false, false, true);
        o = schemaBuilder.c();
    }

    public q5_2() {
        m.b();
    }

    @Override
    public final void K3() {
        if (m != null) {
            return;
        }
        final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
        // The column info arrives untyped in the context and is cast to this class's a_2, so a
        // context prepared for another table fails here.
        l = (q5_2.a_2) context.c;
        o0_2<RealmSharedLinkDetail> proxyState = new o0_2<>(this);
        this.m = proxyState;
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final o0_2<?> X1() {
        return m;
    }

    @Override
    public final boolean q5() {
        // Every getter calls m.e.b() before touching the row, so the Realm's own checks run before
        // each read.
        m.e.b();
        return m.c.getBoolean(l.e);
    }

    @Override
    public final void x5(boolean value) {
        if (m.b) {
            if (!m.f) {
                return;
            }
            final io.realm.internal.o_2 row = m.c;
            row.getTable().B(l.e, row.getObjectKey(), value);
            return;
        }

        m.e.b();
        m.c.setBoolean(l.e, value);
    }

    @Override
    public final String s() {
        m.e.b();
        return m.c.getString(l.f);
    }

    @Override
    public final void j(String value) {
        // The primary key is only accepted as a default value
        if (!m.b) {
            throw androidx.compose.foundation.layout.a_2.c(m.e,
                    "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String Z() {
        m.e.b();
        return m.c.getString(l.g);
    }

    @Override
    public final void S(String value) {
        if (m.b) {
            if (!m.f) {
                return;
            }
            final io.realm.internal.o_2 row = m.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(l.g, row.getObjectKey(), value);
            return;
        }

        m.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        m.c.setString(l.g, value);
    }

    @Override
    public final String U3() {
        m.e.b();
        return m.c.getString(l.h);
    }

    @Override
    public final void h3(String value) {
        if (m.b) {
            if (!m.f) {
                return;
            }
            final io.realm.internal.o_2 row = m.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().G(l.h, row.getObjectKey(), value);
            return;
        }

        m.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        m.c.setString(l.h, value);
    }

    @Override
    public final String n5() {
        m.e.b();
        return m.c.getString(l.i);
    }

    @Override
    public final void u5(String value) {
        if (m.b) {
            if (!m.f) {
                return;
            }
            final io.realm.internal.o_2 row = m.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imagePath' to null.");
            }
            row.getTable().G(l.i, row.getObjectKey(), value);
            return;
        }

        m.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imagePath' to null.");
        }
        m.c.setString(l.i, value);
    }

    @Override
    public final String n() {
        m.e.b();
        return m.c.getString(l.j);
    }

    @Override
    public final void k(String value) {
        if (m.b) {
            if (!m.f) {
                return;
            }
            final io.realm.internal.o_2 row = m.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().G(l.j, row.getObjectKey(), value);
            return;
        }

        m.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        m.c.setString(l.j, value);
    }

    @Override
    public final String r5() {
        m.e.b();
        return m.c.getString(l.k);
    }

    @Override
    public final void y5(String value) {
        if (m.b) {
            if (!m.f) {
                return;
            }
            final io.realm.internal.o_2 row = m.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'siteName' to null.");
            }
            row.getTable().G(l.k, row.getObjectKey(), value);
            return;
        }

        m.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'siteName' to null.");
        }
        m.c.setString(l.k, value);
    }

    @Override
    public final String o5() {
        m.e.b();
        return m.c.getString(l.l);
    }

    @Override
    public final void v5(String value) {
        if (m.b) {
            if (!m.f) {
                return;
            }
            final io.realm.internal.o_2 row = m.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageSize' to null.");
            }
            row.getTable().G(l.l, row.getObjectKey(), value);
            return;
        }

        m.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageSize' to null.");
        }
        m.c.setString(l.l, value);
    }

    @Override
    public final y0_2<TextEntity> l5() {
        m.e.b();
        // use the cached value if available
        if (n != null) {
            return n;
        } else {
            OsList osList = m.c.getModelList(l.m);
            n = new y0_2<>(m.e, osList, TextEntity.class);
            return n;
        }
    }

    @Override
    public final void s5(y0_2<TextEntity> value) {
        if (m.b) {
            if (!m.f) {
                return;
            }

            if (m.g.contains("companyTags")) {
                return;
            }

            if (value != null && !value.n()) {
                final p0_2 realm = (p0_2) m.e;
                final y0_2<TextEntity> original = value;
                // A fresh list is filled, so the caller's list object is not modified by the loop.
                // Non-null items that are not m_2 pass through realm.s; nulls and proxies are
                // added unchanged.
                value = new y0_2<>();
                for (TextEntity item : original) {
                    if (item != null && !(item instanceof io.realm.internal.m_2)) {
                        value.add(realm.s(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        m.e.b();
        OsList osList = m.c.getModelList(l.m);
        // Example: a stored list of 3 with a new value of 3 takes the in-place branch. A new value
        // of 2, or null, takes the other branch, which calls K() first and stops there for null.
        if (value != null && value.size() == osList.Z()) {
            // Same length: each element is replaced in place
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                TextEntity linkedObject = value.get(i);
                // Each element is cast to m_2 to reach its row, so an element that is not a proxy
                // throws ClassCastException.
                m.a(linkedObject);
                // The loop has no increment of its own; i advances only through the index the
                // helper returns.
                i = androidx.camera.core.impl.g_2.b(((io.realm.internal.m_2) linkedObject).X1().c, osList, i, i, 1);
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                TextEntity linkedObject = value.get(i);
                m.a(linkedObject);
                // As above, progress through the loop depends entirely on the index returned by
                // addAndAdvance.
                i = ListIndexAdvancer.addAndAdvance(((io.realm.internal.m_2) linkedObject).X1().c, osList, i, 1);
            }
        }
    }

    @Override
    public final int p5() {
        m.e.b();
        // The long column is narrowed to int, so a stored 4294967303 (2^32 + 7) reads back as 7.
        return (int) m.c.getLong(l.n);
    }

    @Override
    public final void w5(int value) {
        if (m.b) {
            if (!m.f) {
                return;
            }
            final io.realm.internal.o_2 row = m.c;
            row.getTable().E(l.n, row.getObjectKey(), value);
            return;
        }

        m.e.b();
        m.c.setLong(l.n, value);
    }

    @Override
    public final int m5() {
        m.e.b();
        return (int) m.c.getLong(l.o);
    }

    @Override
    public final void t5(int value) {
        if (m.b) {
            if (!m.f) {
                return;
            }
            final io.realm.internal.o_2 row = m.c;
            row.getTable().E(l.o, row.getObjectKey(), value);
            return;
        }

        m.e.b();
        m.c.setLong(l.o, value);
    }

    /**
     * Returns a managed RealmSharedLinkDetail for object. update decides whether an existing row
     * with the same postId is reused. cache maps source objects to managed copies and is filled as
     * copies are made, and flags goes to every OsObjectBuilder.
     */
    public static RealmSharedLinkDetail z5(p0_2 realm, q5_2.a_2 columnInfo, RealmSharedLinkDetail object, boolean update, HashMap cache, Set flags) {
        // An object that is already a proxy is returned unchanged if its Realm is on this thread
        // (same e) and has the same path (i.c). A proxy from a Realm whose e differs throws
        // instead.
        if (object instanceof io.realm.internal.m_2 && !d1_2.j5(object)) {
            final io.realm.internal.m_2 objectProxy = (io.realm.internal.m_2) object;
            if (objectProxy.X1().e != null) {
                final io.realm.a_2 otherRealm = objectProxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal contextHolder = io.realm.a_2.u;
        final io.realm.a_2.b objectContext = (io.realm.a_2.b) contextHolder.get();
        // A source object that was already copied returns its existing copy, so repeated
        // references resolve to one managed object.
        io.realm.internal.m_2 cachedRealmObject = (io.realm.internal.m_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmSharedLinkDetail) cachedRealmObject;
        }

        q5_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v.e(RealmSharedLinkDetail.class);
            // table.g returns -1 when no row has this postId; in that case canUpdate is switched
            // off and the insert branch runs.
            long rowIndex = table.g(columnInfo.f, object.s());
            if (rowIndex != -1L) {
                try {
                    // The context is filled before the proxy is constructed, and a() sits in
                    // finally so it runs even if construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new q5_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            Table table = realm.v.e(RealmSharedLinkDetail.class);
            // Every field, the list included, goes into the builder before q() is called.
            // realmObject, the proxy bound to the found row, is what the method returns.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.a(columnInfo.e, object.q5());
            builder.j(columnInfo.f, object.s());
            builder.j(columnInfo.g, object.Z());
            builder.j(columnInfo.h, object.U3());
            builder.j(columnInfo.i, object.n5());
            builder.j(columnInfo.j, object.n());
            builder.j(columnInfo.k, object.r5());
            builder.j(columnInfo.l, object.o5());

            {
                y0_2<TextEntity> tagsList = object.l5();
                if (tagsList != null) {
                    y0_2<TextEntity> tagsManagedCopy = new y0_2<>();
                    for (int i = 0; i < tagsList.size(); i++) {
                        TextEntity tagsItem = tagsList.get(i);
                        TextEntity cachetagsItem = (TextEntity) cache.get(tagsItem);
                        if (cachetagsItem != null) {
                            tagsManagedCopy.add(cachetagsItem);
                        } else {
                            // Items missing from the cache are copied with update fixed to true,
                            // whereas the insert branch passes update through.
                            tagsManagedCopy.add(a2_2.p5(realm, (a2_2.a_2) realm.v.b(TextEntity.class), tagsItem, true, cache, flags));
                        }
                    }
                    builder.i(columnInfo.m, tagsManagedCopy);
                } else {
                    // With a null source list, o_2.a receives the builder and the list column
                    // instead of a list.
                    o_2.a(builder, columnInfo.m);
                }
            }

            builder.c(columnInfo.n, object.p5());
            builder.c(columnInfo.o, object.m5());

            builder.q();

            return realmObject;
        } else {
            io.realm.internal.m_2 existingRealmObject = (io.realm.internal.m_2) cache.get(object);
            if (existingRealmObject != null) {
                return (RealmSharedLinkDetail) existingRealmObject;
            }

            Table table = realm.v.e(RealmSharedLinkDetail.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.a(columnInfo.e, object.q5());
            builder.j(columnInfo.f, object.s());
            builder.j(columnInfo.g, object.Z());
            builder.j(columnInfo.h, object.U3());
            builder.j(columnInfo.i, object.n5());
            builder.j(columnInfo.j, object.n());
            builder.j(columnInfo.k, object.r5());
            builder.j(columnInfo.l, object.o5());
            builder.c(columnInfo.n, object.p5());
            builder.c(columnInfo.o, object.m5());

            // o() creates the row, and the proxy is then bound to it through the thread-local
            // context in the same b-then-a order.
            UncheckedRow row = builder.o();
            final io.realm.a_2.b context = (io.realm.a_2.b) contextHolder.get();
            h1_2 schema = realm.v;
            context.b(realm, row, schema.b(RealmSharedLinkDetail.class), false, Collections.emptyList());
            q5_2 realmObjectCopy = new q5_2();
            context.a();
            // The copy is cached before its list is filled, so any lookup of object in cache
            // during the list copy finds this copy.
            cache.put(object, realmObjectCopy);

            y0_2<TextEntity> tagsList = object.l5();
            if (tagsList != null) {
                // l5 on the new copy returns its managed list, which is cleared and then refilled
                // in source order.
                y0_2<TextEntity> managedtagsList = realmObjectCopy.l5();
                managedtagsList.clear();
                for (int i = 0; i < tagsList.size(); i++) {
                    TextEntity tagsItem = tagsList.get(i);
                    TextEntity cachetagsItem = (TextEntity) cache.get(tagsItem);
                    if (cachetagsItem != null) {
                        managedtagsList.add(cachetagsItem);
                    } else {
                        managedtagsList.add(a2_2.p5(realm, (a2_2.a_2) schema.b(TextEntity.class), tagsItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    @Override
    public final String toString() {
        // A proxy that fails d1_2.k5 prints a fixed text without reading any column.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSharedLinkDetail = proxy[");
        stringBuilder.append("{isHiringPost:");
        stringBuilder.append(q5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(s());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(Z());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(U3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imagePath:");
        stringBuilder.append(n5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(n());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteName:");
        stringBuilder.append(r5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageSize:");
        stringBuilder.append(o5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyTags:");
        // Only the list size is printed; for example, three tags print as
        // RealmList<CompanyTag>[3].
        stringBuilder.append("RealmList<CompanyTag>[").append(l5().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageWidth:");
        stringBuilder.append(p5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageHeight:");
        stringBuilder.append(m5());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = m.e.i.c;
        String tableName = m.c.getTable().p();
        long rowIndex = m.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        q5_2 aRealmSharedLinkDetail = (q5_2) o;

        io.realm.a_2 realm = m.e;
        io.realm.a_2 otherRealm = aRealmSharedLinkDetail.m.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // The same row read at two different Realm versions compares unequal.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = m.c.getTable().p();
        String otherTableName = aRealmSharedLinkDetail.m.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (m.c.getObjectKey() != aRealmSharedLinkDetail.m.c.getObjectKey()) return false;

        return true;
    }
}
