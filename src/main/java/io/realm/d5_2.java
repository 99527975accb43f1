/*
 * Defines a Realm proxy for PostSummary stored in a nine-column table registered as
 * RealmPastCardAddDetail, whose schema names differ from the Java accessor names. The static block
 * builds the schema once. x5 copies a PostSummary into a Realm by reusing the row with the same
 * postId or inserting a new one. Each proxy is bound to its realm and row in K3 from the
 * thread-local context that x5 fills around construction. Getters read the bound row through the
 * column keys in a_2, and setters write through it, refusing null strings.
 */
package io.realm;

import app.model.PostSummary;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Fields j, k and l here are the column info, proxy state and schema, while a_2 also has fields
 * named j, k and l, so this.j.j is column key j inside the column info.
 */
public final class d5_2 extends PostSummary implements RealmObjectProxy {
    /**
     * Built once in the static block from the nine property declarations.
     */
    public static final OsObjectSchemaInfo l;
    public d5_2.a_2 j;
    /**
     * Set only by K3 and returned by X1; equals, hashCode and every accessor read it without a
     * null check.
     */
    public ProxyState<PostSummary> k;

    static {
        // The 9 passed here matches the nine b(...) calls below. postId is the only property whose
        // third argument is true, and the three INTEGER properties back the long accessors.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmPastCardAddDetail", 9, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("postId", stringType, true, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("updateCardId", integerType, false, false, true);
        builder.b("careerDateFrom", integerType, false, false, true);
        builder.b("careerDateTo", integerType, false, false, true);
        builder.b("updaterName", stringType, false, false, true);
        builder.b("updaterCompanyName", stringType, false, false, true);
        builder.b("updaterDepartment", stringType, false, false, true);
        builder.b("updaterTitle", stringType, false, false, true);
        builder.b("subMessage", stringType, false, false, true);
        l = builder.c();
    }

    public d5_2() {
        this.k.b();
    }

    // Copies the object into the Realm, or updates the row with the same primary key when update is set.
    public static PostSummary x5(Realm realm, d5_2.a_2 columnInfo, PostSummary object, boolean update, HashMap map, Set set) {
        // A proxy whose realm has a different e is refused with the thread error, and one already
        // in a realm with the same path is returned as is, so no row is duplicated.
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
        // A source already copied in this run returns its earlier result, so repeated references
        // share one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (PostSummary) cachedRealmObject;
        }
        PostSummary pastcardadddetail = null;
        if (update) {
            Table table = realm.v.e(PostSummary.class);
            // Only postId in column e is used to find a match. For example, with update true and
            // postId "x" absent, g returns -1, update becomes false and the insert branch writes
            // all nine values.
            long pkIndex = table.g(columnInfo.e, object.getPostId());
            if (pkIndex != -1L) {
                try {
                    // The proxy for the found row is constructed while the context holds that row,
                    // and a() runs in finally whether or not construction succeeds.
                    realmContext.b(
                            realm,
                            table.r(pkIndex),
                            columnInfo,
                            false,
                            Collections.emptyList()
                    );
                    pastcardadddetail = new d5_2();
                    map.put(object, pastcardadddetail);
                } finally {
                    realmContext.a();
                }
            } else {
                update = false;
            }
        }
        if (update) {
            Table table = realm.v.e(PostSummary.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            // Each accessor feeds its schema column: createdAt to updateCardId (f), publishedAt to
            // careerDateFrom (g), modifiedAt to careerDateTo (h), title to updaterName (i), body
            // to updaterCompanyName (j), imageUrl to updaterDepartment (k), linkUrl to
            // updaterTitle (l), subtitle to subMessage (m).
            builder.j(columnInfo.e, object.getPostId());
            builder.d(columnInfo.f, object.getCreatedAt());
            builder.d(columnInfo.g, object.getPublishedAt());
            builder.d(columnInfo.h, object.getModifiedAt());
            builder.j(columnInfo.i, object.getTitle());
            builder.j(columnInfo.j, object.getBody());
            builder.j(columnInfo.k, object.getImageUrl());
            builder.j(columnInfo.l, object.getLinkUrl());
            builder.j(columnInfo.m, object.getSubtitle());
            // q() ends the update builder; the proxy returned is the one made for the found row
            // above.
            builder.q();
        } else {
            RealmObjectProxy cached = (RealmObjectProxy) map.get(object);
            if (cached != null) {
                return (PostSummary) cached;
            }
            Table table = realm.v.e(PostSummary.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            builder.j(columnInfo.e, object.getPostId());
            // Long values go through d(...) and strings through j(...), in the same column order
            // as the update branch.
            builder.d(columnInfo.f, object.getCreatedAt());
            builder.d(columnInfo.g, object.getPublishedAt());
            builder.d(columnInfo.h, object.getModifiedAt());
            builder.j(columnInfo.i, object.getTitle());
            builder.j(columnInfo.j, object.getBody());
            builder.j(columnInfo.k, object.getImageUrl());
            builder.j(columnInfo.l, object.getLinkUrl());
            builder.j(columnInfo.m, object.getSubtitle());
            // o() yields the new row, which is bound to a new proxy with the column info from
            // realm.v.b, and the pair is recorded in map before returning.
            UncheckedRow row = builder.o();
            BaseRealm.RealmObjectContext rc = (BaseRealm.RealmObjectContext) threadContext.get();
            rc.b(realm, row, realm.v.b(PostSummary.class), false, Collections.emptyList());
            d5_2 obj = new d5_2();
            rc.a();
            map.put(object, obj);
            pastcardadddetail = obj;
        }
        return pastcardadddetail;
    }

    @Override
    public final void K3() {
        // Once k is set the proxy keeps its binding; only the first call copies realm, row, column
        // info and flags from the thread context.
        if (this.k != null) {
            return;
        }
        ThreadLocal threadContext = BaseRealm.u;
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) threadContext.get();
        // The context's column info must be this class's a_2, or the cast throws.
        this.j = (d5_2.a_2) realmContext.c;
        ProxyState proxystate = new ProxyState(this);
        this.k = proxystate;
        proxystate.e = realmContext.a;
        proxystate.c = realmContext.b;
        proxystate.f = realmContext.d;
        proxystate.g = realmContext.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return this.k;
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
        if (d5_2.class != class1) {
            return false;
        }
        d5_2 other = (d5_2) object;
        // Equality needs the same realm path, j() value, version ID from p, table name and row
        // key; field values are never compared, so two proxies on the same row are equal.
        BaseRealm baserealm = this.k.e;
        BaseRealm baserealm1 = other.k.e;
        String path = baserealm.i.c;
        String path1 = baserealm1.i.c;
        if (path != null ? !path.equals(path1) : path1 != null) {
            return false;
        }
        if (baserealm.j() != baserealm1.j()) {
            return false;
        }
        if (!baserealm.p.getVersionID().equals(baserealm1.p.getVersionID())) {
            return false;
        }
        String table = this.k.c.getTable().p();
        String table1 = other.k.c.getTable().p();
        if (table != null) {
            if (!table.equals(table1)) {
                return false;
            }
        } else if (table1 != null) {
            return false;
        }
        return this.k.c.getObjectKey() == other.k.c.getObjectKey();
    }

