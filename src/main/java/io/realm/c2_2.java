/*
 * Maps a job record onto rows of a 29-column Realm table named FenraBex, so that JobEntity's
 * accessors read and write table columns directly instead of plain fields. The static block
 * declares the table layout, g6 resolves one column key per column into an a_2 holder, and K3
 * attaches that holder plus a row taken from the thread-local object context. Every accessor
 * dereferences E and D, so K3 must have run before any of them. f6 copies a plain JobEntity into a
 * Realm, either updating the row that has the same id or inserting a new one, and h6 copies a
 * managed object back into a fresh unmanaged JobEntity. Both copy methods take a caller-owned
 * cache keyed by the source object, so within one run each input yields at most one copy.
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
import net.dorviria.datasource.realm.entity.JobEntity;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy for JobEntity backed by the "FenraBex" table. Accessor names differ from column
 * names. getStartDate maps to createdAt, getEndDate to updatedAt, getTitle to companyId, getStatus
 * to statusRaw, getCategory to title, getLocation to occupation, getCompany and setDepartment to
 * annualIncome, getDepartment and setDepartment2 to jobDescription, getDescription to experience,
 * getSummary to personality, getSalaryMin to maxAge, getSalaryMax to minAge, getRequirements to
 * location, getDeadline to startDate, getExpiresAt to endDate, getApplyUrl to laborConditions,
 * getLogoUrl to workHours, getContactPhone to vacation, getContactEmail to employmentType,
 * getBenefits to processOfSelection, getPerks to publishedUrl, getRemarks to logoImageUrl,
 * isFeatured to isEntryFinished, getNote to requirementImageUrls, isUrgent to
 * isOwnedByJoinedCompany, getMinAge to minAnnualIncome, getMaxAge to maxAnnualIncome, and
 * getPostedAt to latestUpdatedAt.
 */
public final class c2_2 extends JobEntity implements RealmObjectProxy {
    /**
     * Built once in the static block and shared by every instance; it lists the 29 columns in the
     * same order that g6 and a_2 use.
     */
    public static final OsObjectSchemaInfo F;
    /**
     * Column keys for this instance, cast from the object context in K3; each accessor indexes its
     * column through exactly one of these fields.
     */
    public c2_2.a_2 D;
    /**
     * Null until K3 runs. Once K3 has set it, K3 returns early, so later contexts on the thread
     * never replace it.
     */
    public ProxyState<JobEntity> E;

