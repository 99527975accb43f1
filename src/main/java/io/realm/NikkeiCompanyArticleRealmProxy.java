/*
 * Maps a six-column Realm table onto the RealmCareer type, so that its getters and setters read
 * and write a database row instead of plain fields. getFirstName goes to the id column,
 * getLastName to title, getCompany to description, getDepartment to image, getPosition to
 * publishedAt and getYears to displayType. createColumnInfo resolves the column keys from the
 * schema, and K3 hands them to each proxy, together with its realm and row, from the context that
 * BaseRealm.u holds for the current thread. copyOrUpdate turns a source object into a proxy backed
 * by the given realm, and createDetachedCopy builds a plain RealmCareer from a proxy. A cache map,
 * keyed by source object, keeps one result per source within a call.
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
import net.dorviria.datasource.realm.entity.RealmCareer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Extends RealmCareer so callers can hold either a plain object or a row-backed one through the
 * same type; every accessor is overridden to go to the row.
 */
public final class NikkeiCompanyArticleRealmProxy extends RealmCareer
    implements RealmObjectProxy {

    /**
     * Built once when the class loads, so every use compares against the same schema object.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the six columns in the same order as the index fields below; the 6 passed to the
     * builder matches that count.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NikkeiCompanyArticle", 6, 0);
        builder.b("id", RealmFieldType.STRING, true, false, true);
        builder.b("title", RealmFieldType.STRING, false, false, true);
        builder.b("description", RealmFieldType.STRING, false, false, true);
        builder.b("image", RealmFieldType.STRING, false, false, false);
        builder.b("publishedAt", RealmFieldType.STRING, false, false, true);
        builder.b("displayType", RealmFieldType.INTEGER, false, false, true);
        return builder.c();
    }

    /**
     * Both fields stay null until K3 runs, and every accessor dereferences them without a check.
     */
    public NikkeiCompanyArticleColumnInfo columnInfo;
    public ProxyState<RealmCareer> proxyState;

    /**
     * Holds one column key per field, filled by createColumnInfo from the names in the schema.
     */
    public static final class NikkeiCompanyArticleColumnInfo extends ColumnInfo
     {

        public long idIndex;
        public long titleIndex;
        public long descriptionIndex;
        public long imageIndex;
        public long publishedAtIndex;
        public long displayTypeIndex;

        public NikkeiCompanyArticleColumnInfo(int initialCapacity, boolean mutable) {
            super(initialCapacity, mutable);
        }

        /**
         * Copies all six keys from src to dst; passing any other ColumnInfo subtype fails the
         * casts with a ClassCastException.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            NikkeiCompanyArticleColumnInfo src = (NikkeiCompanyArticleColumnInfo) rawSrc;
            NikkeiCompanyArticleColumnInfo dst = (NikkeiCompanyArticleColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.imageIndex = src.imageIndex;
            dst.publishedAtIndex = src.publishedAtIndex;
            dst.displayTypeIndex = src.displayTypeIndex;
        }
    }

    public NikkeiCompanyArticleRealmProxy() {
        proxyState.b();
    }

    /**
     * Returns at once if proxyState is already set, so a repeated call keeps the first row and
     * keys. Otherwise it takes the column info from context.c, the realm from context.a (later
     * read as proxyState.e) and the row from context.b (later read as proxyState.c). It therefore
     * depends on the context being filled, which copyOrUpdate does by calling b on it before
     * constructing a proxy.
     */
    @Override
    public final void K3() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (NikkeiCompanyArticleColumnInfo) context.c;
        proxyState = new ProxyState<RealmCareer>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return proxyState;
    }


    /**
     * Every getter and setter first calls b on the realm in proxyState.e, then reads the column
     * through the row in proxyState.c.
     */
    @Override
    public final String getFirstName() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    /**
     * Throws when proxyState.b is false; when it is true the call returns without writing, so the
     * id keeps the value the row was built with.
     */
    @Override
    public final void setFirstName(String value) {
        // The primary key may only be written while the object is under construction.
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getLastName() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.titleIndex);
    }

    /**
     * With proxyState.b false, the value goes straight through the row's setString. With it true,
     * nothing is written unless proxyState.f is set, and then the write goes through the row's
     * table by object key. Both paths reject null because title is not nullable.
     */
    @Override
    public final void setLastName(String value) {
        if (!proxyState.b) {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            proxyState.c.setString(columnInfo.titleIndex, value);
            return;
        } else if (!proxyState.f) {
            return;
        } else {
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(columnInfo.titleIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getCompany() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.descriptionIndex);
    }

    /**
     * Follows the same three-way branch as setLastName, for the description column.
     */
    @Override
    public final void setCompany(String value) {
        if (!proxyState.b) {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            proxyState.c.setString(columnInfo.descriptionIndex, value);
            return;
        } else if (!proxyState.f) {
            return;
        } else {
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().G(columnInfo.descriptionIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getDepartment() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.imageIndex);
    }

    /**
     * image is the one string column whose setter accepts null: null clears the cell through
     * setNull on the row, or through the table's F on the keyed path, instead of throwing.
     */
    @Override
    public final void setDepartment(String value) {
        if (!proxyState.b) {
            proxyState.e.b();
            if (value == null) {
                proxyState.c.setNull(columnInfo.imageIndex);
                return;
            }
            proxyState.c.setString(columnInfo.imageIndex, value);
            return;
        } else if (!proxyState.f) {
            return;
        } else {
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.imageIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.imageIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getPosition() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.publishedAtIndex);
    }

    /**
     * Same branches as setLastName; publishedAt rejects null on both write paths.
     */
    @Override
    public final void setPosition(String value) {
        if (!proxyState.b) {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedAt' to null.");
            }
            proxyState.c.setString(columnInfo.publishedAtIndex, value);
            return;
        } else if (!proxyState.f) {
            return;
        } else {
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedAt' to null.");
            }
            row.getTable().G(columnInfo.publishedAtIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final int getYears() {
        proxyState.e.b();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) proxyState.c.getLong(columnInfo.displayTypeIndex);
    }

    /**
     * Same branches as the string setters, but without a null check, since an int cannot be null;
     * the value is widened to long on both paths.
     */
    @Override
    public final void setYears(int value) {
        if (!proxyState.b) {
            proxyState.e.b();
            proxyState.c.setLong(columnInfo.displayTypeIndex, value);
            return;
        } else if (!proxyState.f) {
            return;
        } else {
            final Row row = proxyState.c;
            row.getTable().E(columnInfo.displayTypeIndex, row.getObjectKey(), value);
        }
    }

    /**
     * Looks up the table's schema once, then resolves each key by its column name, so the keys
     * follow the stored layout rather than the declaration order.
     */
    public static NikkeiCompanyArticleColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        final NikkeiCompanyArticleColumnInfo columnInfo = new NikkeiCompanyArticleColumnInfo(6, true);
        final OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("NikkeiCompanyArticle");

        columnInfo.idIndex = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.titleIndex = columnInfo.b("title", "title", objectSchemaInfo);
        columnInfo.descriptionIndex = columnInfo.b("description", "description", objectSchemaInfo);
        columnInfo.imageIndex = columnInfo.b("image", "image", objectSchemaInfo);
        columnInfo.publishedAtIndex = columnInfo.b("publishedAt", "publishedAt", objectSchemaInfo);
        columnInfo.displayTypeIndex = columnInfo.b("displayType", "displayType", objectSchemaInfo);
        return columnInfo;
    }

    public static RealmCareer copyOrUpdate(Realm realm, NikkeiCompanyArticleColumnInfo columnInfo, RealmCareer realmObject, boolean update, HashMap cache, Set flags) {
        // When the source already belongs to a realm, that realm's e must match this one's, or the
        // call throws. If its i.c also matches, the object is returned as is and no copy is made.
        if (realmObject instanceof RealmObjectProxy && !d1_2.j5(realmObject)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmObject;
            final BaseRealm otherRealm = realmObjectProxy.X1().e;
            if (otherRealm != null) {
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return realmObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext localRealmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // An object already handled in this call returns its earlier proxy, so a source reached
        // twice maps to one row.
        Object cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (RealmCareer) cachedRealmObject;
        }

        RealmCareer realmCareer = null;
        // In update mode the id is looked up first; the result decides whether the existing row is
        // reused or a new one is inserted.
        if (update) {
            Table table = realm.v.e(RealmCareer.class);
            final long pkColumnIndex = table.g(columnInfo.idIndex, realmObject.getFirstName());
            // -1 means no row has that id, so the call falls through to the insert path below.
            if (pkColumnIndex == -1L) {
                update = false;
            } else {
                // The finally block calls a on the context even if proxy construction throws, so
                // the thread's context is never left holding this row.
                try {
                    UncheckedRow uncheckedRow = table.r(pkColumnIndex);
                    localRealmContext.b(realm, uncheckedRow, columnInfo, false, Collections.<String>emptyList());
                    realmCareer = new NikkeiCompanyArticleRealmProxy();
                    cache.put(realmObject, (RealmObjectProxy) realmCareer);
                } finally {
                    localRealmContext.a();
                }
            }
        }

        // Writes all six source values into the found row through the builder and returns the
        // proxy made above.
        if (update) {
            Table table = realm.v.e(RealmCareer.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.idIndex, realmObject.getFirstName());
            builder.j(columnInfo.titleIndex, realmObject.getLastName());
            builder.j(columnInfo.descriptionIndex, realmObject.getCompany());
            builder.j(columnInfo.imageIndex, realmObject.getDepartment());
            builder.j(columnInfo.publishedAtIndex, realmObject.getPosition());
            builder.c(columnInfo.displayTypeIndex, realmObject.getYears());

           builder.q();

            return realmCareer;
        }

        // Insert path: builds a new row from all six getters, then binds a fresh proxy to it
        // through the thread context and caches it under the source.
        cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (RealmCareer) cachedRealmObject;
        } else {
            Table table = realm.v.e(RealmCareer.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.idIndex, realmObject.getFirstName());
            builder.j(columnInfo.titleIndex, realmObject.getLastName());
            builder.j(columnInfo.descriptionIndex, realmObject.getCompany());
            builder.j(columnInfo.imageIndex, realmObject.getDepartment());
            builder.j(columnInfo.publishedAtIndex, realmObject.getPosition());
            builder.c(columnInfo.displayTypeIndex, realmObject.getYears());
            UncheckedRow row = builder.o();
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
            objectContext.b(realm, row, realm.v.b(RealmCareer.class), false, Collections.<String>emptyList());
            realmCareer = new NikkeiCompanyArticleRealmProxy();
            objectContext.a();
            cache.put(realmObject, (RealmObjectProxy) realmCareer);
            return realmCareer;
        }
    }

    /**
     * The cache maps each source to its copy and the depth at which it was made, so shared
     * references yield one plain object.
     */
    public static RealmCareer createDetachedCopy(RealmCareer realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RealmCareer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmCareer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused. For example, one cached at
            // depth 3 and asked for again at depth 1 is refilled, and its depth becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (RealmCareer) cachedObject.b;
            }

            unmanagedObject = (RealmCareer) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;
        unmanagedObject.setFirstName(realmObject.getFirstName());
        unmanagedObject.setLastName(realmObject.getLastName());
        unmanagedObject.setCompany(realmObject.getCompany());
        unmanagedObject.setDepartment(realmObject.getDepartment());
        unmanagedObject.setPosition(realmObject.getPosition());
        unmanagedObject.setYears(realmObject.getYears());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // When d1_2.k5 rejects this proxy, no column is read and a fixed text is returned instead.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        // image is the only column that may be null, so it alone is printed as the word null when
        // empty.
        return new StringBuilder("NikkeiCompanyArticle = proxy[{id:").append(getFirstName())
                .append("},{title:").append(getLastName())
                .append("},{description:").append(getCompany())
                .append("},{image:").append(getDepartment() != null ? getDepartment() : "null")
                .append("},{publishedAt:").append(getPosition())
                .append("},{displayType:").append(getYears())
                .append("}]").toString();
    }

    /**
     * Hashes where the row lives, not its field values. Starting from 17, each part is folded in
     * by 31 * result + part. The row key is folded to 32 bits by xoring its halves, so a key of
     * 4294967297 contributes 1 ^ 1 = 0.
     */
    @Override
    public final int hashCode() {
        final BaseRealm realm = proxyState.e;
        final String realmPath = realm.i.c;
        final String tableName = proxyState.c.getTable().p();
        final long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmPath != null) ? realmPath.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        NikkeiCompanyArticleRealmProxy aNikkeiCompanyArticle = (NikkeiCompanyArticleRealmProxy) obj;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aNikkeiCompanyArticle.proxyState.e;
        final String path = realm.i.c;
        final String otherPath = otherRealm.i.c;
        // Null-safe comparison: two null values count as equal, and a null against a non-null
        // value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        // Proxies for the same row are unequal if their realms are at different version IDs.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aNikkeiCompanyArticle.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only after realm, version and table all agree does the object key decide equality.
        if (proxyState.c.getObjectKey() != aNikkeiCompanyArticle.proxyState.c.getObjectKey()) return false;

        return true;
    }

}
