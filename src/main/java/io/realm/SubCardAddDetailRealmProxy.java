/*
 * Maps an Article onto one row of the RealmSubCardAddDetail table. The static block declares an
 * eight-field schema, and SubCardAddDetailColumnInfo holds one column key per field. Each getter
 * or setter passes one of those keys to the row held in proxyState.c. copyOrUpdate turns a plain
 * Article into a proxy in one of two ways: it writes into the row whose postId matches, or it
 * builds a new row. In both cases the proxy's data reaches it through a per-thread context that is
 * filled just before the proxy is constructed. K3 copies that context into columnInfo and
 * proxyState, and every accessor dereferences both fields. The accessor names differ from the
 * column names; for example, getTitle reads updaterName.
 */
package io.realm;

import app.model.Article;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class SubCardAddDetailRealmProxy extends Article
        implements io.realm.internal.m_2 {
    /**
     * Built once by the static block at the end of the class; its field names match the column
     * keys in SubCardAddDetailColumnInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Taken from the per-thread context in K3; every accessor passes one of its keys to the row or
     * table.
     */
    public SubCardAddDetailColumnInfo columnInfo;
    /**
     * Set only by K3, which returns at once if this is already non-null, so later calls never
     * rebind the proxy.
     */
    public o0_2<Article> proxyState;

    public SubCardAddDetailRealmProxy() {
        proxyState.b();
    }

    // Copies an unmanaged object into the realm, or updates the existing row with the same primary key
    public static Article copyOrUpdate(p0_2 realm, SubCardAddDetailColumnInfo columnInfo, Article object, boolean update, HashMap cache, Set limits) {
        // An object that is already a proxy and passes d1_2.j5 is checked against its own realm.
        // One from another thread is rejected, and one whose realm has the same path string is
        // already stored here, so it is returned unchanged.
        if ((object instanceof io.realm.internal.m_2) && !d1_2.j5(object)) {
            io.realm.internal.m_2 proxy = (io.realm.internal.m_2) object;
            if (proxy.X1().e != null) {
                io.realm.a_2 otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        // This per-thread context carries the realm, row and column info to the proxy built next.
        // Each use below fills it with b and clears it with a.
        ThreadLocal contexts = io.realm.a_2.u;
        io.realm.a_2.b objectContext = (io.realm.a_2.b) contexts.get();
        // The cache maps each source object to the proxy already made for it, so a source reached
        // twice within one copy still yields a single proxy.
        io.realm.internal.m_2 cachedProxy = (io.realm.internal.m_2) cache.get(object);
        if (cachedProxy != null)
            return (Article) cachedProxy;
        Article realmObject = null;
        if (update)
        {
            Table table = realm.v.e(Article.class);
            // Looks up the row whose postId column equals getId(). A result of -1 means no such
            // row exists, so update is turned off and the call falls through to inserting.
            long l = table.g(columnInfo.postIdColKey, object.getId());
            if (l == -1L)
            {
                update = false;
            } else
            {
                try
                {
                    // The context is filled before the constructor runs so the new proxy can read
                    // this row and columnInfo from it, as K3 does. The finally block clears it
                    // even if construction throws.
                    objectContext.b(realm, table.r(l), columnInfo, false, Collections.emptyList());
                    realmObject = new SubCardAddDetailRealmProxy();
                    // Cached before the fields are written, so the value returned at the end is
                    // this proxy.
                    cache.put(object, realmObject);
                }
                finally
                {
                    objectContext.a();
                }
            }
        }
        if (update)
        {
            Table table = realm.v.e(Article.class);
            // Writes all eight source values, including the unchanged postId, and then calls q()
            // rather than o(). No new proxy is made on this path, and the limits set is passed to
            // the builder.
            OsObjectBuilder builder = new OsObjectBuilder(table, limits);
            builder.j(columnInfo.postIdColKey, object.getId());
            // updateCardId is the only integer column, so it goes through d() while the seven
            // string columns go through j(); it takes the source's timestamp.
            builder.d(columnInfo.updateCardIdColKey, object.getTimestamp());
            builder.j(columnInfo.updaterNameColKey, object.getTitle());
            builder.j(columnInfo.updaterCompanyNameColKey, object.getBody());
            builder.j(columnInfo.updaterDepartmentColKey, object.getAuthor());
            builder.j(columnInfo.updaterTitleColKey, object.getPlace());
            builder.j(columnInfo.updaterAddressColKey, object.getLink());
            builder.j(columnInfo.subMessageColKey, object.getNote());
            builder.q();
        } else
        {
            // The cache is checked again here; only when it holds nothing for this source is a new
            // row built from the source's eight values.
            io.realm.internal.m_2 existingProxy = (io.realm.internal.m_2) cache.get(object);
            if (existingProxy != null)
            {
                realmObject = (Article) existingProxy;
            } else
            {
                Table table = realm.v.e(Article.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, limits);
                builder.j(columnInfo.postIdColKey, object.getId());
                builder.d(columnInfo.updateCardIdColKey, object.getTimestamp());
                builder.j(columnInfo.updaterNameColKey, object.getTitle());
                builder.j(columnInfo.updaterCompanyNameColKey, object.getBody());
                builder.j(columnInfo.updaterDepartmentColKey, object.getAuthor());
                builder.j(columnInfo.updaterTitleColKey, object.getPlace());
                builder.j(columnInfo.updaterAddressColKey, object.getLink());
                builder.j(columnInfo.subMessageColKey, object.getNote());
                // o() returns the row of the newly built object, and the new proxy is bound to
                // that row through the context.
                UncheckedRow row = builder.o();
                io.realm.a_2.b newObjectContext = (io.realm.a_2.b) contexts.get();
                // Unlike the update path, the column info placed in the context comes from
                // realm.v.b(Article.class) rather than from the columnInfo argument.
                newObjectContext.b(realm, row, realm.v.b(Article.class), false, Collections.emptyList());
                SubCardAddDetailRealmProxy newProxy = new SubCardAddDetailRealmProxy();
                // Cleared right after construction so that the next proxy made on this thread does
                // not pick up this row.
                newObjectContext.a();
                cache.put(object, newProxy);
                realmObject = newProxy;
            }
        }
        return realmObject;
    }

    /**
     * Binds the proxy to the values left in the per-thread context: column info from c, and four
     * more values into proxyState. It must run before any accessor, because they all read
     * columnInfo and proxyState.
     */
    @Override
    public final void K3() {
        if (proxyState != null)
            return;
        io.realm.a_2.b objectContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        columnInfo = (SubCardAddDetailColumnInfo) objectContext.c;
        proxyState = new o0_2<>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public final void setTimestamp(long value){
        // When proxyState.b is set, the write goes straight to the table by object key, and it is
        // skipped entirely unless proxyState.f is also set. Otherwise e.b() is called first and
        // the row is written directly.
        if(proxyState.b){
            if(!proxyState.f)
                return;
            io.realm.internal.o_2 row = proxyState.c;
            row.getTable().E(columnInfo.updateCardIdColKey, row.getObjectKey(), value);
        }else{
            proxyState.e.b();
            // The timestamp lands in the updateCardId column, which is the same column
            // getTimestamp reads back.
            proxyState.c.setLong(columnInfo.updateCardIdColKey, value);
        }
    }

    @Override
    public final String getNote(){
        // Like every getter here, it calls e.b() before reading; the value comes from the
        // subMessage column.
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.subMessageColKey);
    }

    @Override
    public final void setNote(String value){
        // Follows the same two paths as setTimestamp. Null is rejected on both paths, and the
        // message names the column, not the setter.
        if(proxyState.b){
            if(!proxyState.f)
                return;
            io.realm.internal.o_2 row = proxyState.c;
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("subMessage").append("' to null.").toString());
            row.getTable().G(columnInfo.subMessageColKey, row.getObjectKey(), value);
        }else{
            proxyState.e.b();
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("subMessage").append("' to null.").toString());
            proxyState.c.setString(columnInfo.subMessageColKey, value);
        }
    }

    @Override
    public final o0_2<?> X1(){
        return proxyState;
    }

    @Override
    public final boolean equals(Object obj){
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        SubCardAddDetailRealmProxy other = (SubCardAddDetailRealmProxy)obj;
        io.realm.a_2 baserealm = proxyState.e;
        io.realm.a_2 otherRealm = other.proxyState.e;
        String s = baserealm.i.c;
        String s1 = otherRealm.i.c;
        if(s == null ? s1 != null : !s.equals(s1))
            return false;
        if(baserealm.j() != otherRealm.j())
            return false;
        if(!baserealm.p.getVersionID().equals(otherRealm.p.getVersionID()))
            return false;
        s = proxyState.c.getTable().p();
        s1 = other.proxyState.c.getTable().p();
        if(s == null ? s1 != null : !s.equals(s1))
            return false;
        return proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    @Override
    public final int hashCode(){
        String path = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = proxyState.c.getObjectKey();
        int result = 527 + (path != null ? path.hashCode() : 0);
        result = result * 31 + (tableName != null ? tableName.hashCode() : 0);
        return result * 31 + (int)(objectKey ^ objectKey >>> 32);
    }

    @Override
    public final void setId(String value){
        // The primary key may only be set while the object is being constructed
        if(!proxyState.b)
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'postId' cannot be changed after object was created.");
    }

    @Override
    public final long getTimestamp(){
        proxyState.e.b();
        return proxyState.c.getLong(columnInfo.updateCardIdColKey);
    }

    @Override
    public final String getLink(){
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterAddressColKey);
    }

    @Override
    public final String getBody(){
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterCompanyNameColKey);
    }

    @Override
    public final String getAuthor(){
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterDepartmentColKey);
    }

    @Override
    public final String getTitle(){
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterNameColKey);
    }

    @Override
    public final String getPlace(){
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterTitleColKey);
    }

    @Override
    public final void setLink(String value){
        // The same two paths as setTimestamp, with a null check on each, for the updaterAddress
        // column.
        if(proxyState.b){
            if(!proxyState.f)
                return;
            io.realm.internal.o_2 row = proxyState.c;
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterAddress").append("' to null.").toString());
            row.getTable().G(columnInfo.updaterAddressColKey, row.getObjectKey(), value);
        }else{
            proxyState.e.b();
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterAddress").append("' to null.").toString());
            proxyState.c.setString(columnInfo.updaterAddressColKey, value);
        }
    }

    @Override
    public final void setBody(String value){
        // The same pattern as setLink, but it writes updaterCompanyName.
        if(proxyState.b){
            if(!proxyState.f)
                return;
            io.realm.internal.o_2 row = proxyState.c;
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterCompanyName").append("' to null.").toString());
            row.getTable().G(columnInfo.updaterCompanyNameColKey, row.getObjectKey(), value);
        }else{
            proxyState.e.b();
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterCompanyName").append("' to null.").toString());
            proxyState.c.setString(columnInfo.updaterCompanyNameColKey, value);
        }
    }

    @Override
    public final String getId(){
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.postIdColKey);
    }

    @Override
    public final void setAuthor(String value){
        // The same pattern as the other string setters, targeting updaterDepartment.
        if(proxyState.b){
            if(!proxyState.f)
                return;
            io.realm.internal.o_2 row = proxyState.c;
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterDepartment").append("' to null.").toString());
            row.getTable().G(columnInfo.updaterDepartmentColKey, row.getObjectKey(), value);
        }else{
            proxyState.e.b();
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterDepartment").append("' to null.").toString());
            proxyState.c.setString(columnInfo.updaterDepartmentColKey, value);
        }
    }

    @Override
    public final void setTitle(String value){
        // The same pattern as the other string setters, targeting updaterName.
        if(proxyState.b){
            if(!proxyState.f)
                return;
            io.realm.internal.o_2 row = proxyState.c;
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterName").append("' to null.").toString());
            row.getTable().G(columnInfo.updaterNameColKey, row.getObjectKey(), value);
        }else{
            proxyState.e.b();
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterName").append("' to null.").toString());
            proxyState.c.setString(columnInfo.updaterNameColKey, value);
        }
    }

    @Override
    public final String toString(){
        // An object that fails d1_2.k5 prints fixed text, and no column is read.
        if(!d1_2.k5(this))
            return "Invalid object";
        // Lists all eight columns in schema order, each written as {name:value} and separated by
        // commas. The column names are used rather than the getter names, so getTitle's value
        // appears under updaterName.
        StringBuilder stringbuilder = new StringBuilder("RealmSubCardAddDetail = proxy[");
        stringbuilder.append("{postId:");
        stringbuilder.append(getId());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{updateCardId:");
        stringbuilder.append(getTimestamp());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{updaterName:");
        stringbuilder.append(getTitle());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{updaterCompanyName:");
        stringbuilder.append(getBody());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{updaterDepartment:");
        stringbuilder.append(getAuthor());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{updaterTitle:");
        stringbuilder.append(getPlace());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{updaterAddress:");
        stringbuilder.append(getLink());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{subMessage:");
        stringbuilder.append(getNote());
        stringbuilder.append("}");
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    @Override
    public final void setPlace(String value){
        // The same pattern as the other string setters, targeting updaterTitle.
        if(proxyState.b){
            if(!proxyState.f)
                return;
            io.realm.internal.o_2 row = proxyState.c;
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterTitle").append("' to null.").toString());
            row.getTable().G(columnInfo.updaterTitleColKey, row.getObjectKey(), value);
        }else{
            proxyState.e.b();
            if(value == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Trying to set non-nullable field '").append("updaterTitle").append("' to null.").toString());
            proxyState.c.setString(columnInfo.updaterTitleColKey, value);
        }
    }

    static  {
        // Declares the RealmSubCardAddDetail table with eight fields, each given a name, a type
        // and three flags. Only postId sets the first flag, and every field sets the last one; the
        // resulting object becomes expectedObjectSchemaInfo.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmSubCardAddDetail", 8, 0);
        builder.b("postId", RealmFieldType.STRING, true, false, true);
        builder.b("updateCardId", RealmFieldType.INTEGER, false, false, true);
        builder.b("updaterName", RealmFieldType.STRING, false, false, true);
        builder.b("updaterCompanyName", RealmFieldType.STRING, false, false, true);
        builder.b("updaterDepartment", RealmFieldType.STRING, false, false, true);
        builder.b("updaterTitle", RealmFieldType.STRING, false, false, true);
        builder.b("updaterAddress", RealmFieldType.STRING, false, false, true);
        builder.b("subMessage", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.c();
    }

    /**
     * Holds one column key per schema field; c copies all eight keys from one instance to another,
     * casting both arguments to this class.
     */
    public static final class SubCardAddDetailColumnInfo extends io.realm.internal.c_2
    {
        public long postIdColKey;
        public long updateCardIdColKey;
        public long updaterNameColKey;
        public long updaterCompanyNameColKey;
        public long updaterDepartmentColKey;
        public long updaterTitleColKey;
        public long updaterAddressColKey;
        public long subMessageColKey;

        @Override
        public final void c(io.realm.internal.c_2 src, io.realm.internal.c_2 dst)
        {
            SubCardAddDetailColumnInfo source = (SubCardAddDetailColumnInfo)src;
            SubCardAddDetailColumnInfo target = (SubCardAddDetailColumnInfo)dst;
            target.postIdColKey = source.postIdColKey;
            target.updateCardIdColKey = source.updateCardIdColKey;
            target.updaterNameColKey = source.updaterNameColKey;
            target.updaterCompanyNameColKey = source.updaterCompanyNameColKey;
            target.updaterDepartmentColKey = source.updaterDepartmentColKey;
            target.updaterTitleColKey = source.updaterTitleColKey;
            target.updaterAddressColKey = source.updaterAddressColKey;
            target.subMessageColKey = source.subMessageColKey;
        }

        /**
         * Forwards both arguments to the base class; the constructor assigns no key itself.
         */
        public SubCardAddDetailColumnInfo(int i, boolean flag)
        {
            super(i, flag);
        }
    }


}