    static {
        // The 29 here matches the 29 b calls below, the 29 passed to a_2 in g6 and the 29 long
        // fields e through G that a_2 declares and copies in c.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FenraBex", 29, 0);
        // The third flag is true only for id, the column f6 searches with nativeFindFirstInt and
        // the one whose setter refuses changes after creation.
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("createdAt", RealmFieldType.DATE, false, false, true);
        builder.b("updatedAt", RealmFieldType.DATE, false, false, true);
        builder.b("companyId", RealmFieldType.STRING, false, false, true);
        builder.b("statusRaw", RealmFieldType.INTEGER, false, false, true);
        builder.b("title", RealmFieldType.STRING, false, false, true);
        builder.b("occupation", RealmFieldType.STRING, false, false, true);
        builder.b("annualIncome", RealmFieldType.STRING, false, false, true);
        builder.b("jobDescription", RealmFieldType.STRING, false, false, true);
        builder.b("experience", RealmFieldType.STRING, false, false, true);
        builder.b("personality", RealmFieldType.STRING, false, false, true);
        builder.b("maxAge", RealmFieldType.INTEGER, false, false, true);
        builder.b("minAge", RealmFieldType.INTEGER, false, false, true);
        builder.b("location", RealmFieldType.STRING, false, false, true);
        builder.b("startDate", RealmFieldType.DATE, false, false, true);
        builder.b("endDate", RealmFieldType.DATE, false, false, true);
        builder.b("laborConditions", RealmFieldType.STRING, false, false, true);
        builder.b("workHours", RealmFieldType.STRING, false, false, true);
        builder.b("vacation", RealmFieldType.STRING, false, false, true);
        builder.b("employmentType", RealmFieldType.STRING, false, false, true);
        builder.b("processOfSelection", RealmFieldType.STRING, false, false, true);
        builder.b("publishedUrl", RealmFieldType.STRING, false, false, true);
        builder.b("logoImageUrl", RealmFieldType.STRING, false, false, true);
        builder.b("isEntryFinished", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("requirementImageUrls", RealmFieldType.STRING, false, false, true);
        builder.b("isOwnedByJoinedCompany", RealmFieldType.BOOLEAN, false, false, true);
        // The last flag is false only for minAnnualIncome and maxAnnualIncome, the two columns
        // whose accessors use Integer and whose setters store null instead of throwing.
        builder.b("minAnnualIncome", RealmFieldType.INTEGER, false, false, false);
        builder.b("maxAnnualIncome", RealmFieldType.INTEGER, false, false, false);
        builder.b("latestUpdatedAt", RealmFieldType.DATE, false, false, true);
        F = builder.c();
    }

    public c2_2() {
        E.b();
    }

    /**
     * Returns the managed counterpart of object in realm. With update true, it looks up a row by
     * id and rewrites all 29 columns of that row. If no row matches, or update is false, it
     * inserts a new row unless cache already holds a copy. flags is passed unchanged to each
     * OsObjectBuilder.
     */
    public static JobEntity f6(Realm realm, c2_2.a_2 columnInfo, JobEntity object, boolean update, HashMap cache, Set flags) {
        // This shortcut applies only to inputs that are already proxies and do not pass d1_2.j5.
        // Plain JobEntity instances skip straight to the cache.
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.X1().e != null) {
                BaseRealm otherRealm = objectProxy.X1().e;
                // Proxies whose realm has a different e value are refused before the cache or the
                // table is touched, so nothing is written.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // This compares the same string that equals reads as the realm path. When both are
                // equal, the object already lives here and is returned unchanged, with no copy and
                // no cache entry.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.u;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        // A hit means this source was already copied earlier in the same run, for example when one
        // entity is reached twice. Returning it here avoids a second insert of the same id.
        RealmObjectProxy copiedObject = (RealmObjectProxy) cache.get(object);

        if (copiedObject != null) {
            // This object is already cached so we just return it
            return (JobEntity) copiedObject;
        }
        // Object is not currently cached but might exist as a row already
        JobEntity realmObject = null;
        // The search is by primary key value. For example, if object.getId() is 42 and no row
        // holds 42, objectKey is -1, update turns false and control falls to the insert branch.
        if (update) {
            Table table = realm.v.e(JobEntity.class);
            long pkColumnKey = columnInfo.e;
            long primaryKeyValue = object.getId();
            long objectKey = Table.nativeFindFirstInt(table.d, pkColumnKey, primaryKeyValue);
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The found row and the column info are put into the thread-local context
                    // before the constructor runs, because K3 reads the context to bind the new
                    // proxy to this row.
                    objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new c2_2();
                    cache.put(object, realmObject);
                } finally {
                    // Putting objectContext.a() in finally keeps it paired with the b call above
                    // even if the constructor or cache.put throws.
                    objectContext.a();
                }
            }
        }
        // This branch is reached only when a row with this id exists and realmObject already wraps
        // it. The builder then rewrites every column of that row in place.
        if (update) {
            Table table = realm.v.e(JobEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // The id goes first and the other columns follow the a_2 field order e through G. A
            // column left out here would keep its old value on update.
            builder.d(columnInfo.e, object.getId());
            builder.b(columnInfo.f, object.getStartDate());
            builder.b(columnInfo.g, object.getEndDate());
            builder.j(columnInfo.h, object.getTitle());
            // The int status widens to long for an integer column. getStatus narrows it back with
            // a cast.
            builder.c(columnInfo.i, object.getStatus());
            builder.j(columnInfo.j, object.getCategory());
            builder.j(columnInfo.k, object.getLocation());
            builder.j(columnInfo.l, object.getCompany());
            builder.j(columnInfo.m, object.getDepartment());
            builder.j(columnInfo.n, object.getDescription());
            builder.j(columnInfo.o, object.getSummary());
            builder.c(columnInfo.p, object.getSalaryMin());
            builder.c(columnInfo.q, object.getSalaryMax());
            builder.j(columnInfo.r, object.getRequirements());
            builder.b(columnInfo.s, object.getDeadline());
            builder.b(columnInfo.t, object.getExpiresAt());
            builder.j(columnInfo.u, object.getApplyUrl());
            builder.j(columnInfo.v, object.getLogoUrl());
            builder.j(columnInfo.w, object.getContactPhone());
            builder.j(columnInfo.x, object.getContactEmail());
            builder.j(columnInfo.y, object.getBenefits());
            builder.j(columnInfo.z, object.getPerks());
            builder.j(columnInfo.A, object.getRemarks());
            // Booleans go through builder.a, the only builder call used for the two boolean
            // columns.
            builder.a(columnInfo.B, object.isFeatured());
            builder.j(columnInfo.C, object.getNote());
            builder.a(columnInfo.D, object.isUrgent());
            // getMinAge and getMaxAge may return null, and these are the only builder inputs
            // allowed to be null, because their columns are the two without the last schema flag.
            builder.c(columnInfo.E, object.getMinAge());
            builder.c(columnInfo.F, object.getMaxAge());
            builder.b(columnInfo.G, object.getPostedAt());

            // q() is the final call on the update path. Unlike o() on the insert path, its result
            // is not used, because the proxy already exists.
            builder.q();
        } else {
            // The cache is checked again with the same key as above. On this path a hit still
            // means an earlier copy, so no second row is inserted.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (JobEntity) cachedRealmObject;
            } else {
                Table table = realm.v.e(JobEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.d(columnInfo.e, object.getId());
                builder.b(columnInfo.f, object.getStartDate());
                builder.b(columnInfo.g, object.getEndDate());
                builder.j(columnInfo.h, object.getTitle());
                builder.c(columnInfo.i, object.getStatus());
                builder.j(columnInfo.j, object.getCategory());
                builder.j(columnInfo.k, object.getLocation());
                builder.j(columnInfo.l, object.getCompany());
                builder.j(columnInfo.m, object.getDepartment());
                builder.j(columnInfo.n, object.getDescription());
                builder.j(columnInfo.o, object.getSummary());
                builder.c(columnInfo.p, object.getSalaryMin());
                builder.c(columnInfo.q, object.getSalaryMax());
                builder.j(columnInfo.r, object.getRequirements());
                builder.b(columnInfo.s, object.getDeadline());
                builder.b(columnInfo.t, object.getExpiresAt());
                builder.j(columnInfo.u, object.getApplyUrl());
                builder.j(columnInfo.v, object.getLogoUrl());
                builder.j(columnInfo.w, object.getContactPhone());
                builder.j(columnInfo.x, object.getContactEmail());
                builder.j(columnInfo.y, object.getBenefits());
                builder.j(columnInfo.z, object.getPerks());
                builder.j(columnInfo.A, object.getRemarks());
                builder.a(columnInfo.B, object.isFeatured());
                builder.j(columnInfo.C, object.getNote());
                builder.a(columnInfo.D, object.isUrgent());
                builder.c(columnInfo.E, object.getMinAge());
                builder.c(columnInfo.F, object.getMaxAge());
                builder.b(columnInfo.G, object.getPostedAt());

                // o() yields the inserted row, which the new proxy is bound to through the context
                // below.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                // The column info here comes from realm.v.b(JobEntity.class) rather than the
                // columnInfo parameter, while the values above were keyed by the parameter.
                newObjectContext.b(realm, row, realm.v.b(JobEntity.class), false, Collections.emptyList());
                c2_2 realmObjectCopy = new c2_2();
                // Here the pairing call runs right after the constructor, not in a finally block.
                // An exception in the constructor would skip it.
                newObjectContext.a();
                // The cache is keyed by the unmanaged source, so a later request for the same
                // source returns this copy at the checks above.
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Each key is looked up by column name in the FenraBex schema, so the keys follow the
     * names, not the order of the static block.
     */
    public static c2_2.a_2 g6(OsSchemaInfo schemaInfo) {
        // 29 matches the schema's column count. true is passed as the second ColumnInfo
        // constructor argument, unlike nothing else in this class.
        c2_2.a_2 columnInfo = new c2_2.a_2(29, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FenraBex");
        // Each call passes the column name twice. Field e receives id's key, and the remaining
        // fields follow the column order down to G for latestUpdatedAt.
        columnInfo.e = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.b("createdAt", "createdAt", objectSchemaInfo);
        columnInfo.g = columnInfo.b("updatedAt", "updatedAt", objectSchemaInfo);
        columnInfo.h = columnInfo.b("companyId", "companyId", objectSchemaInfo);
        columnInfo.i = columnInfo.b("statusRaw", "statusRaw", objectSchemaInfo);
        columnInfo.j = columnInfo.b("title", "title", objectSchemaInfo);
        columnInfo.k = columnInfo.b("occupation", "occupation", objectSchemaInfo);
        columnInfo.l = columnInfo.b("annualIncome", "annualIncome", objectSchemaInfo);
        columnInfo.m = columnInfo.b("jobDescription", "jobDescription", objectSchemaInfo);
        columnInfo.n = columnInfo.b("experience", "experience", objectSchemaInfo);
        columnInfo.o = columnInfo.b("personality", "personality", objectSchemaInfo);
        columnInfo.p = columnInfo.b("maxAge", "maxAge", objectSchemaInfo);
        columnInfo.q = columnInfo.b("minAge", "minAge", objectSchemaInfo);
        columnInfo.r = columnInfo.b("location", "location", objectSchemaInfo);
        columnInfo.s = columnInfo.b("startDate", "startDate", objectSchemaInfo);
        columnInfo.t = columnInfo.b("endDate", "endDate", objectSchemaInfo);
        columnInfo.u = columnInfo.b("laborConditions", "laborConditions", objectSchemaInfo);
        columnInfo.v = columnInfo.b("workHours", "workHours", objectSchemaInfo);
        columnInfo.w = columnInfo.b("vacation", "vacation", objectSchemaInfo);
        columnInfo.x = columnInfo.b("employmentType", "employmentType", objectSchemaInfo);
        columnInfo.y = columnInfo.b("processOfSelection", "processOfSelection", objectSchemaInfo);
        columnInfo.z = columnInfo.b("publishedUrl", "publishedUrl", objectSchemaInfo);
        columnInfo.A = columnInfo.b("logoImageUrl", "logoImageUrl", objectSchemaInfo);
        columnInfo.B = columnInfo.b("isEntryFinished", "isEntryFinished", objectSchemaInfo);
        columnInfo.C = columnInfo.b("requirementImageUrls", "requirementImageUrls", objectSchemaInfo);
        columnInfo.D = columnInfo.b("isOwnedByJoinedCompany", "isOwnedByJoinedCompany", objectSchemaInfo);
        columnInfo.E = columnInfo.b("minAnnualIncome", "minAnnualIncome", objectSchemaInfo);
        columnInfo.F = columnInfo.b("maxAnnualIncome", "maxAnnualIncome", objectSchemaInfo);
        columnInfo.G = columnInfo.b("latestUpdatedAt", "latestUpdatedAt", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Builds an unmanaged JobEntity holding the same 29 values, reading each one through this
     * proxy's getters. The cache maps each managed source to a CacheData that pairs the depth it
     * was copied at with the copy.
     */
    public static JobEntity h6(JobEntity realmObject, int maxDepth, HashMap cache) {
        // A null source yields null and leaves the cache unchanged.
        if (maxDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        RealmObjectProxy.CacheData<JobEntity> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        JobEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new JobEntity();
            // The copy is cached before its fields are filled, so a later lookup of the same
            // source during this run finds the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(maxDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (maxDepth >= cachedObject.a) {
                return cachedObject.b;
            } else {
                unmanagedObject = cachedObject.b;
                cachedObject.a = maxDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setStartDate(realmObject.getStartDate());
        unmanagedObject.setEndDate(realmObject.getEndDate());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setStatus(realmObject.getStatus());
        unmanagedObject.setCategory(realmObject.getCategory());
        unmanagedObject.setLocation(realmObject.getLocation());
        // getCompany feeds setDepartment and getDepartment feeds setDepartment2. Swapping these
        // two lines would move values between the annualIncome and jobDescription columns of the
        // copy.
        unmanagedObject.setDepartment(realmObject.getCompany());
        unmanagedObject.setDepartment2(realmObject.getDepartment());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setSummary(realmObject.getSummary());
        unmanagedObject.setSalaryMin(realmObject.getSalaryMin());
        unmanagedObject.setSalaryMax(realmObject.getSalaryMax());
        unmanagedObject.setRequirements(realmObject.getRequirements());
        unmanagedObject.setDeadline(realmObject.getDeadline());
        unmanagedObject.setExpiresAt(realmObject.getExpiresAt());
        unmanagedObject.setApplyUrl(realmObject.getApplyUrl());
        unmanagedObject.setLogoUrl(realmObject.getLogoUrl());
        unmanagedObject.setContactPhone(realmObject.getContactPhone());
        unmanagedObject.setContactEmail(realmObject.getContactEmail());
        unmanagedObject.setBenefits(realmObject.getBenefits());
        unmanagedObject.setPerks(realmObject.getPerks());
        unmanagedObject.setRemarks(realmObject.getRemarks());
        unmanagedObject.setFeatured(realmObject.isFeatured());
        unmanagedObject.setNote(realmObject.getNote());
        unmanagedObject.setUrgent(realmObject.isUrgent());
        // Integer values are passed through as they are, so an empty minAnnualIncome or
        // maxAnnualIncome cell stays null in the copy.
        unmanagedObject.setMinAge(realmObject.getMinAge());
        unmanagedObject.setMaxAge(realmObject.getMaxAge());
        unmanagedObject.setPostedAt(realmObject.getPostedAt());
        return unmanagedObject;
    }

    @Override
    public void K3() {
        if (this.E != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.D = (c2_2.a_2) context.c;
        ProxyState state = new ProxyState<>(this);
        this.E = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public long getId() {
        // Every getter calls E.e.b() on the owning realm before it reads E.c, the same call that
        // the second branch of each setter makes before writing.
        E.e.b();
        return E.c.getLong(D.e);
    }

    @Override
    public void setId(long value) {
        // The value is never stored here. id reaches the table only through builder.d in f6, and
        // outside the state.b phase any call throws instead.
        ProxyState<JobEntity> state = E;
        // The primary key may only be set while the object is under construction.
        if (!state.b) {
            throw androidx.compose.foundation.layout.a_2.c(state.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public Date getStartDate() {
        E.e.b();
        return E.c.getDate(D.f);
    }

    /**
     * Each setter has two paths. While state.b is true it writes through the row's table by object
     * key, and otherwise it calls state.e.b() and writes through the row itself.
     */
    @Override
    public void setStartDate(Date value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            // If state.f is false, the setter returns before the null check, so even null is
            // silently ignored in this phase.
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                // Both null checks name the schema column createdAt rather than startDate, which
                // is what a caller sees in the exception message.
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            }
            row.getTable().C(D.f, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        // The null check runs before the write, so a rejected call leaves the stored date
        // untouched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
        }
        E.c.setDate(D.f, value);
    }

    @Override
    public Date getEndDate() {
        E.e.b();
        return E.c.getDate(D.g);
    }

    @Override
    public void setEndDate(Date value) {
        // This uses the same two-path pattern as setStartDate, targeting D.g, the updatedAt key.
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            row.getTable().C(D.g, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        E.c.setDate(D.g, value);
    }

    @Override
    public String getTitle() {
        E.e.b();
        return E.c.getString(D.h);
    }

    @Override
    public void setTitle(String value) {
        ProxyState<JobEntity> state = E;
        // Date columns go through Table.C, while string columns such as this one go through
        // Table.G, with the same column key used in both paths.
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            row.getTable().G(D.h, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
        }
        E.c.setString(D.h, value);
    }

    @Override
    public int getStatus() {
        E.e.b();
        // The stored value is a long narrowed to int. For example, 4294967297L would come back as
        // 1, because only the low 32 bits survive the cast.
        return (int) E.c.getLong(D.i);
    }

    @Override
    public void setStatus(int value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            // Integer setters have no null check, because a primitive int can't be null. The value
            // widens to long for both Table.E and setLong.
            row.getTable().E(D.i, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        E.c.setLong(D.i, value);
    }

    @Override
    public String getCategory() {
        E.e.b();
        return E.c.getString(D.j);
    }

    @Override
    public void setCategory(String value) {
        ProxyState<JobEntity> state = E;
        // Only the column key D.j and the message differ from setTitle. The key comes from g6's
        // lookup of title, not from this method's name.
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(D.j, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        E.c.setString(D.j, value);
    }

    @Override
    public String getLocation() {
        E.e.b();
        return E.c.getString(D.k);
    }

    @Override
    public void setLocation(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'occupation' to null.");
            }
            row.getTable().G(D.k, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'occupation' to null.");
        }
        E.c.setString(D.k, value);
    }

    @Override
    public String getCompany() {
        E.e.b();
        return E.c.getString(D.l);
    }

    /**
     * Writes D.l, the key getCompany reads. Calling setDepartment and then getDepartment returns
     * the jobDescription value, not the one just set.
     */
    @Override
    public void setDepartment(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'annualIncome' to null.");
            }
            row.getTable().G(D.l, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'annualIncome' to null.");
        }
        E.c.setString(D.l, value);
    }

    @Override
    public String getDepartment() {
        E.e.b();
        return E.c.getString(D.m);
    }

    /**
     * Writes D.m, the key getDepartment reads, so this is the setter to pair with getDepartment.
     */
    @Override
    public void setDepartment2(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'jobDescription' to null.");
            }
            row.getTable().G(D.m, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'jobDescription' to null.");
        }
        E.c.setString(D.m, value);
    }

    @Override
    public String getDescription() {
        E.e.b();
        return E.c.getString(D.n);
    }

    @Override
    public void setDescription(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'experience' to null.");
            }
            row.getTable().G(D.n, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'experience' to null.");
        }
        E.c.setString(D.n, value);
    }

    @Override
    public String getSummary() {
        E.e.b();
        return E.c.getString(D.o);
    }

    @Override
    public void setSummary(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'personality' to null.");
            }
            row.getTable().G(D.o, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'personality' to null.");
        }
        E.c.setString(D.o, value);
    }

    @Override
    public int getSalaryMin() {
        E.e.b();
        // This uses the same narrowing as getStatus, read from D.p, which g6 fills from the maxAge
        // column.
        return (int) E.c.getLong(D.p);
    }

    @Override
    public void setSalaryMin(int value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().E(D.p, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        E.c.setLong(D.p, value);
    }

    @Override
    public int getSalaryMax() {
        E.e.b();
        // Reads D.q, filled from minAge, so any min/max check written against these getters
        // compares the columns in reverse order.
        return (int) E.c.getLong(D.q);
    }

    @Override
    public void setSalaryMax(int value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().E(D.q, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        E.c.setLong(D.q, value);
    }

    @Override
    public String getRequirements() {
        E.e.b();
        return E.c.getString(D.r);
    }

    @Override
    public void setRequirements(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location' to null.");
            }
            row.getTable().G(D.r, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'location' to null.");
        }
        E.c.setString(D.r, value);
    }

    @Override
    public Date getDeadline() {
        E.e.b();
        return E.c.getDate(D.s);
    }

    @Override
    public void setDeadline(Date value) {
        ProxyState<JobEntity> state = E;
        // startDate follows the same date pattern: inside the state.b phase it writes only when
        // state.f holds, and null is rejected on both paths.
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
            }
            row.getTable().C(D.s, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
        }
        E.c.setDate(D.s, value);
    }

    @Override
    public Date getExpiresAt() {
        E.e.b();
        return E.c.getDate(D.t);
    }

    @Override
    public void setExpiresAt(Date value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
            }
            row.getTable().C(D.t, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
        }
        E.c.setDate(D.t, value);
    }

    @Override
    public String getApplyUrl() {
        E.e.b();
        return E.c.getString(D.u);
    }

    @Override
    public void setApplyUrl(String value) {
        // The column name laborConditions appears in the error message, so log searches should use
        // it, not applyUrl.
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'laborConditions' to null.");
            }
            row.getTable().G(D.u, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'laborConditions' to null.");
        }
        E.c.setString(D.u, value);
    }

    @Override
    public String getLogoUrl() {
        E.e.b();
        return E.c.getString(D.v);
    }

    @Override
    public void setLogoUrl(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workHours' to null.");
            }
            row.getTable().G(D.v, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'workHours' to null.");
        }
        E.c.setString(D.v, value);
    }

    @Override
    public String getContactPhone() {
        E.e.b();
        return E.c.getString(D.w);
    }

    @Override
    public void setContactPhone(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vacation' to null.");
            }
            row.getTable().G(D.w, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'vacation' to null.");
        }
        E.c.setString(D.w, value);
    }

    @Override
    public String getContactEmail() {
        E.e.b();
        return E.c.getString(D.x);
    }

    @Override
    public void setContactEmail(String value) {
        ProxyState<JobEntity> state = E;
        // If employmentType were made nullable in the schema, both null checks here would have to
        // change along with the last schema flag.
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'employmentType' to null.");
            }
            row.getTable().G(D.x, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'employmentType' to null.");
        }
        E.c.setString(D.x, value);
    }

    @Override
    public String getBenefits() {
        E.e.b();
        return E.c.getString(D.y);
    }

    @Override
    public void setBenefits(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'processOfSelection' to null.");
            }
            row.getTable().G(D.y, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'processOfSelection' to null.");
        }
        E.c.setString(D.y, value);
    }

    @Override
    public String getPerks() {
        E.e.b();
        return E.c.getString(D.z);
    }

    @Override
    public void setPerks(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedUrl' to null.");
            }
            row.getTable().G(D.z, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'publishedUrl' to null.");
        }
        E.c.setString(D.z, value);
    }

    @Override
    public String getRemarks() {
        E.e.b();
        return E.c.getString(D.A);
    }

    @Override
    public void setRemarks(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logoImageUrl' to null.");
            }
            row.getTable().G(D.A, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'logoImageUrl' to null.");
        }
        E.c.setString(D.A, value);
    }

    @Override
    public boolean isFeatured() {
        E.e.b();
        // Boolean columns are read with getBoolean, so there is no null case.
        return E.c.getBoolean(D.B);
    }

    @Override
    public void setFeatured(boolean value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            // Table.B is used only for the two boolean columns, isEntryFinished here and
            // isOwnedByJoinedCompany in setUrgent.
            row.getTable().B(D.B, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        E.c.setBoolean(D.B, value);
    }

    @Override
    public String getNote() {
        E.e.b();
        return E.c.getString(D.C);
    }

    @Override
    public void setNote(String value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requirementImageUrls' to null.");
            }
            row.getTable().G(D.C, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'requirementImageUrls' to null.");
        }
        E.c.setString(D.C, value);
    }

    @Override
    public boolean isUrgent() {
        E.e.b();
        return E.c.getBoolean(D.D);
    }

    @Override
    public void setUrgent(boolean value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().B(D.D, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        E.c.setBoolean(D.D, value);
    }

    @Override
    public Integer getMinAge() {
        E.e.b();
        // The null test runs first, so an empty cell returns null instead of a number. Otherwise
        // the long is narrowed to int as in getStatus.
        boolean isNull = E.c.isNull(D.E);
        if (isNull) {
            return null;
        } else {
            return (int) E.c.getLong(D.E);
        }
    }

    @Override
    public void setMinAge(Integer value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            // Null is accepted here. It goes to Table.F in this path and to setNull in the other,
            // because the schema left this column's last flag false.
            if (value == null) {
                row.getTable().F(D.E, row.getObjectKey());
            } else {
                row.getTable().E(D.E, row.getObjectKey(), value);
            }
            return;
        }

        state.e.b();
        if (value == null) {
            E.c.setNull(D.E);
            return;
        }
        E.c.setLong(D.E, value);
    }

    @Override
    public Integer getMaxAge() {
        E.e.b();
        boolean isNull = E.c.isNull(D.F);
        if (isNull) {
            return null;
        } else {
            return (int) E.c.getLong(D.F);
        }
    }

    @Override
    public void setMaxAge(Integer value) {
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            // This mirrors setMinAge for D.F, the maxAnnualIncome key. The two nullable setters
            // are the only ones that branch on null without throwing.
            if (value == null) {
                row.getTable().F(D.F, row.getObjectKey());
            } else {
                row.getTable().E(D.F, row.getObjectKey(), value);
            }
            return;
        }

        state.e.b();
        if (value == null) {
            E.c.setNull(D.F);
            return;
        }
        E.c.setLong(D.F, value);
    }

