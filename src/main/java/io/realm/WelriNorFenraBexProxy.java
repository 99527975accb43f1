/*
 * Maps CompanyValviLiaRealm objects onto rows of RealmWelriNorFenraBex, a table of eight columns
 * keyed by id. The schema built here and the indexes found by createColumnInfo must use the same
 * column names, because accessors reach columns only through WelriNorFenraBexColumnInfo.
 * copyOrUpdate turns a plain object into a managed proxy, createDetachedCopy turns a managed one
 * back into a plain object using a depth-aware cache, and the getters and setters in between read
 * or write the bound row. Four string columns refuse null; requirementImageUrl and the two income
 * columns accept it.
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
import app.data.realm.CompanyValviLiaRealm;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy for CompanyValviLiaRealm over the RealmWelriNorFenraBex table.
 * getPrefectureName/setPrefectureName read and write the requirementImageUrl column. Every
 * accessor goes through proxyState and columnInfo, which are only assigned in
 * realm$injectObjectContext.
 */
public final class WelriNorFenraBexProxy extends CompanyValviLiaRealm implements RealmObjectProxy {


    /**
     * Built once when the class loads; createColumnInfo must ask for the same eight names used
     * here.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    public WelriNorFenraBexColumnInfo columnInfo;
    public ProxyState<CompanyValviLiaRealm> proxyState;

    /**
     * Holds one index for each of the eight columns, filled by createColumnInfo and carried across
     * by copy.
     */
    public static final class WelriNorFenraBexColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long titleColumnIndex;
        public long companyNameColumnIndex;
        public long companyLogoImageUrlColumnIndex;
        public long publishedUrlColumnIndex;
        public long requirementImageUrlColumnIndex;
        public long minAnnualIncomeColumnIndex;
        public long maxAnnualIncomeColumnIndex;