    @Override
    public final int hashCode() {
        ProxyState proxystate = this.k;
        String path = proxystate.e.i.c;
        String table = proxystate.c.getTable().p();
        long objectKey = this.k.c.getObjectKey();
        // Example with path and table both null and row key 7: 527 * 31 = 16337, times 31 is
        // 506447, plus 7 gives 506454. A key of -1 shifted and XORed with itself keeps only the
        // high bits, so the int cast gives 0.
        int hashCode = (path != null ? path.hashCode() : 0) + 527;
        int hashCode1 = hashCode * 31;
        int i = (table != null ? table.hashCode() : 0) + hashCode1;
        return (i * 31) + (int) (objectKey >>> 32 ^ objectKey);
    }

    // The primary key is ignored while the object is under construction and rejected afterwards.
    @Override
    public final void setPostId(String s) {
        ProxyState proxystate = this.k;
        // No branch stores the argument; postId is written only when x5 builds the row.
        if (!proxystate.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxystate.e, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final long getCreatedAt() {
        // Column f carries the schema name updateCardId; every getter calls b() on the realm
        // before reading.
        this.k.e.b();
        return this.k.c.getLong(this.j.f);
    }

    @Override
    public final void setCreatedAt(long value) {
        ProxyState proxystate = this.k;
        // Long setters take the same branches as the string setters but need no null check. With b
        // and f set the table writes by row key, with b set and f clear nothing is written, and
        // with b clear the row is written after b() on the realm.
        if (proxystate.b) {
            if (proxystate.f) {
                Row row = proxystate.c;
                row.getTable().E(this.j.f, row.getObjectKey(), value);
            }
        } else {
            proxystate.e.b();
            this.k.c.setLong(this.j.f, value);
        }
    }

    @Override
    public final String getSubtitle() {
        this.k.e.b();
        // Reads m, the last declared property, subMessage.
        return this.k.c.getString(this.j.m);
    }

    @Override
    public final void setSubtitle(String s) {
        ProxyState proxystate = this.k;
        // Null is refused before any write in both writing branches; with b set and f clear even
        // null is dropped without an error.
        if (proxystate.b) {
            if (proxystate.f) {
                Row row = proxystate.c;
                if (s == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
                }
                row.getTable().G(this.j.m, row.getObjectKey(), s);
            }
        } else {
            proxystate.e.b();
            if (s == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            this.k.c.setString(this.j.m, s);
        }
    }

    @Override
    public final long getPublishedAt() {
        this.k.e.b();
        // Column g, labelled careerDateFrom.
        return this.k.c.getLong(this.j.g);
    }

    @Override
    public final void setPublishedAt(long value) {
        ProxyState proxystate = this.k;
        // Same branches as setCreatedAt, writing column g.
        if (proxystate.b) {
            if (proxystate.f) {
                Row row = proxystate.c;
                row.getTable().E(this.j.g, row.getObjectKey(), value);
            }
        } else {
            proxystate.e.b();
            this.k.c.setLong(this.j.g, value);
        }
    }

    @Override
    public final String getPostId() {
        this.k.e.b();
        // Column e, the postId column that x5 searches on.
        return this.k.c.getString(this.j.e);
    }

    @Override
    public final long getModifiedAt() {
        this.k.e.b();
        // Column h, labelled careerDateTo.
        return this.k.c.getLong(this.j.h);
    }

    @Override
    public final void setModifiedAt(long value) {
        ProxyState proxystate = this.k;
        if (proxystate.b) {
            // Same branches as setCreatedAt, writing column h.
            if (proxystate.f) {
                Row row = proxystate.c;
                row.getTable().E(this.j.h, row.getObjectKey(), value);
            }
        } else {
            proxystate.e.b();
            this.k.c.setLong(this.j.h, value);
        }
    }

    @Override
    public final String getBody() {
        this.k.e.b();
        // Column j of the column info, labelled updaterCompanyName, which is also the name in
        // setBody's messages.
        return this.k.c.getString(this.j.j);
    }

    @Override
    public final void setBody(String s) {
        ProxyState proxystate = this.k;
        // Same null rule and branches as setSubtitle, on column j.
        if (proxystate.b) {
            if (proxystate.f) {
                Row row = proxystate.c;
                if (s == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updaterCompanyName' to null.");
                }
                row.getTable().G(this.j.j, row.getObjectKey(), s);
            }
        } else {
            proxystate.e.b();
            if (s == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterCompanyName' to null.");
            }
            this.k.c.setString(this.j.j, s);
        }
    }

    @Override
    public final String toString() {
        // Prints all nine values in schema order under schema names; if k5 returns false, only
        // Invalid object is printed.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmPastCardAddDetail = proxy[");
        sb.append("{postId:");
        sb.append(getPostId());
        sb.append("}");
        sb.append(",");
        sb.append("{updateCardId:");
        sb.append(getCreatedAt());
        sb.append("}");
        sb.append(",");
        sb.append("{careerDateFrom:");
        sb.append(getPublishedAt());
        sb.append("}");
        sb.append(",");
        sb.append("{careerDateTo:");
        sb.append(getModifiedAt());
        sb.append("}");
        sb.append(",");
        sb.append("{updaterName:");
        sb.append(getTitle());
        sb.append("}");
        sb.append(",");
        sb.append("{updaterCompanyName:");
        sb.append(getBody());
        sb.append("}");
        sb.append(",");
        sb.append("{updaterDepartment:");
        sb.append(getImageUrl());
        sb.append("}");
        sb.append(",");
        sb.append("{updaterTitle:");
        sb.append(getLinkUrl());
        sb.append("}");
        sb.append(",");
        sb.append("{subMessage:");
        sb.append(getSubtitle());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final String getImageUrl() {
        this.k.e.b();
        // Column k, labelled updaterDepartment.
        return this.k.c.getString(this.j.k);
    }

    @Override
    public final void setImageUrl(String s) {
        ProxyState proxystate = this.k;
        // Same null rule and branches as setSubtitle, on column k.
        if (proxystate.b) {
            if (proxystate.f) {
                Row row = proxystate.c;
                if (s == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
                }
                row.getTable().G(this.j.k, row.getObjectKey(), s);
            }
        } else {
            proxystate.e.b();
            if (s == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
            }
            this.k.c.setString(this.j.k, s);
        }
    }

    @Override
    public final String getTitle() {
        this.k.e.b();
        // Column i, labelled updaterName.
        return this.k.c.getString(this.j.i);
    }

    @Override
    public final void setTitle(String s) {
        ProxyState proxystate = this.k;
        // Same null rule and branches as setSubtitle, on column i.
        if (proxystate.b) {
            if (proxystate.f) {
                Row row = proxystate.c;
                if (s == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
                }
                row.getTable().G(this.j.i, row.getObjectKey(), s);
            }
        } else {
            proxystate.e.b();
            if (s == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
            }
            this.k.c.setString(this.j.i, s);
        }
    }

    @Override
    public final String getLinkUrl() {
        this.k.e.b();
        // Column l, labelled updaterTitle.
        return this.k.c.getString(this.j.l);
    }

    @Override
    public final void setLinkUrl(String s) {
        ProxyState proxystate = this.k;
        // Same null rule and branches as setSubtitle, on column l.
        if (proxystate.b) {
            if (proxystate.f) {
                Row row = proxystate.c;
                if (s == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
                }
                row.getTable().G(this.j.l, row.getObjectKey(), s);
            }
        } else {
            proxystate.e.b();
            if (s == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
            }
            this.k.c.setString(this.j.l, s);
        }
    }

    /**
     * Column keys in schema declaration order, e through m; the setter messages and toString tie
     * each key to its schema name.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo1) {
            a_2 from = (a_2) columnInfo;
            a_2 to = (a_2) columnInfo1;
            to.e = from.e;
            to.f = from.f;
            to.g = from.g;
            to.h = from.h;
            to.i = from.i;
            to.j = from.j;
            to.k = from.k;
            to.l = from.l;
            to.m = from.m;
        }
    }
}
