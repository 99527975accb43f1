/*
 * Defines a Realm proxy for PostLabel that stores the object in a two-column table registered
 * under the schema name RealmCareerSummaryDetail, with postId as the column n5 searches by and
 * content holding the label. The schema info is built once when the class loads. n5 copies an
 * object into a Realm by finding or inserting a row, and o5 builds a detached PostLabel copy. Each
 * proxy is bound in K3 from a thread-local context that n5 fills before constructing the proxy and
 * clears afterwards. Getters and setters then reach the bound row through the column keys held in
 * a_2.
 */
package io.realm;

import app.model.PostLabel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Identity in equals and hashCode comes from the realm path, table name and row key, not from
 * field values.
 */
public final class d4_2 extends PostLabel implements RealmObjectProxy {
    /**
     * Holds both string properties in declaration order, postId first.
     */
    public static final OsObjectSchemaInfo e;
    /**
     * Column keys for this table, taken from the thread context in K3; null until K3 runs.
     */
    public d4_2.a_2 c;
    /**
     * Binding to realm and row; K3 leaves it alone once set, so it is assigned at most once per
     * proxy.
     */
    public ProxyState<PostLabel> d;

    static {
        long[] emptyLinks = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        long[] properties = new long[2];
        // postId and content are both STRING and differ only in the fourth argument, which is true
        // for postId alone; n5 looks rows up by this column's value.
        properties[0] = Property.nativeCreatePersistedProperty("postId", "", Property.a(type, true), true, false);
        properties[1] = Property.nativeCreatePersistedProperty("content", "", Property.a(type, true), false, false);
        
        // The table is registered under this schema name, not the Java class name, and toString
        // prints the same name.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmCareerSummaryDetail");
        OsObjectSchemaInfo.a(info.d, properties, emptyLinks);
        e = info;
    }

    public d4_2() {
        this.d.b();
    }

