/*
 * Maps an entity onto the "RealmJoinedCompanyNewsArticle" table, which has five non-nullable
 * strings, one non-nullable date, no links and no lookup by key. The static block builds the
 * schema once, a_2 holds the six column keys, and K3 fills them and the proxy state h from the
 * thread-local context. t5 inserts a new row for an object not already stored in the target Realm,
 * and u5 makes a detached copy. The getters and setters read and write the row through h, under
 * names that differ from the column names they touch.
 */
package io.realm;

import app.model.ProfileEntity;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy backing the "RealmJoinedCompanyNewsArticle" schema class.
 */
public final class w4_2 extends ProfileEntity implements io.realm.internal.m_2 {

    /**
     * Schema built once in the static block and shared by every instance.
     */
    public static final OsObjectSchemaInfo i;
    /**
     * Column keys, set by K3 from the thread-local context.
     */
    public w4_2.a_2 g;
    /**
     * Proxy state; the accessors use its Realm (e), its row (c) and its flags b and f.
     */
    public o0_2<ProfileEntity> h;

    /**
     * Column keys of the "RealmJoinedCompanyNewsArticle" table.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        /**
         * Keys in schema order: e "articleUUID", f "title", g "imageURL", h "url", i
         * "publishedAt", j "mediaName".
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;

        public a_2(int i, boolean mutable) {
            super(i, mutable);
        }

        @Override
        public final void c(io.realm.internal.c_2 source, io.realm.internal.c_2 target) {
            // Casts both arguments to a_2, so other column info types throw ClassCastException,
            // then copies all six keys.
            w4_2.a_2 sourceInfo = (w4_2.a_2) source;
            w4_2.a_2 targetInfo = (w4_2.a_2) target;
            targetInfo.e = sourceInfo.e;
            targetInfo.f = sourceInfo.f;
            targetInfo.g = sourceInfo.g;
            targetInfo.h = sourceInfo.h;
            targetInfo.i = sourceInfo.i;
            targetInfo.j = sourceInfo.j;
        }
    }

    static {
        OsObjectSchemaInfo.a_2 schemaBuilder = new OsObjectSchemaInfo.a_2("RealmJoinedCompanyNewsArticle", 6, 0);
        // The STRING type value is shared by the five string columns; all six properties pass the
        // same three flags.
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        schemaBuilder.b("articleUUID", realmFieldType, false, false, true);
        schemaBuilder.b("title", realmFieldType, false, false, true);
        schemaBuilder.b("imageURL", realmFieldType, false, false, true);
        schemaBuilder.b("url", realmFieldType, false, false, true);
        // "publishedAt" is the only DATE column.
        schemaBuilder.b("publishedAt", RealmFieldType.DATE, false, false, true);
        schemaBuilder.b("mediaName", realmFieldType, false, false, true);
        i = schemaBuilder.c();
    }

    public w4_2() {
        this.h.b();
    }

    /**
     * Copies the object into the given Realm unless it is already managed by it.
     */
    public static ProfileEntity t5(p0_2 realm, w4_2.a_2 joinedCompanyNewsArticleColumnInfo, ProfileEntity profileEntity, HashMap hashMap, Set set) {
        // A proxy for which d1_2.j5 is false is checked against its Realm. A differing e field
        // throws, and the same path means the object is already stored, so it is returned as is.
        if (profileEntity instanceof io.realm.internal.m_2 && !d1_2.j5(profileEntity)) {
            io.realm.internal.m_2 managedProxy = (io.realm.internal.m_2) profileEntity;
            if (managedProxy.X1().e != null) {
                io.realm.a_2 otherRealm = managedProxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return profileEntity;
                }
            }
        }
        // hashMap records each source's proxy for this copy, so the same source object passed
        // twice yields one row.
        ThreadLocal contexts = io.realm.a_2.u;
        io.realm.a_2.b realmContext = (io.realm.a_2.b) contexts.get();
        io.realm.internal.m_2 cachedProxy = (io.realm.internal.m_2) hashMap.get(profileEntity);
        if (cachedProxy != null) {
            return (ProfileEntity) cachedProxy;
        }
        // There is no primary key, so nothing is looked up in the table: each source not yet in
        // hashMap becomes a new row.
        io.realm.internal.m_2 existingProxy = (io.realm.internal.m_2) hashMap.get(profileEntity);
        ProfileEntity result;
        if (existingProxy != null) {
            result = (ProfileEntity) existingProxy;
        } else {
            Table table = realm.v.e(ProfileEntity.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            // getEmail feeds "articleUUID", getName "title", getTitle "imageURL", getDepartment
            // "url", getUpdatedAt "publishedAt" and getNote "mediaName".
            osObjectBuilder.j(joinedCompanyNewsArticleColumnInfo.e, profileEntity.getEmail());
            osObjectBuilder.j(joinedCompanyNewsArticleColumnInfo.f, profileEntity.getName());
            osObjectBuilder.j(joinedCompanyNewsArticleColumnInfo.g, profileEntity.getTitle());
            osObjectBuilder.j(joinedCompanyNewsArticleColumnInfo.h, profileEntity.getDepartment());
            osObjectBuilder.b(joinedCompanyNewsArticleColumnInfo.i, profileEntity.getUpdatedAt());
            osObjectBuilder.j(joinedCompanyNewsArticleColumnInfo.j, profileEntity.getNote());
            // o() returns the new row. The context is filled with the realm, the row and the
            // column info before the proxy is built, so K3 can read them, and is then reset with
            // a().
            UncheckedRow row = osObjectBuilder.o();
            io.realm.a_2.b rowContext = (io.realm.a_2.b) contexts.get();
            rowContext.b(realm, row, realm.v.b(ProfileEntity.class), false, Collections.emptyList());
            result = new w4_2();
            rowContext.a();
            // Caching happens after the row and proxy exist; with no links there is no recursion
            // that would need it earlier.
            hashMap.put(profileEntity, result);
        }
        return result;
    }