    @Override
    public Date getPostedAt() {
        E.e.b();
        return E.c.getDate(D.G);
    }

    @Override
    public void setPostedAt(Date value) {
        // latestUpdatedAt is the last column and is handled like the other dates. Null is rejected
        // once state.f allows the write, and always in the second path.
        ProxyState<JobEntity> state = E;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latestUpdatedAt' to null.");
            }
            row.getTable().C(D.G, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'latestUpdatedAt' to null.");
        }
        E.c.setDate(D.G, value);
    }

    @Override
    public ProxyState<?> X1() {
        // Returns null before K3 has run. f6 and h6 reach the owning realm through the e field of
        // this state.
        return E;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a plain JobEntity never equals a proxy, even with the same id
        // and values.
        if (o == null || getClass() != o.getClass()) return false;

        c2_2 aFenraBex = (c2_2) o;

        BaseRealm otherRealm = aFenraBex.E.e;

        String path = E.e.i.c;
        String otherPath = otherRealm.i.c;
        // Each comparison below is null-safe on both sides, and the first mismatch ends the check.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies of the same file, table and row are still unequal when their realms are at
        // different versions. The version ID is compared as well.
        long thisVersion = E.e.j();
        long otherVersion = otherRealm.j();
        if (thisVersion != otherVersion) return false;
        if (!E.e.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = E.c.getTable().p();
        String otherTableName = aFenraBex.E.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last. Equal keys count only after the realm path, version and
        // table name have all matched.
        if (E.c.getObjectKey() != aFenraBex.E.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, table name and object key, each of which equals also
        // checks, so equal proxies always hash alike. The version is left out.
        ProxyState<JobEntity> state = E;
        String realmName = state.e.i.c;
        String tableName = state.c.getTable().p();
        long objKey = E.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key folds its high half into the low half. For example, 1L << 32 contributes 1, and
        // with both names null and key 5 the result goes 17, 527, 16337, 506452.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object that fails d1_2.k5 prints a fixed string before any getter runs, so no column
        // is read.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        // Labels use schema column names, so each getter's value appears under its column name,
        // for example getTitle under companyId.
        StringBuilder stringBuilder = new StringBuilder("FenraBex = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(getStartDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(getEndDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusRaw:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getCategory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{occupation:");
        stringBuilder.append(getLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annualIncome:");
        stringBuilder.append(getCompany());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobDescription:");
        stringBuilder.append(getDepartment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{experience:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personality:");
        stringBuilder.append(getSummary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAge:");
        stringBuilder.append(getSalaryMin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minAge:");
        stringBuilder.append(getSalaryMax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(getRequirements());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(getDeadline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(getExpiresAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{laborConditions:");
        stringBuilder.append(getApplyUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workHours:");
        stringBuilder.append(getLogoUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vacation:");
        stringBuilder.append(getContactPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employmentType:");
        stringBuilder.append(getContactEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{processOfSelection:");
        stringBuilder.append(getBenefits());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishedUrl:");
        stringBuilder.append(getPerks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoImageUrl:");
        stringBuilder.append(getRemarks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEntryFinished:");
        stringBuilder.append(isFeatured());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requirementImageUrls:");
        stringBuilder.append(getNote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOwnedByJoinedCompany:");
        stringBuilder.append(isUrgent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minAnnualIncome:");
        // Empty nullable cells print as null. getMinAge is read twice here, once for the test and
        // once for the value.
        stringBuilder.append(getMinAge() != null ? getMinAge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAnnualIncome:");
        stringBuilder.append(getMaxAge() != null ? getMaxAge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestUpdatedAt:");
        stringBuilder.append(getPostedAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds one column key per FenraBex column. The field names do not follow the column
     * names: e is id, p is maxAge, and G is latestUpdatedAt, in the order g6 assigns them.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of id, the column that f6 passes to nativeFindFirstInt when update is true.
         */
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
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
        public long A;
        public long B;
        public long C;
        public long D;
        public long E;
        public long F;
        public long G;

        /**
         * g6 passes a column count of 29 and true. Both are passed straight to ColumnInfo.
         */
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo other, ColumnInfo dest) {
            final c2_2.a_2 src = (c2_2.a_2) other;
            final c2_2.a_2 dst = (c2_2.a_2) dest;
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
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
            dst.G = src.G;
        }
    }
}
