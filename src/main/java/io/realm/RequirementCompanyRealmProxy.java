/*
 * Maps a CompanyRealm onto a row of the five-column RealmRequirementCompany table, which has an
 * integer id used as the primary key, three strings the setters refuse to set to null, and a
 * second integer. createColumnInfo resolves the column keys from the schema, K3 copies the realm,
 * row and those keys from the shared context in BaseRealm.u, and every getter and setter then
 * works on that row. copyOrUpdate turns a CompanyRealm into a proxy of a Realm, reusing the row
 * with the same id or building a new one, and createDetachedCopy copies a proxy back into a plain
 * CompanyRealm. The context must hold the target row when a proxy is constructed, so the
 * construction sites call its b just before and a just after.
 */
package io.realm;

import app.data.realm.CompanyRealm;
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

/**
 * Overrides CompanyRealm's accessors so each goes through proxyState to the mapped row; the
 * accessor names differ from the column names, as noted at each getter.
 */
public final class RequirementCompanyRealmProxy extends CompanyRealm implements RealmObjectProxy {

    /**
     * Built once in the static block and shared by every proxy of this class.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Null until K3 runs; every accessor indexes the row with these keys.
     */
    public RequirementCompanyColumnInfo columnInfo;

    public ProxyState<CompanyRealm> proxyState;

    /**
     * Holds the keys of the five persisted columns: createColumnInfo fills them, and c copies them
     * between instances.
     */
    public static final class RequirementCompanyColumnInfo extends ColumnInfo {
        public long idIndex;
        public long companyNameIndex;
        public long companyLogoImageUrlIndex;
        public long requirementTitleIndex;
        public long requirementCountIndex;

        public RequirementCompanyColumnInfo(int columnCount, boolean isPrimaryKey) {
            super(columnCount, isPrimaryKey);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            RequirementCompanyColumnInfo srcInfo = (RequirementCompanyColumnInfo) src;
            RequirementCompanyColumnInfo dstInfo = (RequirementCompanyColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.companyNameIndex = srcInfo.companyNameIndex;
            dstInfo.companyLogoImageUrlIndex = srcInfo.companyLogoImageUrlIndex;
            dstInfo.requirementTitleIndex = srcInfo.requirementTitleIndex;
            dstInfo.requirementCountIndex = srcInfo.requirementCountIndex;
        }
    }

    public RequirementCompanyRealmProxy() {
        // Dereferences proxyState, so K3 must already have filled it when this body runs.
        proxyState.setConstructionFinished();
    }

    /**
     * Finds the RealmRequirementCompany object schema and resolves one key per column with b,
     * passing each name twice. The 5 and true passed to the constructor match the five columns and
     * the id key that setId protects.
     */
    public static RequirementCompanyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmRequirementCompany");
        final RequirementCompanyColumnInfo columnInfo = new RequirementCompanyColumnInfo(5, true);

        columnInfo.idIndex = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.companyNameIndex = columnInfo.b("companyName", "companyName", objectSchemaInfo);
        columnInfo.companyLogoImageUrlIndex = columnInfo.b("companyLogoImageUrl", "companyLogoImageUrl", objectSchemaInfo);
        columnInfo.requirementTitleIndex = columnInfo.b("requirementTitle", "requirementTitle", objectSchemaInfo);
        columnInfo.requirementCountIndex = columnInfo.b("requirementCount", "requirementCount", objectSchemaInfo);

        return columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public final void K3() {
        // Makes K3 idempotent: a second call keeps the realm, row and column keys from the first
        // call.
        if (this.proxyState != null) {
            return;
        }
        // Reads what the caller put into the shared context before constructing this proxy: the
        // column keys from c, and the realm, row and default-value settings from a, b, d and e.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (RequirementCompanyColumnInfo) context.c;
        this.proxyState = new ProxyState<CompanyRealm>(this);
        proxyState.realm = context.a;
        proxyState.row = context.b;
        proxyState.acceptDefaultValue = context.d;
        proxyState.excludeFields = context.e;
    }