    /**
     * Creates an unmanaged copy of the object, reusing copies already made at a lower depth.
     */
    public static ProfileEntity u5(ProfileEntity profileEntity, int i, HashMap hashMap) {
        // A null source gives null; hashMap maps each source to its copy and to the smallest depth
        // it was filled at.
        if (i > Integer.MAX_VALUE || profileEntity == null) {
            return null;
        }
        io.realm.internal.m_2.a_2 cacheData = (io.realm.internal.m_2.a_2) hashMap.get(profileEntity);
        ProfileEntity detachedCopy;
        if (cacheData == null) {
            detachedCopy = new ProfileEntity();
            hashMap.put(profileEntity, new io.realm.internal.m_2.a_2<>(i, detachedCopy));
        } else {
            int minDepth = cacheData.a;
            d1_2 cachedObject = cacheData.b;
            // A copy made at depth 2 and requested at depth 1 is refilled and its entry set to 1,
            // while a request at depth 2 or more returns it untouched.
            if (i >= minDepth) {
                return (ProfileEntity) cachedObject;
            }
            detachedCopy = (ProfileEntity) cachedObject;
            cacheData.a = i;
        }
        p0_2 realm = (p0_2) ((io.realm.internal.m_2) profileEntity).X1().e;
        // All six values are copied through the entity's setters; with no links, depth decides
        // only whether the copy is refilled.
        detachedCopy.setEmail(profileEntity.getEmail());
        detachedCopy.setName(profileEntity.getName());
        detachedCopy.setTitle(profileEntity.getTitle());
        detachedCopy.setDepartment(profileEntity.getDepartment());
        detachedCopy.setUpdatedAt(profileEntity.getUpdatedAt());
        detachedCopy.setNote(profileEntity.getNote());
        return detachedCopy;
    }

