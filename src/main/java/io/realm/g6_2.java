/*
 * Maps ContactDetails onto rows of the RealmEvdeNoProfile table through Realm's proxy mechanism.
 * The static block builds the 20-property schema once, and a_2 holds the column keys that every
 * accessor, builder call and copy routine uses. copyOrUpdate writes a source object's values into
 * a new or existing row with OsObjectBuilder. It then wraps that row in a g6_2, whose construction
 * needs the object context to be set just before and cleared just after. createDetachedCopy goes
 * the other way, reading a managed object through its getters into a plain ContactDetails. equals
 * and hashCode identify a proxy by its file, table and row key rather than by its field values.
 */
package io.realm;

import app.contacts.ContactDetails;
import io.realm.exceptions.RealmException;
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
 * Managed view of one row of the "RealmEvdeNoProfile" table, exposed as a ContactDetails.
 * Accessors never touch fields; every read and write goes to the row through proxyState and
 * columnInfo, so both must be set before any accessor runs. Accessor names and column names
 * differ. The pairing in each method (getBirthYear with "kind", getCompany with "email", and so
 * on) decides which column holds a value. copyOrUpdate, createDetachedCopy and toString repeat
 * that pairing, so a change to one must be made in all of them.
 */
public final class g6_2 extends ContactDetails implements RealmObjectProxy {

    //region Initialize
    public static final OsObjectSchemaInfo schemaInfo;

    // Inner Class
    public static final class a_2 extends ColumnInfo {
        /**
         * Column keys for the twenty persisted properties, one per addPersistedProperty call in
         * the static block; every accessor hands one of these to the row, so a key assigned to the
         * wrong field silently reads or writes another column.
         */
        public long personIdKey;
        public long kindKey;
        public long fullNameKey;
        public long companyNameKey;
        public long departmentKey;
        public long titleKey;
        public long emailKey;
        public long sourceKey;
        public long companyPhoneNumberKey;
        public long companyFaxNumberKey;
        public long departmentNumberKey;
        public long directLineNumberKey;
        public long mobilePhoneNumberKey;
        public long postalCodeKey;
        public long addressKey;
        public long urlKey;
        public long entryStatusKey;
        public long isCareerImageOpenedKey;
        public long linkedKey;
        public long photoUrlKey;