    @Override
    public long getId() {
        proxyState.realm.b();
        // Reads the id column, the key that copyOrUpdate searches with nativeFindFirstInt.
        return proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(long value) {
        // Ignored while under construction, because copyOrUpdate passes id to the builder itself;
        // after construction every call throws, so a stored object's id cannot change.
        if (proxyState.underConstruction) {
            return;
        }
        throw androidx.compose.foundation.layout.a_2.c(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getName() {
        proxyState.realm.b();
        // getName reads the companyName column.
        return proxyState.row.getString(columnInfo.companyNameIndex);
    }

    @Override
    public void setName(String value) {
        // All string setters follow this pattern: under construction with acceptDefaultValue the
        // value goes to the table by object key; under construction without it the value is
        // dropped, even a null, without an exception; after construction it goes through the row.
        // Null throws IllegalArgumentException on both write paths.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
                } else {
                    row.getTable().G(columnInfo.companyNameIndex, row.getObjectKey(), value);
                    return;
                }
            }
        } else {
            proxyState.realm.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            } else {
                proxyState.row.setString(columnInfo.companyNameIndex, value);
                return;
            }
        }
    }

    @Override
    public String getIndustryName() {
        proxyState.realm.b();
        // getIndustryName reads the companyLogoImageUrl column, the label toString prints.
        return proxyState.row.getString(columnInfo.companyLogoImageUrlIndex);
    }

