/*
 * Realm proxy for TextEntity, backed by a table named "CompanyTag" with five required string
 * columns, of which companyId is the primary key. Getters and setters read and write the backing
 * row through the ProxyState in g, using column keys from the column info in f. K3 fills both
 * lazily from the thread's object context. Static helpers build the schema (static block), resolve
 * column keys (q5), copy an entity into a Realm (p5) and copy a managed one back out (r5).
 * Accessors map to columns as follows: title to companyId, subtitle to name, body to tagName,
 * footer to address, and caption to logoUrl.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import net.dorviria.datasource.realm.entity.TextEntity;

public final class a2_2 extends TextEntity implements RealmObjectProxy {
    /**
     * Schema for the CompanyTag class, built once in the static block.
     */
    public static final OsObjectSchemaInfo h;
    /**
     * Column keys for this proxy's table, taken from the object context in K3.
     */
    public a2_2.a_2 f;
    /**
     * Per-object state: e is the owning Realm and c the backing row. In the setters, b selects the
     * path used while the object is first built, and f decides whether that path writes at all.
     */
    public ProxyState<TextEntity> g;

    /**
     * Holds the column keys e through i for companyId, name, tagName, address and logoUrl, in that
     * order, as q5 assigns them.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a2_2.a_2 companyTagColumnInfo = (a2_2.a_2) columnInfo;
            a2_2.a_2 companyTagColumnInfo2 = (a2_2.a_2) columnInfo2;
            companyTagColumnInfo2.e = companyTagColumnInfo.e;
            companyTagColumnInfo2.f = companyTagColumnInfo.f;
            companyTagColumnInfo2.g = companyTagColumnInfo.g;
            companyTagColumnInfo2.h = companyTagColumnInfo.h;
            companyTagColumnInfo2.i = companyTagColumnInfo.i;
        }

        /**
         * Passes the column count and flag to ColumnInfo; q5 calls it with 5 and true.
         */
        public a_2(int i2, boolean z3) {
            super(i2, z3);
        }
    }

    @Override
    public final String getCaption() {
        ProxyState<TextEntity> proxyState2 = this.g;
        proxyState2.e.b();
        return proxyState2.c.getString(this.f.i);
    }

    @Override
    public final String getFooter() {
        ProxyState<TextEntity> proxyState2 = this.g;
        proxyState2.e.b();
        return proxyState2.c.getString(this.f.h);
    }

    @Override
    public final void K3() {
        if (this.g == null) {
            BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
            this.f = (a2_2.a_2) realmContext.c;
            ProxyState<TextEntity> proxyState2 = new ProxyState<>(this);
            this.g = proxyState2;
            proxyState2.e = realmContext.a;
            proxyState2.c = realmContext.b;
            proxyState2.f = realmContext.d;
            proxyState2.g = realmContext.e;
        }
    }

    @Override
    public final void setTitle(String str) {
        ProxyState<TextEntity> proxyState2 = this.g;
        if (!proxyState2.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState2.e, "Primary key field 'companyId' cannot be changed after object was created.");
        }
    }

    /**
     * Resolves one column key per field from the given schema's CompanyTag entry, using the same
     * name on both sides.
     */
    public static a2_2.a_2 q5(OsSchemaInfo osSchemaInfo) {
        a2_2.a_2 companyTagColumnInfo = new a2_2.a_2(5, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("CompanyTag");
        companyTagColumnInfo.e = companyTagColumnInfo.b("companyId", "companyId", objectSchemaInfo);
        companyTagColumnInfo.f = companyTagColumnInfo.b("name", "name", objectSchemaInfo);
        companyTagColumnInfo.g = companyTagColumnInfo.b("tagName", "tagName", objectSchemaInfo);
        companyTagColumnInfo.h = companyTagColumnInfo.b("address", "address", objectSchemaInfo);
        companyTagColumnInfo.i = companyTagColumnInfo.b("logoUrl", "logoUrl", objectSchemaInfo);
        return companyTagColumnInfo;
    }

    static {
        // Declares five properties and no computed ones. Each is a required STRING, and only
        // companyId is flagged as the primary key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CompanyTag", 5, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.b("companyId", realmFieldType, true, false, true);
        builder.b("name", realmFieldType, false, false, true);
        builder.b("tagName", realmFieldType, false, false, true);
        builder.b("address", realmFieldType, false, false, true);
        builder.b("logoUrl", realmFieldType, false, false, true);
        h = builder.c();
    }

    public a2_2() {
        this.g.b();
    }

    @Override
    public final String getBody() {
        ProxyState<TextEntity> proxyState2 = this.g;
        proxyState2.e.b();
        return proxyState2.c.getString(this.f.g);
    }

    @Override
    public final String getSubtitle() {
        ProxyState<TextEntity> proxyState2 = this.g;
        proxyState2.e.b();
        return proxyState2.c.getString(this.f.f);
    }

    @Override
    public final String toString() {
        // Returns "Invalid object" when d1_2.k5 returns false. Otherwise it lists each column
        // under its schema name with its current value.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb2 = new StringBuilder("CompanyTag = proxy[");
        sb2.append("{companyId:");
        sb2.append(getTitle());
        sb2.append("}");
        sb2.append(",");
        sb2.append("{name:");
        sb2.append(getSubtitle());
        sb2.append("}");
        sb2.append(",");
        sb2.append("{tagName:");
        sb2.append(getBody());
        sb2.append("}");
        sb2.append(",");
        sb2.append("{address:");
        sb2.append(getFooter());
        sb2.append("}");
        sb2.append(",");
        sb2.append("{logoUrl:");
        sb2.append(getCaption());
        sb2.append("}");
        sb2.append("]");
        return sb2.toString();
    }

    /**
     * Copies an entity into realm, or returns what already stands for it there. A managed object
     * on the same thread and Realm path comes back unchanged, and one from another thread throws.
     * hashMap maps each source to its copy, so a source reached twice in one call is copied once.
     * When z3 is set, the primary key is looked up first: a hit updates that row and returns a
     * proxy for it, and a miss falls through to an insert.
     */
    public static TextEntity p5(Realm realm, a2_2.a_2 companyTagColumnInfo, TextEntity textEntity, boolean z3, HashMap hashMap, Set set) {
        if (textEntity instanceof RealmObjectProxy && !d1_2.j5(textEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) textEntity;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm baseRealm = realmObjectProxy.X1().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.i.c.equals(realm.i.c)) {
                    return textEntity;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        boolean z11 = z3;
        RealmObjectProxy cachedProxy = (RealmObjectProxy) hashMap.get(textEntity);
        if (cachedProxy != null) {
            return (TextEntity) cachedProxy;
        }
        TextEntity textEntity2 = null;
        if (z3) {
            Table e2 = realm.v.e(TextEntity.class);
            // Finds the row whose companyId equals the source's title; -1 means no such row
            // exists.
            long g3 = e2.g(companyTagColumnInfo.e, textEntity.getTitle());
            if (g3 == -1) {
                z11 = false;
            } else {
                try {
                    // The context is filled so the new proxy's K3 can bind to the found row. It is
                    // cleared in finally even if construction throws.
                    realmContext.b(realm, e2.r(g3), companyTagColumnInfo, false, Collections.emptyList());
                    textEntity2 = new a2_2();
                    hashMap.put(textEntity, textEntity2);
                } finally {
                    realmContext.a();
                }
            }
        }
        // Update path: all five columns, the key included, are written to the existing row, and
        // the proxy built above is returned.
        if (z11) {
            Table e3 = realm.v.e(TextEntity.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(e3, set);
            osObjectBuilder.j(companyTagColumnInfo.e, textEntity.getTitle());
            osObjectBuilder.j(companyTagColumnInfo.f, textEntity.getSubtitle());
            osObjectBuilder.j(companyTagColumnInfo.g, textEntity.getBody());
            osObjectBuilder.j(companyTagColumnInfo.h, textEntity.getFooter());
            osObjectBuilder.j(companyTagColumnInfo.i, textEntity.getCaption());
            osObjectBuilder.q();
            return textEntity2;
        }
        // Insert path: checks the cache again, then creates the row and binds a fresh proxy to it
        // through the context.
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(textEntity);
        if (realmObjectProxy3 != null) {
            return (TextEntity) realmObjectProxy3;
        }
        Table e5 = realm.v.e(TextEntity.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(e5, set);
        osObjectBuilder2.j(companyTagColumnInfo.e, textEntity.getTitle());
        osObjectBuilder2.j(companyTagColumnInfo.f, textEntity.getSubtitle());
        osObjectBuilder2.j(companyTagColumnInfo.g, textEntity.getBody());
        osObjectBuilder2.j(companyTagColumnInfo.h, textEntity.getFooter());
        osObjectBuilder2.j(companyTagColumnInfo.i, textEntity.getCaption());
        UncheckedRow o = osObjectBuilder2.o();
        BaseRealm.RealmObjectContext realmContext2 = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        realmContext2.b(realm, o, realm.v.b(TextEntity.class), false, Collections.emptyList());
        a2_2 companyTagRealmProxy = new a2_2();
        realmContext2.a();
        // Recording the copy lets later references to the same source within this call reuse it.
        hashMap.put(textEntity, companyTagRealmProxy);
        return companyTagRealmProxy;
    }

    /**
     * Copies a managed entity into a new unmanaged TextEntity at depth i2, and returns null for
     * null input. hashMap stores each copy with the depth it was made at. An entry whose depth is
     * at most i2 is reused as is, and a deeper one is refreshed and given depth i2. For example, a
     * cached depth of 2 with a request at depth 1 rewrites the copy and stores 1.
     */
    public static TextEntity r5(TextEntity textEntity, int i2, HashMap hashMap) {
        TextEntity textEntity2;
        if (i2 > Integer.MAX_VALUE || textEntity == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(textEntity);
        if (cacheData == null) {
            textEntity2 = new TextEntity();
            hashMap.put(textEntity, new RealmObjectProxy.CacheData<>(i2, textEntity2));
        } else {
            int i4 = cacheData.a;
            d1_2 cachedObject = cacheData.b;
            if (i2 >= i4) {
                return (TextEntity) cachedObject;
            }
            textEntity2 = (TextEntity) cachedObject;
            cacheData.a = i2;
        }
        // The source must be a proxy, since this cast throws for a plain TextEntity.
        Realm realm = (Realm) ((RealmObjectProxy) textEntity).X1().e;
        textEntity2.setTitle(textEntity.getTitle());
        textEntity2.setSubtitle(textEntity.getSubtitle());
        textEntity2.setBody(textEntity.getBody());
        textEntity2.setFooter(textEntity.getFooter());
        textEntity2.setCaption(textEntity.getCaption());
        return textEntity2;
    }

    @Override
    public final void setFooter(String str) {
        ProxyState<TextEntity> proxyState2 = this.g;
        if (proxyState2.b) {
            if (proxyState2.f) {
                Row row = proxyState2.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
                }
                row.getTable().G(this.f.h, row.getObjectKey(), str);
            }
        } else {
            proxyState2.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            this.g.c.setString(this.f.h, str);
        }
    }

    @Override
    public final void setSubtitle(String str) {
        ProxyState<TextEntity> proxyState2 = this.g;
        if (proxyState2.b) {
            if (proxyState2.f) {
                Row row = proxyState2.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
                }
                row.getTable().G(this.f.f, row.getObjectKey(), str);
            }
        } else {
            proxyState2.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            this.g.c.setString(this.f.f, str);
        }
    }

    @Override
    public final void setCaption(String str) {
        ProxyState<TextEntity> proxyState2 = this.g;
        if (proxyState2.b) {
            if (proxyState2.f) {
                Row row = proxyState2.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'logoUrl' to null.");
                }
                row.getTable().G(this.f.i, row.getObjectKey(), str);
            }
        } else {
            proxyState2.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logoUrl' to null.");
            }
            this.g.c.setString(this.f.i, str);
        }
    }

    @Override
    public final void setBody(String str) {
        ProxyState<TextEntity> proxyState2 = this.g;
        if (proxyState2.b) {
            if (proxyState2.f) {
                Row row = proxyState2.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
                }
                row.getTable().G(this.f.g, row.getObjectKey(), str);
            }
        } else {
            proxyState2.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
            }
            this.g.c.setString(this.f.g, str);
        }
    }

    @Override
    public final ProxyState<?> X1() {
        return this.g;
    }

    @Override
    public final int hashCode() {
        ProxyState<TextEntity> proxyState2 = this.g;
        String path = proxyState2.e.i.c;
        String p11 = proxyState2.c.getTable().p();
        long objectKey = this.g.c.getObjectKey();
        return ((((path != null ? path.hashCode() : 0) + 527) * 31) + (p11 != null ? p11.hashCode() : 0)) * 31 + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public final String getTitle() {
        ProxyState<TextEntity> proxyState2 = this.g;
        proxyState2.e.b();
        return proxyState2.c.getString(this.f.e);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || a2_2.class != obj.getClass()) {
            return false;
        }
        a2_2 companyTagRealmProxy = (a2_2) obj;
        BaseRealm baseRealm = this.g.e;
        BaseRealm baseRealm2 = companyTagRealmProxy.g.e;
        String path = baseRealm.i.c;
        String path2 = baseRealm2.i.c;
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        if (baseRealm.j() != baseRealm2.j() || !baseRealm.p.getVersionID().equals(baseRealm2.p.getVersionID())) {
            return false;
        }
        String p11 = this.g.c.getTable().p();
        String p12 = companyTagRealmProxy.g.c.getTable().p();
        if (p11 == null ? p12 != null : !p11.equals(p12)) {
            return false;
        }
        return this.g.c.getObjectKey() == companyTagRealmProxy.g.c.getObjectKey();
    }
}