        /**
         * Copies every key from src to dst. Both arguments are cast to a_2, so any other
         * ColumnInfo subclass throws ClassCastException. A key field added above must also be
         * copied here, or dst keeps whatever value it already had for it.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.personIdKey = srcInfo.personIdKey;
            dstInfo.kindKey = srcInfo.kindKey;
            dstInfo.fullNameKey = srcInfo.fullNameKey;
            dstInfo.companyNameKey = srcInfo.companyNameKey;
            dstInfo.departmentKey = srcInfo.departmentKey;
            dstInfo.titleKey = srcInfo.titleKey;
            dstInfo.emailKey = srcInfo.emailKey;
            dstInfo.sourceKey = srcInfo.sourceKey;
            dstInfo.companyPhoneNumberKey = srcInfo.companyPhoneNumberKey;
            dstInfo.companyFaxNumberKey = srcInfo.companyFaxNumberKey;
            dstInfo.departmentNumberKey = srcInfo.departmentNumberKey;
            dstInfo.directLineNumberKey = srcInfo.directLineNumberKey;
            dstInfo.mobilePhoneNumberKey = srcInfo.mobilePhoneNumberKey;
            dstInfo.postalCodeKey = srcInfo.postalCodeKey;
            dstInfo.addressKey = srcInfo.addressKey;
            dstInfo.urlKey = srcInfo.urlKey;
            dstInfo.entryStatusKey = srcInfo.entryStatusKey;
            dstInfo.isCareerImageOpenedKey = srcInfo.isCareerImageOpenedKey;
            dstInfo.linkedKey = srcInfo.linkedKey;
            dstInfo.photoUrlKey = srcInfo.photoUrlKey;
        }

        public a_2(int capacity, boolean validKeyIndices) {
            super(capacity, validKeyIndices);
        }
    }


    /**
     * proxyState is not assigned in this constructor, so realm$injectObjectContext must already
     * have set it when this line runs, or it throws NullPointerException. Marking construction
     * finished moves every setter from its under-construction branch to its checked branch, and
     * makes setId throw from then on.
     */
    public g6_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads realm, row, column info, the default-value flag and the excluded fields from the
     * shared object context. It therefore has to run between realmContext.set and
     * realmContext.clear, which is the order copyOrUpdate uses around each new g6_2().
     */
    @SuppressWarnings("all")
    @Override
    public final void realm$injectObjectContext() {
        // A proxy that already has state is left untouched, so a repeated call cannot rebind it to
        // a different row.
        if (proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // The cast requires the context to hold this class's a_2, not column info of another
        // table.
        this.columnInfo = (a_2) realmContext.getColumnInfo();
        proxyState = new ProxyState<>(this);

        proxyState.setRealm$realm(realmContext.getRealm());
        // This is the row passed to realmContext.set in copyOrUpdate, either the row found by
        // primary key or the one createNewObject just made.
        proxyState.setRow$realm(realmContext.getRow());
        // This flag decides whether a setter called before construction finishes writes to the row
        // or returns without writing.
        proxyState.setAcceptDefaultValue$realm(realmContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmContext.getExcludeFields());
    }

    static {
        // The 20 here must equal the number of addPersistedProperty calls below and the number of
        // key fields in a_2; adding or removing a property means changing all three.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmEvdeNoProfile", 20, 0);
        // personId is the only property with any flag set to true. It is the column copyOrUpdate
        // searches with findFirstLong and the one setId refuses to change.
        builder.addPersistedProperty("personId", RealmFieldType.INTEGER, true, false, true);
        // INTEGER properties (kind, source, entryStatus) back the Integer accessors and BOOLEAN
        // ones (isCareerImageOpened, linked) the Boolean accessors. The getters narrow or cast the
        // stored value to match those types.
        builder.addPersistedProperty("kind", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("fullName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("companyName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("department", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("source", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("companyPhoneNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("companyFaxNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("departmentNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("directLineNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mobilePhoneNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("postalCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("entryStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("isCareerImageOpened", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("linked", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("photoUrl", RealmFieldType.STRING, false, false, false);
        // Runs once when the class loads, so all proxies of this class share one schema object.
        schemaInfo = builder.build();
    }

    /**
     * Assigned only in realm$injectObjectContext; each accessor takes its column key from here on
     * every call rather than caching it.
     */
    public a_2 columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext; equals and hashCode read the other proxy's
     * realm and row through this field directly.
     */
    public ProxyState<ContactDetails> proxyState;
    //endregion


    //region Copy
    public static ContactDetails copyOrUpdate(Realm realm, a_2 columnInfo, ContactDetails object, boolean update, HashMap<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns a managed ContactDetails for object, preferring, in this order: the object
        // itself, a proxy already in cache, a proxy over the existing row when update is true and
        // the id is found, and finally a proxy over a new row. Frozen objects never take the first
        // shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm realmObject = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed source may only be copied by a Realm on the same thread as the Realm that
            // owns it; otherwise this throws before anything is written.
            if (realmObject.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            // Equal paths mean the object already lives in this Realm, so it is returned
            // unchanged. A managed object from a different file falls through and is copied like
            // an unmanaged one.
            if (realmObject.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // cache maps source objects to proxies produced with the same cache, so passing one source
        // twice yields one proxy instead of a second copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContactDetails) cachedRealmObject;
        }

        ContactDetails realmObject = null;
        // Example: update is true and object.getId() returns 42. If no row holds personId 42,
        // findFirstLong returns NO_MATCH, update becomes false, and the insert branch below
        // creates the row instead.
        if (update) {
            // Look the object up by its primary key
            Table table = realm.getSchema().getTable(ContactDetails.class);
            long pkColumnIndex = columnInfo.personIdKey;
            // Searches only the personId column, comparing it with the source's getId(), and takes
            // the first matching row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                // The proxy is built inside try so that clear runs even if construction throws,
                // leaving no row in the context for the next proxy to pick up by mistake.
                try {
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    // new g6_2() binds to the found row through realm$injectObjectContext, which
                    // is why realmContext.set has to come first.
                    realmObject = new g6_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.clear();
                }
            }
        }
        // The proxy created above already wraps the found row. The builder now collects all twenty
        // values from the source's getters and writes them into that row.
        if (update) {
            // Update the existing row
            Table table = realm.getSchema().getTable(ContactDetails.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // personId is written with the same value that located the row, so the key stays
            // unchanged.
            builder.addInteger(columnInfo.personIdKey, object.getId());
            builder.addInteger(columnInfo.kindKey, object.getBirthYear());
            builder.addString(columnInfo.fullNameKey, object.getFirstName());
            builder.addString(columnInfo.companyNameKey, object.getLastName());
            builder.addString(columnInfo.departmentKey, object.getMiddleName());
            builder.addString(columnInfo.titleKey, object.getNickname());
            builder.addString(columnInfo.emailKey, object.getCompany());
            builder.addInteger(columnInfo.sourceKey, object.getRank());
            builder.addString(columnInfo.companyPhoneNumberKey, object.getTitle());
            builder.addString(columnInfo.companyFaxNumberKey, object.getDepartment());
            builder.addString(columnInfo.departmentNumberKey, object.getMobile());
            builder.addString(columnInfo.directLineNumberKey, object.getHomePhone());
            builder.addString(columnInfo.mobilePhoneNumberKey, object.getWorkPhone());
            builder.addString(columnInfo.postalCodeKey, object.getFax());
            builder.addString(columnInfo.addressKey, object.getWebsite());
            builder.addString(columnInfo.urlKey, object.getNotes());
            builder.addInteger(columnInfo.entryStatusKey, object.getPriority());
            builder.addBoolean(columnInfo.isCareerImageOpenedKey, object.getIsVip());
            builder.addBoolean(columnInfo.linkedKey, object.getIsDeleted());
            builder.addString(columnInfo.photoUrlKey, object.getMemo());
            // The proxy returned below reads the row live, so after this call its getters show the
            // values just written.
            builder.updateExistingObject();
        } else {
            ContactDetails cachedObject = (ContactDetails) cache.get(object);
            if (cachedObject != null) {
                // Already copied during this call
                realmObject = cachedObject;
            } else {
                // Create a new row
                Table table = realm.getSchema().getTable(ContactDetails.class);
                // Insert path: the same twenty values go to the same columns as in the update
                // path, but createNewObject adds a fresh row and returns it for wrapping.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.personIdKey, object.getId());
                builder.addInteger(columnInfo.kindKey, object.getBirthYear());
                builder.addString(columnInfo.fullNameKey, object.getFirstName());
                builder.addString(columnInfo.companyNameKey, object.getLastName());
                builder.addString(columnInfo.departmentKey, object.getMiddleName());
                builder.addString(columnInfo.titleKey, object.getNickname());
                builder.addString(columnInfo.emailKey, object.getCompany());
                builder.addInteger(columnInfo.sourceKey, object.getRank());
                builder.addString(columnInfo.companyPhoneNumberKey, object.getTitle());
                builder.addString(columnInfo.companyFaxNumberKey, object.getDepartment());
                builder.addString(columnInfo.departmentNumberKey, object.getMobile());
                builder.addString(columnInfo.directLineNumberKey, object.getHomePhone());
                builder.addString(columnInfo.mobilePhoneNumberKey, object.getWorkPhone());
                builder.addString(columnInfo.postalCodeKey, object.getFax());
                builder.addString(columnInfo.addressKey, object.getWebsite());
                builder.addString(columnInfo.urlKey, object.getNotes());
                builder.addInteger(columnInfo.entryStatusKey, object.getPriority());
                builder.addBoolean(columnInfo.isCareerImageOpenedKey, object.getIsVip());
                builder.addBoolean(columnInfo.linkedKey, object.getIsDeleted());
                builder.addString(columnInfo.photoUrlKey, object.getMemo());
                UncheckedRow uncheckedRow = builder.createNewObject();
                BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                // The context must hold uncheckedRow before new g6_2() so that the injected state
                // binds to it. clear runs afterwards so the row does not stay in the context for
                // the next construction.
                context.set(realm, uncheckedRow, realm.getSchema().getColumnInfo(ContactDetails.class), false, Collections.<String>emptyList());
                g6_2 rowProxy = new g6_2();
                context.clear();
                // Recording the proxy lets a later call with the same cache return it from the
                // cache lookup instead of inserting another row with the same personId.
                cache.put(object, rowProxy);
                realmObject = rowProxy;
            }
        }

        return realmObject;
    }



    // Creates an unmanaged copy of the object
    public static ContactDetails createDetachedCopy(ContactDetails realmObject, int currentDepth, HashMap<RealmModel,CacheData<RealmModel>> cache) {
        // Produces a plain ContactDetails holding the current values of a managed one; a null
        // source returns null. cache is keyed by the managed source and remembers, for each copy,
        // the smallest depth at which it was made.
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            CacheData<RealmModel> cacheData = cache.get(realmObject);
            ContactDetails unmanagedObject;
            if (cacheData == null) {
                // A fresh copy is stored with currentDepth as its minDepth before its fields are
                // filled.
                unmanagedObject = new ContactDetails();
                // store the copy for later reuse.
                cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Already copied at the same or a lower depth
                if (currentDepth >= cacheData.minDepth) {
                    return (ContactDetails) cacheData.object;
                }
                // Example: a copy first made at depth 3 is requested at depth 1. Since 1 is below
                // 3, the fields are copied again into the same object and minDepth drops to 1. A
                // later request at depth 2 returns the cached copy untouched.
                unmanagedObject = (ContactDetails) cacheData.object;
                cacheData.minDepth = currentDepth;
            }

            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

            // Copy every field onto the unmanaged object
            unmanagedObject.setId(realmObject.getId());
            // Each value is read through the source's getters, which call checkIfValid, so the
            // source must belong to a usable Realm. The plain object therefore receives each value
            // under the same accessor name that the proxy uses.
            unmanagedObject.setBirthYear(realmObject.getBirthYear());
            unmanagedObject.setFirstName(realmObject.getFirstName());
            unmanagedObject.setLastName(realmObject.getLastName());
            unmanagedObject.setMiddleName(realmObject.getMiddleName());
            unmanagedObject.setNickname(realmObject.getNickname());
            unmanagedObject.setCompany(realmObject.getCompany());
            unmanagedObject.setRank(realmObject.getRank());
            unmanagedObject.setTitle(realmObject.getTitle());
            unmanagedObject.setDepartment(realmObject.getDepartment());
            unmanagedObject.setMobile(realmObject.getMobile());
            unmanagedObject.setHomePhone(realmObject.getHomePhone());
            unmanagedObject.setWorkPhone(realmObject.getWorkPhone());
            unmanagedObject.setFax(realmObject.getFax());
            unmanagedObject.setWebsite(realmObject.getWebsite());
            unmanagedObject.setNotes(realmObject.getNotes());
            unmanagedObject.setPriority(realmObject.getPriority());
            unmanagedObject.setIsVip(realmObject.getIsVip());
            unmanagedObject.setIsDeleted(realmObject.getIsDeleted());
            unmanagedObject.setMemo(realmObject.getMemo());

            // Later calls with the same cache return this same instance, so callers sharing a
            // cache also share copies.
            return unmanagedObject;
        }
        return null;
    }
    //endregion


    //region Override Public API
    // Primary Key, not changeable
    @Override
    public final long getId() {
        // Reads personId as a long with no null check; both branches of copyOrUpdate write this
        // column when they build a row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.personIdKey);
    }

    /**
     * While under construction the call is ignored, whatever the id. Afterwards it checks the
     * Realm and then always throws, so personId can only be given a value when copyOrUpdate builds
     * the row.
     */
    @Override
    public final void setId(long id) {
        if (proxyState.isUnderConstruction()) {
            // Ignored while the object is being constructed
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'personId' cannot be changed after object was created.");
    }

    // nullable
    @Override
    public final Integer getBirthYear() {
        // Reads the kind column. The stored long is narrowed to int, so only its low 32 bits come
        // back: a stored 4294967301 is returned as 5.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.kindKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.kindKey);
    }

    /**
     * Writes the kind column. Before construction finishes it writes through the row's table,
     * keyed by the row's object key, and only when the context accepted default values; otherwise
     * it returns without writing. After construction it checks the Realm and writes through the
     * row, turning null into setNull.
     */
    @Override
    public final void setBirthYear(Integer birthYear) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (birthYear == null) {
                row.getTable().F(columnInfo.kindKey, row.getObjectKey());
            } else {
                row.getTable().E(columnInfo.kindKey, row.getObjectKey(), (long) birthYear);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (birthYear == null) {
                proxyState.getRow$realm().setNull(columnInfo.kindKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.kindKey, (long) birthYear);
            }
        }
    }

    // nullable
    @Override
    public final String getFirstName() {
        // Reads fullName. Unlike the Integer and Boolean getters, there is no isNull check before
        // getString.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fullNameKey);
    }

    /**
     * Writes fullName with the same two branches as setBirthYear, passing a String instead of a
     * long.
     */
    @Override
    public final void setFirstName(String firstName) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (firstName == null) {
                row.getTable().F(columnInfo.fullNameKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.fullNameKey, row.getObjectKey(), firstName);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (firstName == null) {
                proxyState.getRow$realm().setNull(columnInfo.fullNameKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.fullNameKey, firstName);
            }
        }
    }

    // nullable
    @Override
    public final String getLastName() {
        // Reads companyName, the column that copyOrUpdate fills from getLastName.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyNameKey);
    }

    /**
     * Writes companyName; construction and null handling match setFirstName.
     */
    @Override
    public final void setLastName(String lastName) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (lastName == null) {
                row.getTable().F(columnInfo.companyNameKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.companyNameKey, row.getObjectKey(), lastName);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (lastName == null) {
                proxyState.getRow$realm().setNull(columnInfo.companyNameKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.companyNameKey, lastName);
            }
        }
    }

    // nullable
    @Override
    public final String getMiddleName() {
        // Reads the department column. This is not the column behind getDepartment, which reads
        // companyFaxNumber.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departmentKey);
    }

    /**
     * Writes department. Called during construction while the context does not accept defaults, it
     * leaves the column unchanged.
     */
    @Override
    public final void setMiddleName(String middleName) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (middleName == null) {
                row.getTable().F(columnInfo.departmentKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.departmentKey, row.getObjectKey(), middleName);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (middleName == null) {
                proxyState.getRow$realm().setNull(columnInfo.departmentKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.departmentKey, middleName);
            }
        }
    }

    // nullable
    @Override
    public final String getNickname() {
        // Reads title, while getTitle reads companyPhoneNumber; the two names refer to different
        // columns.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleKey);
    }

    /**
     * Writes title under the same rules as the other String setters.
     */
    @Override
    public final void setNickname(String nickname) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (nickname == null) {
                row.getTable().F(columnInfo.titleKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.titleKey, row.getObjectKey(), nickname);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (nickname == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.titleKey, nickname);
            }
        }
    }

    // nullable
    @Override
    public final String getCompany() {
        // Reads email. toString prints this value under the email label, not a company label.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailKey);
    }

    /**
     * Writes email; a null company clears the cell rather than storing an empty string.
     */
    @Override
    public final void setCompany(String company) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (company == null) {
                row.getTable().F(columnInfo.emailKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.emailKey, row.getObjectKey(), company);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (company == null) {
                proxyState.getRow$realm().setNull(columnInfo.emailKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.emailKey, company);
            }
        }
    }

    // nullable
    @Override
    public final Integer getRank() {
        // Reads source as an Integer. isNull is tested first so that a null cell yields null
        // instead of a number from getLong; the int narrowing matches getBirthYear.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sourceKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.sourceKey);
    }

    /**
     * (long) rank unboxes the Integer, so the null case has to be handled before it, as both
     * branches do.
     */
    @Override
    public final void setRank(Integer rank) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (rank == null) {
                row.getTable().F(columnInfo.sourceKey, row.getObjectKey());
            } else {
                row.getTable().E(columnInfo.sourceKey, row.getObjectKey(), (long) rank);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (rank == null) {
                proxyState.getRow$realm().setNull(columnInfo.sourceKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.sourceKey, (long) rank);
            }
        }
    }

    // nullable
    @Override
    public final String getTitle() {
        // Reads companyPhoneNumber, which copyOrUpdate fills from getTitle.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyPhoneNumberKey);
    }

    /**
     * Writes companyPhoneNumber under the shared construction rules.
     */
    @Override
    public final void setTitle(String title) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (title == null) {
                row.getTable().F(columnInfo.companyPhoneNumberKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.companyPhoneNumberKey, row.getObjectKey(), title);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (title == null) {
                proxyState.getRow$realm().setNull(columnInfo.companyPhoneNumberKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.companyPhoneNumberKey, title);
            }
        }
    }

    // nullable
    @Override
    public final String getDepartment() {
        // Reads companyFaxNumber, so the department column and getDepartment are not the same
        // value.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyFaxNumberKey);
    }

    /**
     * Writes companyFaxNumber; it never touches the department column.
     */
    @Override
    public final void setDepartment(String department) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (department == null) {
                row.getTable().F(columnInfo.companyFaxNumberKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.companyFaxNumberKey, row.getObjectKey(), department);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (department == null) {
                proxyState.getRow$realm().setNull(columnInfo.companyFaxNumberKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.companyFaxNumberKey, department);
            }
        }
    }

    // nullable
    @Override
    public final String getMobile() {
        // Reads departmentNumber. The mobilePhoneNumber column belongs to getWorkPhone, not to
        // this getter.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departmentNumberKey);
    }

    /**
     * Writes departmentNumber under the shared construction rules.
     */
    @Override
    public final void setMobile(String mobile) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (mobile == null) {
                row.getTable().F(columnInfo.departmentNumberKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.departmentNumberKey, row.getObjectKey(), mobile);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (mobile == null) {
                proxyState.getRow$realm().setNull(columnInfo.departmentNumberKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.departmentNumberKey, mobile);
            }
        }
    }