    // Copies the object into the Realm, or updates the row with the same primary key when update is set.
    public static PostLabel n5(Realm realm, d4_2.a_2 columnInfo, PostLabel object, boolean update, HashMap map, Set set) {
        // For a source that is already a proxy and for which j5 returns false: a realm with a
        // different e raises the thread error, and a realm with the same path returns the object
        // unchanged, so copying into its own realm adds no row.
        if ((object instanceof RealmObjectProxy) && !RealmObject.j5(object)) {
            RealmObjectProxy rop = (RealmObjectProxy) object;
            if (rop.X1().e != null) {
                BaseRealm br = rop.X1().e;
                if (br.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (br.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal threadContext = BaseRealm.u;
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) threadContext.get();
        // map holds source-to-result pairs for one copy run, so the same source passed twice
        // yields one row and one proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (PostLabel) cachedRealmObject;
        }
        PostLabel careersummarydetail = null;
        if (update) {
            Table table = realm.v.e(PostLabel.class);
            // Searches column e for the source's postId; -1 means no match, and the method then
            // takes the insert branch as if update had been false.
            long pkIndex = table.g(columnInfo.e, object.getPostId());
            if (pkIndex != -1L) {
                try {
                    // The context holds the found row while the proxy is constructed, and a() runs
                    // in finally even if construction throws.
                    realmContext.b(
                            realm,
                            table.r(pkIndex),
                            columnInfo,
                            false,
                            Collections.emptyList()
                    );
                    careersummarydetail = new d4_2();
                    map.put(object, careersummarydetail);
                } finally {
                    realmContext.a();
                }
            } else {
                // For example, with update true and postId "a" absent, g returns -1, update
                // becomes false, and a new row is written with both values.
                update = false;
            }
        }
        // In the update branch the proxy for the existing row was already made above; the builder
        // carries both source values through q(), and that earlier proxy is what is returned.
        if (update) {
            Table table = realm.v.e(PostLabel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            builder.j(columnInfo.e, object.getPostId());
            builder.j(columnInfo.f, object.getLabel());
            builder.q();
        } else {
            RealmObjectProxy cached = (RealmObjectProxy) map.get(object);
            if (cached != null) {
                return (PostLabel) cached;
            }
            Table table = realm.v.e(PostLabel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            builder.j(columnInfo.e, object.getPostId());
            builder.j(columnInfo.f, object.getLabel());
            // o() yields the new row, which is bound to a fresh proxy using the column info from
            // realm.v.b rather than the columnInfo argument, then recorded in map.
            UncheckedRow row = builder.o();
            BaseRealm.RealmObjectContext rc = (BaseRealm.RealmObjectContext) threadContext.get();
            rc.b(realm, row, realm.v.b(PostLabel.class), false, Collections.emptyList());
            d4_2 obj = new d4_2();
            rc.a();
            map.put(object, obj);
            careersummarydetail = obj;
        }
        return careersummarydetail;
    }

    // Builds an unmanaged copy, reusing a copy already held in the map.
    public static PostLabel o5(PostLabel source, HashMap map) {
        // Null in gives null out, before the map is touched.
        if (source == null) return null;
        // Entries are CacheData holding an int in a and the copy in b; this method always stores 0
        // in a.
        io.realm.internal.RealmObjectProxy.CacheData cached = (io.realm.internal.RealmObjectProxy.CacheData) map.get(source);
        PostLabel obj;
        if (cached == null) {
            obj = new PostLabel();
            map.put(source, new io.realm.internal.RealmObjectProxy.CacheData(0, obj));
        } else {
            int min = cached.a;
            obj = (PostLabel) cached.b;
            // Example: a first call stores (0, copy) and fills it; a second call with the same
            // source finds a equal to 0 and returns that copy without rereading; an entry whose a
            // is 2 is reset to 0 and its fields are copied again into the same object.
            if (min <= 0) {
                return obj;
            }
            cached.a = 0;
        }
        // source must be a RealmObjectProxy here, since this cast throws ClassCastException for a
        // plain PostLabel.
        Realm realm = (Realm) ((RealmObjectProxy) source).X1().e;
        obj.setPostId(source.getPostId());
        obj.setLabel(source.getLabel());
        return (PostLabel) obj;
    }

    @Override
    public final void K3() {
        // A non-null d means the proxy is already bound, so only the first call copies anything.
        if (this.d != null) {
            return;
        }
        // Realm, row, column info and two flags come from this thread's context, which n5 fills
        // with b(...) around proxy construction.
        ThreadLocal threadContext = BaseRealm.u;
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) threadContext.get();
        this.c = (d4_2.a_2) realmContext.c;
        ProxyState proxystate = new ProxyState(this);
        this.d = proxystate;
        proxystate.e = realmContext.a;
        proxystate.c = realmContext.b;
        proxystate.f = realmContext.d;
        proxystate.g = realmContext.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return this.d;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        Class class1 = object.getClass();
        if (d4_2.class != class1) {
            return false;
        }
        d4_2 other = (d4_2) object;
        // Both proxies must already be bound, since d.e and d.c are read without null checks.
        BaseRealm baserealm = this.d.e;
        BaseRealm baserealm1 = other.d.e;
        String path = baserealm.i.c;
        String path1 = baserealm1.i.c;
        // Equality needs the same realm path, j() result, version ID from p, table name and row
        // key; a null path or table name matches only another null.
        if (path != null ? !path.equals(path1) : path1 != null) {
            return false;
        }
        if (baserealm.j() != baserealm1.j()) {
            return false;
        }
        if (!baserealm.p.getVersionID().equals(baserealm1.p.getVersionID())) {
            return false;
        }
        String table = this.d.c.getTable().p();
        String table1 = other.d.c.getTable().p();
        if (table != null) {
            if (!table.equals(table1)) {
                return false;
            }
        } else if (table1 != null) {
            return false;
        }
        return this.d.c.getObjectKey() == other.d.c.getObjectKey();
    }

    @Override
    public final int hashCode() {
        ProxyState proxystate = this.d;
        String path = proxystate.e.i.c;
        String table = proxystate.c.getTable().p();
        long objectKey = this.d.c.getObjectKey();
        // 527 is 17 * 31. With a null path and table and row key 5: 527 * 31 = 16337, times 31 is
        // 506447, plus 5 gives 506452. A key of 2^32 + 1 folds to 1 ^ (2^32 + 1) = 2^32, which
        // casts to int 0.
        int hashCode = (path != null ? path.hashCode() : 0) + 527;
        int hashCode1 = hashCode * 31;
        int i = (table != null ? table.hashCode() : 0) + hashCode1;
        return (i * 31) + (int) (objectKey >>> 32 ^ objectKey);
    }

    // The primary key is ignored while the object is under construction and rejected afterwards.
    @Override
    public final void setPostId(String s) {
        ProxyState proxystate = this.d;
        // Neither branch stores the argument; the key column gets its value only from the builder
        // in n5.
        if (!proxystate.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxystate.e, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getLabel() {
        // Reads column f, the schema's content column; b() on the realm runs before every read.
        this.d.e.b();
        return this.d.c.getString(this.c.f);
    }

    @Override
    public final void setLabel(String s) {
        ProxyState proxystate = this.d;
        // With b set, the write happens only when f is also set and goes through the table by row
        // key; with b clear, the row is written directly after b() on the realm. Null is refused
        // before anything changes in both writing paths, and with b set and f clear the value,
        // even null, is dropped.
        if (proxystate.b) {
            if (proxystate.f) {
                Row row = this.d.c;
                if (s == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
                }
                Table table = row.getTable();
                long conf = this.c.f;
                long key = row.getObjectKey();
                table.G(conf, key, s);
            }
        } else {
            proxystate.e.b();
            if (s == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
            }
            this.d.c.setString(this.c.f, s);
        }
    }

    @Override
    public final String getPostId() {
        this.d.e.b();
        return this.d.c.getString(this.c.e);
    }

    @Override
    public final String toString() {
        // Labels use schema names, so getLabel's value appears under content; an object for which
        // k5 returns false prints only Invalid object.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmCareerSummaryDetail = proxy[");
        sb.append("{postId:");
        sb.append(getPostId());
        sb.append("}");
        sb.append(",");
        sb.append("{content:");
        sb.append(getLabel());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Holds the column key for postId in e and for content in f, as the getters read them.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo1) {
            a_2 from = (a_2) columnInfo;
            a_2 to = (a_2) columnInfo1;
            to.e = from.e;
            to.f = from.f;
        }
    }
}