        public WelriNorFenraBexColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }


        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass.
            final WelriNorFenraBexColumnInfo src_ = (WelriNorFenraBexColumnInfo) src;
            final WelriNorFenraBexColumnInfo dst_ = (WelriNorFenraBexColumnInfo) dst;

            dst_.idColumnIndex = src_.idColumnIndex;
            dst_.titleColumnIndex = src_.titleColumnIndex;
            dst_.companyNameColumnIndex = src_.companyNameColumnIndex;
            dst_.companyLogoImageUrlColumnIndex = src_.companyLogoImageUrlColumnIndex;
            dst_.publishedUrlColumnIndex = src_.publishedUrlColumnIndex;
            dst_.requirementImageUrlColumnIndex = src_.requirementImageUrlColumnIndex;
            dst_.minAnnualIncomeColumnIndex = src_.minAnnualIncomeColumnIndex;
            dst_.maxAnnualIncomeColumnIndex = src_.maxAnnualIncomeColumnIndex;

        }
    }

    public WelriNorFenraBexProxy() {
        // proxyState has no field initializer, so this call depends on realm$injectObjectContext
        // having assigned it while the superclass constructor ran; that assignment is kept.
        proxyState.b();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 matches the eight b calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWelriNorFenraBex", 8, 0);
        // Only id has the third flag set, and id is the column copyOrUpdate searches and setId
        // refuses to change.
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("title", RealmFieldType.STRING, false, false, true);
        builder.b("companyName", RealmFieldType.STRING, false, false, true);
        builder.b("companyLogoImageUrl", RealmFieldType.STRING, false, false, true);
        builder.b("publishedUrl", RealmFieldType.STRING, false, false, true);
        // From here the last flag is false; the setters for these three columns accept null and
        // store it with F or setNull, while the four string columns above throw on null.
        builder.b("requirementImageUrl", RealmFieldType.STRING, false, false, false);
        builder.b("minAnnualIncome", RealmFieldType.INTEGER, false, false, false);
        builder.b("maxAnnualIncome", RealmFieldType.INTEGER, false, false, false);
        return builder.c();
    }

    public static WelriNorFenraBexColumnInfo createColumnInfo(
            OsSchemaInfo schemaInfo) {
        // The count 8 must match the number of indexes assigned below.
        WelriNorFenraBexColumnInfo columnInfo = new WelriNorFenraBexColumnInfo(8, true);

        // The table name must equal the one passed to the builder in
        // createExpectedObjectSchemaInfo.
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmWelriNorFenraBex");
        columnInfo.idColumnIndex = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.titleColumnIndex = columnInfo.b("title", "title", objectSchemaInfo);
        columnInfo.companyNameColumnIndex = columnInfo.b("companyName", "companyName", objectSchemaInfo);
        columnInfo.companyLogoImageUrlColumnIndex = columnInfo.b("companyLogoImageUrl", "companyLogoImageUrl", objectSchemaInfo);
        columnInfo.publishedUrlColumnIndex = columnInfo.b("publishedUrl", "publishedUrl", objectSchemaInfo);
        columnInfo.requirementImageUrlColumnIndex = columnInfo.b("requirementImageUrl", "requirementImageUrl", objectSchemaInfo);
        columnInfo.minAnnualIncomeColumnIndex = columnInfo.b("minAnnualIncome", "minAnnualIncome", objectSchemaInfo);
        columnInfo.maxAnnualIncomeColumnIndex = columnInfo.b("maxAnnualIncome", "maxAnnualIncome", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns a managed CompanyValviLiaRealm for object, inserting a row or, with update set,
     * reusing the row whose id equals object.getId(). cache maps source objects to results, so a
     * source reached twice yields the same proxy.
     */
    public static CompanyValviLiaRealm copyOrUpdate(Realm realm, WelriNorFenraBexColumnInfo columnInfo, CompanyValviLiaRealm object, boolean update, HashMap cache, Set excludeFields) {
        // An object already managed by a Realm with the same path is returned as it is, so no
        // second row is made; one bound to a Realm whose e differs throws.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                // If the Realm instance points to the current Realm instance the object is already in place, so just return it.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        // Fetched before the branches because the matched-row path below binds the reused row
        // through it.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CompanyValviLiaRealm) cachedRealmObject;
        }

        CompanyValviLiaRealm realmObject = null;
        if (update) {
            Table table = realm.v.e(CompanyValviLiaRealm.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            // Searches the id column for object.getId(); for example, id 42 reuses the row whose
            // id is 42, and no match sends control to the insert branch.
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, object.getId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context must be set before the constructor runs, since injection reads
                    // it; the finally runs objectContext.a() even if construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new WelriNorFenraBexProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // Clearing update makes the next if fall into the insert branch, so a missing key
                // means a new row.
                update = false;
            }
        }

        // Reached only when a row matched; realmObject already holds that proxy, and the builder
        // writes all eight values before q() is called.
        if (update) {
            Table table = realm.v.e(CompanyValviLiaRealm.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            builder.d(columnInfo.idColumnIndex, object.getId());
            builder.j(columnInfo.titleColumnIndex, object.getTitle());
            builder.j(columnInfo.companyNameColumnIndex, object.getCompanyName());
            builder.j(columnInfo.companyLogoImageUrlColumnIndex, object.getCompanyLogoImageUrl());
            builder.j(columnInfo.publishedUrlColumnIndex, object.getPublishedUrl());
            // The requirementImageUrl column takes its value from getPrefectureName, matching the
            // getter and setter pair further down.
            builder.j(columnInfo.requirementImageUrlColumnIndex, object.getPrefectureName());
            // Passes the Integer from getMinAnnualIncome as it is, so a null income is given to
            // the builder as null.
            builder.c(columnInfo.minAnnualIncomeColumnIndex, object.getMinAnnualIncome());
            builder.c(columnInfo.maxAnnualIncomeColumnIndex, object.getMaxAnnualIncome());

            builder.q();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (CompanyValviLiaRealm) cachedCopy;
            } else {
                Table table = realm.v.e(CompanyValviLiaRealm.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

                // Same eight values as the update branch; excludeFields goes to the builder in
                // both cases.
                builder.d(columnInfo.idColumnIndex, object.getId());
                builder.j(columnInfo.titleColumnIndex, object.getTitle());
                builder.j(columnInfo.companyNameColumnIndex, object.getCompanyName());
                builder.j(columnInfo.companyLogoImageUrlColumnIndex, object.getCompanyLogoImageUrl());
                builder.j(columnInfo.publishedUrlColumnIndex, object.getPublishedUrl());
                builder.j(columnInfo.requirementImageUrlColumnIndex, object.getPrefectureName());
                builder.c(columnInfo.minAnnualIncomeColumnIndex, object.getMinAnnualIncome());
                builder.c(columnInfo.maxAnnualIncomeColumnIndex, object.getMaxAnnualIncome());

                // o() returns the new row, which the new proxy is bound to through the context set
                // on the next lines.
                UncheckedRow uncheckedRow = builder.o();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                // Binds with the column info from realm.v.b(CompanyValviLiaRealm.class), not with
                // the columnInfo argument.
                copyContext.b(realm, uncheckedRow, realm.v.b(CompanyValviLiaRealm.class), false, Collections.<String> emptyList());
                WelriNorFenraBexProxy realmObjectCopy = new WelriNorFenraBexProxy();
                copyContext.a();

                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Builds a plain CompanyValviLiaRealm from a managed one; a null input returns null, and the
     * cache keeps each source to one copy within a pass.
     */
    public static CompanyValviLiaRealm createDetachedCopy(CompanyValviLiaRealm realmObject,
                                                                     int currentDepth,
                                                                     HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
          return null;
        }
        CompanyValviLiaRealm standaloneObject;
        RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedData == null) {
            standaloneObject = new CompanyValviLiaRealm();
            // The entry records the depth at which this object was first copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        } else {
            // For example, an entry stored at depth 3 is returned unchanged for a call at depth 5,
            // but a call at depth 1 reuses the same object, lowers the stored depth to 1 and
            // copies the fields again.
            if (currentDepth >= cachedData.a) {
                return  (CompanyValviLiaRealm) cachedData.b;
            }
            standaloneObject =  (CompanyValviLiaRealm) cachedData.b;
            cachedData.a = currentDepth;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        {
          // Each getter reads the managed row, so the plain copy keeps the values after it leaves
          // the Realm.
          standaloneObject.setId(realmObject.getId());
          standaloneObject.setTitle(realmObject.getTitle());
          standaloneObject.setCompanyName(realmObject.getCompanyName());
          standaloneObject.setCompanyLogoImageUrl(realmObject.getCompanyLogoImageUrl());
          standaloneObject.setPublishedUrl(realmObject.getPublishedUrl());
          // Carries the requirementImageUrl column, null included, into the prefectureName
          // property of the copy.
          standaloneObject.setPrefectureName(realmObject.getPrefectureName());
          standaloneObject.setMinAnnualIncome(realmObject.getMinAnnualIncome());
          standaloneObject.setMaxAnnualIncome(realmObject.getMaxAnnualIncome());
        }

        return standaloneObject;
    }

    @Override
    public final long getId() {
        // proxyState.e.b() runs before every read; the same call appears in each getter and each
        // direct setter path.
        proxyState.e.b();
        return proxyState.c.getLong(columnInfo.idColumnIndex);
    }

    @Override
    public final void setId(long value) {
        // Returns without writing while proxyState.b is true; otherwise it always throws, so id
        // cannot change after the row exists.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }
        throw androidx.compose.foundation.layout.a_2.c(proxyState.e,"Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String getTitle() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.titleColumnIndex);
    }

    @Override
    public final void setTitle(String value) {
        // While proxyState.b is true, the value is written through the table by object key only
        // when proxyState.f is also true; if f is false, the call returns having written nothing.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row$realm = proxyState.c;
                // The null check is repeated in both paths, so a null title throws whichever way
                // the write goes.
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
                }
                row$realm.getTable().G(columnInfo.titleColumnIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.b();
        // Checked after proxyState.e.b(), so that call still runs even when the value is rejected.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.c.setString(columnInfo.titleColumnIndex, value);
    }

    @Override
    public final String getCompanyName() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.companyNameColumnIndex);
    }

    @Override
    public final void setCompanyName(String value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row$realm = proxyState.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
                }
                row$realm.getTable().G(columnInfo.companyNameColumnIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
        }
        proxyState.c.setString(columnInfo.companyNameColumnIndex, value);
    }

    @Override
    public final String getCompanyLogoImageUrl() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.companyLogoImageUrlColumnIndex);
    }

    @Override
    public final void setCompanyLogoImageUrl(String value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row$realm = proxyState.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'companyLogoImageUrl' to null.");
                }
                row$realm.getTable().G(columnInfo.companyLogoImageUrlColumnIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyLogoImageUrl' to null.");
        }
        proxyState.c.setString(columnInfo.companyLogoImageUrlColumnIndex, value);
    }

    @Override
    public final String getPublishedUrl() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.publishedUrlColumnIndex);
    }

    @Override
    public final void setPublishedUrl(String value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row$realm = proxyState.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'publishedUrl' to null.");
                }
                row$realm.getTable().G(columnInfo.publishedUrlColumnIndex, row$realm.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'publishedUrl' to null.");
        }
        proxyState.c.setString(columnInfo.publishedUrlColumnIndex, value);
    }

    @Override
    public final String getPrefectureName() {
        proxyState.e.b();
        // Returns the requirementImageUrl column, which may be null because that column was
        // declared with the last flag false.
        return proxyState.c.getString(columnInfo.requirementImageUrlColumnIndex);
    }

    @Override
    public final void setPrefectureName(String value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row$realm = proxyState.c;
                if (value == null) {
                    // A null here clears the cell with F rather than throwing, unlike the four
                    // required string setters.
                    row$realm.getTable().F(columnInfo.requirementImageUrlColumnIndex, row$realm.getObjectKey());
                } else {
                    row$realm.getTable().G(columnInfo.requirementImageUrlColumnIndex, row$realm.getObjectKey(), value);
                }
            }
            return;
        }
        proxyState.e.b();
        if (value == null) {
            proxyState.c.setNull(columnInfo.requirementImageUrlColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.requirementImageUrlColumnIndex, value);
        }
    }

    @Override
    public final Integer getMinAnnualIncome() {
        proxyState.e.b();
        // Checks for null first, because getLong alone cannot tell a null cell apart from a
        // number.
        if (proxyState.c.isNull(columnInfo.minAnnualIncomeColumnIndex)) {
            return null;
        }
        // The cast keeps only the low 32 bits, e.g. a stored 4294967297 reads as 1; values written
        // through setMinAnnualIncome come from intValue() and fit.
        return (int) proxyState.c.getLong(columnInfo.minAnnualIncomeColumnIndex);
    }

    @Override
    public final void setMinAnnualIncome(Integer value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row$realm = proxyState.c;
                if (value == null) {
                    row$realm.getTable().F(columnInfo.minAnnualIncomeColumnIndex, row$realm.getObjectKey());
                } else {
                    // Stores value.intValue() with E, the long-column counterpart of the G string
                    // write used by the other setters.
                    row$realm.getTable().E(columnInfo.minAnnualIncomeColumnIndex, row$realm.getObjectKey(), value.intValue());
                }
            }
            return;
        }
        proxyState.e.b();
        if (value == null) {
            proxyState.c.setNull(columnInfo.minAnnualIncomeColumnIndex);
        } else {
            proxyState.c.setLong(columnInfo.minAnnualIncomeColumnIndex, value.intValue());
        }
    }

    @Override
    public final Integer getMaxAnnualIncome() {
        proxyState.e.b();
        // Same null-then-cast order as getMinAnnualIncome, with the same 32-bit narrowing of the
        // stored long.
        if (proxyState.c.isNull(columnInfo.maxAnnualIncomeColumnIndex)) {
            return null;
        }
        return (int) proxyState.c.getLong(columnInfo.maxAnnualIncomeColumnIndex);
    }

    @Override
    public final void setMaxAnnualIncome(Integer value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row$realm = proxyState.c;
                if (value == null) {
                    row$realm.getTable().F(columnInfo.maxAnnualIncomeColumnIndex, row$realm.getObjectKey());
                } else {
                    row$realm.getTable().E(columnInfo.maxAnnualIncomeColumnIndex, row$realm.getObjectKey(), value.intValue());
                }
            }
            return;
        }
        proxyState.e.b();
        if (value == null) {
            proxyState.c.setNull(columnInfo.maxAnnualIncomeColumnIndex);
        } else {
            proxyState.c.setLong(columnInfo.maxAnnualIncomeColumnIndex, value.intValue());
        }
    }

    @Override
    public final String toString() {
        // Returns "Invalid object" when RealmObject.k5 is false, before any getter touches the
        // row.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWelriNorFenraBex = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyName:");
        stringBuilder.append(getCompanyName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyLogoImageUrl:");
        stringBuilder.append(getCompanyLogoImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishedUrl:");
        stringBuilder.append(getPublishedUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requirementImageUrl:");
        // The label uses the column name requirementImageUrl, while the value comes from
        // getPrefectureName; a null prints as null.
        stringBuilder.append(getPrefectureName() != null ? getPrefectureName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minAnnualIncome:");
        // The cast to Object makes both branches of the conditional the same type, so the Integer
        // is appended as an object rather than unboxed.
        stringBuilder.append(getMinAnnualIncome() != null ? (Object) getMinAnnualIncome() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAnnualIncome:");
        stringBuilder.append(getMaxAnnualIncome() != null ? (Object) getMaxAnnualIncome() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call binds the proxy; later calls leave the original realm, row and
        // column info in place.
        if (proxyState != null) {
            return;
        }
        // The proxy binds to whatever context BaseRealm.u.get() returns at this moment, which is
        // why copyOrUpdate sets that context right before each new WelriNorFenraBexProxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (WelriNorFenraBexColumnInfo) context.c;
        ProxyState<CompanyValviLiaRealm> state = new ProxyState<>(this);
        proxyState = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int hashCode() {
        // Uses the same realm path, table name and object key that equals compares, so equal
        // proxies hash alike.
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high word into the low, e.g. key 4294967298 (0x100000002) becomes 2 xor 1 = 3;
        // with null names and key 5 the result is 31*(31*(31*17))+5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class match, so a plain CompanyValviLiaRealm never equals a proxy even with equal
        // field values.
        if (getClass() != o.getClass()) return false;

        WelriNorFenraBexProxy that = (WelriNorFenraBexProxy) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = that.proxyState.e;
        String path1 = realm.i.c;
        String path2 = otherRealm.i.c;
        // Realm paths are compared with null counted as a value, so two null paths match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // Proxies read at different version IDs are unequal even when they point to the same row.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = that.proxyState.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The last check compares object keys, so two proxies over the same row at the same
        // version are equal.
        if (proxyState.c.getObjectKey() != that.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