    // nullable
    @Override
    public final String getHomePhone() {
        // Reads directLineNumber.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.directLineNumberKey);
    }

    /**
     * Writes directLineNumber; null clears the cell.
     */
    @Override
    public final void setHomePhone(String homePhone) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (homePhone == null) {
                row.getTable().F(columnInfo.directLineNumberKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.directLineNumberKey, row.getObjectKey(), homePhone);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (homePhone == null) {
                proxyState.getRow$realm().setNull(columnInfo.directLineNumberKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.directLineNumberKey, homePhone);
            }
        }
    }

    // nullable
    @Override
    public final String getWorkPhone() {
        // Reads mobilePhoneNumber.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mobilePhoneNumberKey);
    }

    /**
     * Writes mobilePhoneNumber under the shared construction rules.
     */
    @Override
    public final void setWorkPhone(String workPhone) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (workPhone == null) {
                row.getTable().F(columnInfo.mobilePhoneNumberKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.mobilePhoneNumberKey, row.getObjectKey(), workPhone);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (workPhone == null) {
                proxyState.getRow$realm().setNull(columnInfo.mobilePhoneNumberKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.mobilePhoneNumberKey, workPhone);
            }
        }
    }

    // nullable
    @Override
    public final String getFax() {
        // Reads postalCode.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postalCodeKey);
    }

    /**
     * Writes postalCode; null clears the cell.
     */
    @Override
    public final void setFax(String fax) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (fax == null) {
                row.getTable().F(columnInfo.postalCodeKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.postalCodeKey, row.getObjectKey(), fax);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (fax == null) {
                proxyState.getRow$realm().setNull(columnInfo.postalCodeKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.postalCodeKey, fax);
            }
        }
    }

    // nullable
    @Override
    public final String getWebsite() {
        // Reads address, while url is read by getNotes.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressKey);
    }

    /**
     * Writes address under the shared construction rules.
     */
    @Override
    public final void setWebsite(String website) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (website == null) {
                row.getTable().F(columnInfo.addressKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.addressKey, row.getObjectKey(), website);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (website == null) {
                proxyState.getRow$realm().setNull(columnInfo.addressKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.addressKey, website);
            }
        }
    }

    // nullable
    @Override
    public final String getNotes() {
        // Reads url.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlKey);
    }

    /**
     * Writes url; null clears the cell.
     */
    @Override
    public final void setNotes(String notes) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (notes == null) {
                row.getTable().F(columnInfo.urlKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.urlKey, row.getObjectKey(), notes);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (notes == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlKey);

            } else {
                proxyState.getRow$realm().setString(columnInfo.urlKey, notes);
            }
        }
    }

    // nullable
    @Override
    public final Integer getPriority() {
        // Reads entryStatus, with the same isNull test and int narrowing as getRank.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.entryStatusKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.entryStatusKey);
    }

    /**
     * Writes entryStatus as a long; null goes to the null branch before unboxing.
     */
    @Override
    public final void setPriority(Integer priority) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (priority == null) {
                row.getTable().F(columnInfo.entryStatusKey, row.getObjectKey());
            } else {
                row.getTable().E(columnInfo.entryStatusKey, row.getObjectKey(), (long) priority);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (priority == null) {
                proxyState.getRow$realm().setNull(columnInfo.entryStatusKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.entryStatusKey, (long) priority);
            }
        }
    }

    // nullable
    @Override
    public final Boolean getIsVip() {
        // Reads isCareerImageOpened. isNull is tested first, so the three possible results are
        // null, true and false.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isCareerImageOpenedKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCareerImageOpenedKey);
    }

    /**
     * The parameter carries the column's name. Unboxing with (boolean) requires the null branch to
     * come first, as it does in both paths.
     */
    @Override
    public final void setIsVip(Boolean isCareerImageOpened) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (isCareerImageOpened == null) {
                row.getTable().F(columnInfo.isCareerImageOpenedKey, row.getObjectKey());
            } else {
                row.getTable().B(columnInfo.isCareerImageOpenedKey, row.getObjectKey(), (boolean) isCareerImageOpened);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (isCareerImageOpened == null) {
                proxyState.getRow$realm().setNull(columnInfo.isCareerImageOpenedKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.isCareerImageOpenedKey, (boolean) isCareerImageOpened);
            }
        }
    }

    // nullable
    @Override
    public final Boolean getIsDeleted() {
        // Reads linked with the same three-way result as getIsVip.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.linkedKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.linkedKey);
    }

    /**
     * Writes linked; under construction it goes through the table, as the other setters do.
     */
    @Override
    public final void setIsDeleted(Boolean isDeleted) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (isDeleted == null) {
                row.getTable().F(columnInfo.linkedKey, row.getObjectKey());
            } else {
                row.getTable().B(columnInfo.linkedKey, row.getObjectKey(), (boolean) isDeleted);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (isDeleted == null) {
                proxyState.getRow$realm().setNull(columnInfo.linkedKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.linkedKey, (boolean) isDeleted);
            }
        }
    }

    // nullable
    @Override
    public final String getMemo() {
        // Reads photoUrl, the last column in both the schema and toString.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.photoUrlKey);
    }

    /**
     * Writes photoUrl, completing the twenty accessor pairs.
     */
    @Override
    public final void setMemo(String memo) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (memo == null) {
                row.getTable().F(columnInfo.photoUrlKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.photoUrlKey, row.getObjectKey(), memo);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (memo == null) {
                proxyState.getRow$realm().setNull(columnInfo.photoUrlKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.photoUrlKey, memo);
            }
        }
    }
    //endregion


    //region Override Private API
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Lets copyOrUpdate reach another proxy's realm; it returns null until
        // realm$injectObjectContext has run.
        return proxyState;
    }
    //endregion


    //region Object methods

    @Override
    public final boolean equals(Object o) {
        // Equality means the same row seen at the same moment: same file path, Realm version,
        // snapshot version, table name and object key. Field values are never compared.
        if (this == o) return true;

        // getClass is used rather than instanceof, so a plain ContactDetails with identical values
        // never equals a proxy.
        if (o == null || g6_2.class != o.getClass()) return false;

        g6_2 object = (g6_2) o;

        //check same db file
        String path = this.proxyState.getRealm$realm().getPath();
        // Both proxies need state here, since proxyState and its realm are dereferenced without
        // null checks.
        String otherPath = object.proxyState.getRealm$realm().getPath();
        // paths are null or are different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // same schema version
        if (this.proxyState.getRealm$realm().getVersion() != object.proxyState.getRealm$realm().getVersion()) return false;

        // same snapshot version
        if (!this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(object.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        // check the table name
        String tableName = proxyState.getRow$realm().getTable().getName();
        // Object keys are compared only after the table names match, since the key comparison here
        // names a row only within one table.
        String otherTableName = object.proxyState.getRow$realm().getTable().getName();
        // table names are null or are different.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // same row
        return proxyState.getRow$realm().getObjectKey() == object.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Combines path, table name and object key with the 17 and 31 multipliers. Both versions that
     * equals compares are left out, which still keeps equal proxies hashing alike.
     */
    @Override
    public final int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        int result = 17;
        // A null path or null table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For key 4294967296, the high half is 1, the xor is
        // 4294967297, and the int cast gives 1, the same contribution as key 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Checked first so that an invalid proxy prints fixed text instead of reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: for personId 7 with only kind set to 1990, the result begins RealmEvdeNoProfile
        // = proxy[{personId:7},{kind:1990},{fullName:null}, and ends with {photoUrl:null}].
        StringBuilder stringBuilder = new StringBuilder("RealmEvdeNoProfile = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        // Each nullable getter runs twice, once for the test and once for the value, so the row is
        // read twice. A null cell prints as the word null.
        stringBuilder.append(getBirthYear() != null ? getBirthYear() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullName:");
        stringBuilder.append(getFirstName() != null ? getFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyName:");
        stringBuilder.append(getLastName() != null ? getLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(getMiddleName() != null ? getMiddleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getNickname() != null ? getNickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getCompany() != null ? getCompany() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getRank() != null ? getRank() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyPhoneNumber:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyFaxNumber:");
        stringBuilder.append(getDepartment() != null ? getDepartment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentNumber:");
        stringBuilder.append(getMobile() != null ? getMobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directLineNumber:");
        stringBuilder.append(getHomePhone() != null ? getHomePhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobilePhoneNumber:");
        stringBuilder.append(getWorkPhone() != null ? getWorkPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalCode:");
        stringBuilder.append(getFax() != null ? getFax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getWebsite() != null ? getWebsite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getNotes() != null ? getNotes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entryStatus:");
        stringBuilder.append(getPriority() != null ? getPriority() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCareerImageOpened:");
        stringBuilder.append(getIsVip() != null ? getIsVip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linked:");
        stringBuilder.append(getIsDeleted() != null ? getIsDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoUrl:");
        stringBuilder.append(getMemo() != null ? getMemo() : "null");
        stringBuilder.append("}");
        // Commas come only between entries, so none precedes the closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    //endregion

}