    @Override
    public void setIndustryName(String value) {
        // Same three cases and null rule as setName, applied to companyLogoImageUrl.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'companyLogoImageUrl' to null.");
                } else {
                    row.getTable().G(columnInfo.companyLogoImageUrlIndex, row.getObjectKey(), value);
                    return;
                }
            }
        } else {
            proxyState.realm.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyLogoImageUrl' to null.");
            } else {
                proxyState.row.setString(columnInfo.companyLogoImageUrlIndex, value);
                return;
            }
        }
    }

    @Override
    public String getImageUrl() {
        proxyState.realm.b();
        // getImageUrl reads the requirementTitle column.
        return proxyState.row.getString(columnInfo.requirementTitleIndex);
    }

    @Override
    public void setImageUrl(String value) {
        // Same three cases and null rule as setName, applied to requirementTitle.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'requirementTitle' to null.");
                } else {
                    row.getTable().G(columnInfo.requirementTitleIndex, row.getObjectKey(), value);
                    return;
                }
            }
        } else {
            proxyState.realm.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requirementTitle' to null.");
            } else {
                proxyState.row.setString(columnInfo.requirementTitleIndex, value);
                return;
            }
        }
    }

    @Override
    public long getRank() {
        proxyState.realm.b();
        // getRank reads the requirementCount integer column.
        return proxyState.row.getLong(columnInfo.requirementCountIndex);
    }

    @Override
    public void setRank(long value) {
        // A primitive long cannot be null, so there is no null check; otherwise the same three
        // cases as the string setters apply.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().E(columnInfo.requirementCountIndex, row.getObjectKey(), value);
                return;
            }
        } else {
            proxyState.realm.b();
            proxyState.row.setLong(columnInfo.requirementCountIndex, value);
        }
    }

    @Override
    public ProxyState<?> X1() {
        return proxyState;
    }

    /**
     * Returns a proxy of realm for object: the object itself if it already belongs to a realm with
     * the same i.c value, the proxy already in map if this object was handled earlier, or else a
     * proxy over the row found by id (update true) or over a new row. map memoizes source to
     * proxy, so an object reached twice yields one row; set is passed unchanged to each
     * OsObjectBuilder.
     */
    public static CompanyRealm copyOrUpdate(Realm realm, RequirementCompanyColumnInfo columnInfo, CompanyRealm object, boolean update, HashMap map, Set set) {
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            if (((RealmObjectProxy) object).X1().realm != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).X1().realm;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Same i.c value as the target means the object is already stored there, so it is
                // returned without a copy.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }

            }
        }

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(object);
        if (realmObjectProxy != null) {
            return (CompanyRealm) realmObjectProxy;
        } else {
            CompanyRealm realmObject = null;
            if (update) {
                Table table = realm.v.e(CompanyRealm.class);
                long pkColumnKey = columnInfo.idIndex;
                long primaryKey = object.getId();
                // Searches the id column for the object's id; -1 means there is no such row, so
                // update is cleared and the insert branch below runs instead.
                long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnKey, primaryKey);
                if (rowIndex == -1L) {
                    update = false;
                } else {
                    // The finally runs the context's a even if the constructor throws, so every b
                    // call here is paired with an a.
                    try {
                        objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new RequirementCompanyRealmProxy();
                        map.put(object, realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }

            // Reached only when a row with this id exists: all five values go to a builder over
            // the table, q is called, and the proxy created above is returned.
            if (update) {
                Table table = realm.v.e(CompanyRealm.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, set);

                builder.d(columnInfo.idIndex, object.getId());
                builder.j(columnInfo.companyNameIndex, object.getName());
                builder.j(columnInfo.companyLogoImageUrlIndex, object.getIndustryName());
                builder.j(columnInfo.requirementTitleIndex, object.getImageUrl());
                builder.d(columnInfo.requirementCountIndex, object.getRank());

                builder.q();
            } else {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
                if (cachedRealmObject != null) {
                    realmObject = (CompanyRealm) cachedRealmObject;
                } else {
                    Table table = realm.v.e(CompanyRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, set);

                    builder.d(columnInfo.idIndex, object.getId());
                    builder.j(columnInfo.companyNameIndex, object.getName());
                    builder.j(columnInfo.companyLogoImageUrlIndex, object.getIndustryName());
                    builder.j(columnInfo.requirementTitleIndex, object.getImageUrl());
                    builder.d(columnInfo.requirementCountIndex, object.getRank());

                    // o returns the new row, which then reaches the proxy through the context.
                    UncheckedRow row = builder.o();

                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                    // Column info here comes from realm.v.b(CompanyRealm.class), not from the
                    // columnInfo argument.
                    newObjectContext.b(realm, row, realm.v.b(CompanyRealm.class), false, Collections.emptyList());

                    RequirementCompanyRealmProxy result = new RequirementCompanyRealmProxy();

                    newObjectContext.a();
                    // Recording the result lets later references to the same source in this copy
                    // reuse the row.
                    map.put(object, result);
                    realmObject = result;
                }
            }
            return realmObject;
        }
    }

    /**
     * Copies a proxy's five values into an unmanaged CompanyRealm and keeps one copy per source in
     * cache; null input returns null. Example: a copy cached at depth 2 is returned as is for a
     * request at depth 3, but a request at depth 1 refills the fields and stores 1.
     */
    public static CompanyRealm createDetachedCopy(CompanyRealm realmObject, int currentDepth, HashMap cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData<d1_2> cacheData = (RealmObjectProxy.CacheData) cache.get(realmObject);

            if (cacheData == null) {
                CompanyRealm standaloneObject = new CompanyRealm();
                // The cache entry is stored before its fields are filled.
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
                Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().realm;
                standaloneObject.setId(realmObject.getId());
                standaloneObject.setName(realmObject.getName());
                standaloneObject.setIndustryName(realmObject.getIndustryName());
                standaloneObject.setImageUrl(realmObject.getImageUrl());
                standaloneObject.setRank(realmObject.getRank());
                return standaloneObject;

            } else {
                // Reuse the cached copy unless this one is requested at a smaller depth.
                if (currentDepth >= cacheData.a) {
                    return (CompanyRealm) cacheData.b;

                } else {
                    CompanyRealm standaloneObject = (CompanyRealm) cacheData.b;
                    // The lower depth is recorded before the refill, so the entry reflects the
                    // shallowest request so far.
                    cacheData.a = currentDepth;
                    Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().realm;
                    standaloneObject.setId(realmObject.getId());
                    standaloneObject.setName(realmObject.getName());
                    standaloneObject.setIndustryName(realmObject.getIndustryName());
                    standaloneObject.setImageUrl(realmObject.getImageUrl());
                    standaloneObject.setRank(realmObject.getRank());
                    return standaloneObject;
                }
            }

        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // When the d1_2.k5 check fails, no column is read; otherwise the output looks like
        // RealmRequirementCompany =
        // proxy[{id:7},{companyName:a},{companyLogoImageUrl:b},{requirementTitle:c},{requirementCount:3}].
        if (!d1_2.k5(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("RealmRequirementCompany = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(getId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{companyName:");
            stringBuilder.append(getName());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{companyLogoImageUrl:");
            stringBuilder.append(getIndustryName());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{requirementTitle:");
            stringBuilder.append(getImageUrl());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{requirementCount:");
            stringBuilder.append(getRank());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Uses the Realm path, table name and object key, which equals also compares, so equal proxies
     * hash alike. Example with path hash 1, table hash 2 and key 0: (1 + 527) * 31 = 16368, plus 2
     * = 16370, times 31 = 507470; int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
        String realmPath = proxyState.realm.i.c;
        String tableName = proxyState.row.getTable().p();
        long objectKey = proxyState.row.getObjectKey();

        int tableNameHash = 0;
        int realmPathHash;
        if (realmPath != null) {
            realmPathHash = realmPath.hashCode();
        } else {
            realmPathHash = 0;
        }

        int result = (realmPathHash + 527) * 31;
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }

        result = (result + tableNameHash) * 31;
        // >>> binds tighter than ^, so the key's high 32 bits are XORed into its low 32 bits
        // before the int cast.
        return (int) (objectKey ^ objectKey >>> 32) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            // Exact class test, so a plain CompanyRealm never equals a proxy.
            if (RequirementCompanyRealmProxy.class == otherClass) {
                RequirementCompanyRealmProxy otherProxy = (RequirementCompanyRealmProxy) other;
                BaseRealm thisRealm = proxyState.realm;
                BaseRealm otherRealm = otherProxy.proxyState.realm;
                String thisPath = thisRealm.i.c;
                String otherPath = otherRealm.i.c;
                if (thisPath != null) {
                    if (!thisPath.equals(otherPath)) {
                        return false;
                    }
                } else if (otherPath != null) {
                    return false;
                }

                if (thisRealm.j() != otherRealm.j()) {
                    return false;
                }

                if (!thisRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                    return false;
                }

                String thisTableName = proxyState.row.getTable().p();
                String otherTableName = otherProxy.proxyState.row.getTable().p();
                if (thisTableName != null) {
                    if (!thisTableName.equals(otherTableName)) {
                        return false;
                    }
                } else if (otherTableName != null) {
                    return false;
                }

                if (proxyState.row.getObjectKey() != otherProxy.proxyState.row.getObjectKey()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    static {
        // The 5 matches the five b calls below and the count passed in createColumnInfo.
        OsObjectSchemaInfo.a_2 schemaBuilder = new OsObjectSchemaInfo.a_2("RealmRequirementCompany", 5, 0);
        // Only id gets true in the first flag position, the column that setId protects and
        // copyOrUpdate searches.
        schemaBuilder.b("id", RealmFieldType.INTEGER, true, false, true);
        schemaBuilder.b("companyName", RealmFieldType.STRING, false, false, true);
        schemaBuilder.b("companyLogoImageUrl", RealmFieldType.STRING, false, false, true);
        schemaBuilder.b("requirementTitle", RealmFieldType.STRING, false, false, true);
        schemaBuilder.b("requirementCount", RealmFieldType.INTEGER, false, false, true);
        schemaInfo = schemaBuilder.c();
    }
}