    @Override
    public final void K3() {
        // Runs once; a proxy whose state h is set keeps it. The column keys, the Realm, the row
        // and two further values come from the thread-local context.
        if (this.h != null) {
            return;
        }
        io.realm.a_2.b realmContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        this.g = (w4_2.a_2) realmContext.c;
        o0_2<ProfileEntity> proxyState = new o0_2<>(this);
        this.h = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override
    public final o0_2<?> X1() {
        return this.h;
    }

    @Override
    public final String getEmail() {
        // Each getter calls b() on the Realm before reading the row through the matching key.
        this.h.e.b();
        return this.h.c.getString(this.g.e);
    }

    @Override
    public final String getName() {
        this.h.e.b();
        return this.h.c.getString(this.g.f);
    }

    @Override
    public final String getTitle() {
        this.h.e.b();
        return this.h.c.getString(this.g.g);
    }

    @Override
    public final String getDepartment() {
        this.h.e.b();
        return this.h.c.getString(this.g.h);
    }

    @Override
    public final Date getUpdatedAt() {
        this.h.e.b();
        // "publishedAt" is read as a Date.
        return this.h.c.getDate(this.g.i);
    }

    @Override
    public final String getNote() {
        this.h.e.b();
        return this.h.c.getString(this.g.j);
    }

    @Override
    public final void setEmail(String str) {
        o0_2<ProfileEntity> proxyState = this.h;
        // With flag b false the string is written to the row directly. With b true it goes through
        // the table by object key only when flag f is set, and is dropped otherwise. In both
        // writing branches null throws IllegalArgumentException, naming the schema column, before
        // anything is written; with b true and f false, null is accepted silently.
        if (!proxyState.b) {
            proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'articleUUID' to null.");
            }
            this.h.c.setString(this.g.e, str);
        } else if (proxyState.f) {
            io.realm.internal.o_2 managedRow = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'articleUUID' to null.");
            }
            managedRow.getTable().G(this.g.e, managedRow.getObjectKey(), str);
        }
    }

    @Override
    public final void setName(String str) {
        o0_2<ProfileEntity> proxyState = this.h;
        // Same three cases as setEmail, on the "title" column.
        if (!proxyState.b) {
            proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.h.c.setString(this.g.f, str);
        } else if (proxyState.f) {
            io.realm.internal.o_2 managedRow = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            managedRow.getTable().G(this.g.f, managedRow.getObjectKey(), str);
        }
    }

    @Override
    public final void setTitle(String str) {
        o0_2<ProfileEntity> proxyState = this.h;
        // Same three cases, on the "imageURL" column.
        if (!proxyState.b) {
            proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageURL' to null.");
            }
            this.h.c.setString(this.g.g, str);
        } else if (proxyState.f) {
            io.realm.internal.o_2 managedRow = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageURL' to null.");
            }
            managedRow.getTable().G(this.g.g, managedRow.getObjectKey(), str);
        }
    }

    @Override
    public final void setDepartment(String str) {
        o0_2<ProfileEntity> proxyState = this.h;
        // Same three cases, on the "url" column.
        if (!proxyState.b) {
            proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            this.h.c.setString(this.g.h, str);
        } else if (proxyState.f) {
            io.realm.internal.o_2 managedRow = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            managedRow.getTable().G(this.g.h, managedRow.getObjectKey(), str);
        }
    }

    @Override
    public final void setUpdatedAt(Date date) {
        o0_2<ProfileEntity> proxyState = this.h;
        // Dates use setDate on the row or C on the table; null is rejected the same way as for the
        // strings.
        if (!proxyState.b) {
            proxyState.e.b();
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedAt' to null.");
            }
            this.h.c.setDate(this.g.i, date);
        } else if (proxyState.f) {
            io.realm.internal.o_2 managedRow = proxyState.c;
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedAt' to null.");
            }
            managedRow.getTable().C(this.g.i, managedRow.getObjectKey(), date);
        }
    }

    @Override
    public final void setNote(String str) {
        o0_2<ProfileEntity> proxyState = this.h;
        // Same three cases, on the "mediaName" column.
        if (!proxyState.b) {
            proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mediaName' to null.");
            }
            this.h.c.setString(this.g.j, str);
        } else if (proxyState.f) {
            io.realm.internal.o_2 managedRow = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mediaName' to null.");
            }
            managedRow.getTable().G(this.g.j, managedRow.getObjectKey(), str);
        }
    }

    @Override
    public final String toString() {
        // An object that d1_2.k5 rejects prints "Invalid object"; otherwise each column is printed
        // under its schema name, the date through its own toString.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmJoinedCompanyNewsArticle = proxy[");
        sb.append("{articleUUID:");
        sb.append(getEmail());
        sb.append("}");
        sb.append(",");
        sb.append("{title:");
        sb.append(getName());
        sb.append("}");
        sb.append(",");
        sb.append("{imageURL:");
        sb.append(getTitle());
        sb.append("}");
        sb.append(",");
        sb.append("{url:");
        sb.append(getDepartment());
        sb.append("}");
        sb.append(",");
        sb.append("{publishedAt:");
        sb.append(getUpdatedAt());
        sb.append("}");
        sb.append(",");
        sb.append("{mediaName:");
        sb.append(getNote());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        o0_2<ProfileEntity> proxyState = this.h;
        String path = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.h.c.getObjectKey();
        int tableHash = 0;
        // Hashes the path, the table name and the folded object key, with null strings counting 0.
        // For instance, key 4294967297 (high and low halves both 1) folds to 0, so with a null
        // path and table the hash is 527·961 = 506447.
        int hashCode = (527 + (path != null ? path.hashCode() : 0)) * 31;
        if (tableName != null) {
            tableHash = tableName.hashCode();
        }
        int result = (hashCode + tableHash) * 31;
        return result + (int) (objectKey ^ (objectKey >>> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (w4_2.class != obj.getClass()) {
            return false;
        }
        w4_2 other = (w4_2) obj;
        // Equal only when both proxies share the Realm path, the j() result, the version ID, the
        // table name and the object key; column values are not compared.
        io.realm.a_2 baseRealm = this.h.e;
        io.realm.a_2 otherRealm = other.h.e;
        String path = baseRealm.i.c;
        String otherPath = otherRealm.i.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.j() != otherRealm.j()) {
            return false;
        }
        if (!baseRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }
        String tableName = this.h.c.getTable().p();
        String otherTableName = other.h.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        if (this.h.c.getObjectKey() != other.h.c.getObjectKey()) {
            return false;
        }
        return true;
    }
}
