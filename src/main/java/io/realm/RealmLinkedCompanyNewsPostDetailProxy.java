/*
 * Maps a stored object with a string primary key, two linked lists and three scalar columns onto
 * the RealmCategory accessors, reading and writing each value through a row held in proxyState. A
 * proxy is built only while a shared object context holds a realm, row and column info;
 * realm$injectObjectContext copies them into columnInfo and proxyState, and every accessor then
 * uses the column keys held in columnInfo. copyOrUpdate turns a given object into a managed one,
 * either overwriting the row found by primary key or inserting a new row, and recurses into the
 * linked proxies with a shared cache so that repeated or circular references map to one managed
 * object. createDetachedCopy goes the other way and builds unmanaged copies depth-first.
 */
package io.realm;

import app.model.Category;
import app.model.RealmCategory;
import app.model.RealmTagGroup;
import util.ListIndexAdvancer;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm Proxy class for model {@link RealmCategory}
 */
public final class RealmLinkedCompanyNewsPostDetailProxy extends RealmCategory implements
        RealmObjectProxy {

    /**
     * Schema this proxy expects for its table, assigned once when the class loads; the two LIST
     * entries name the class their elements link to.
     */
    public static final OsObjectSchemaInfo expectedObjectSchema;

    static {
        // The builder is given the table name and then one call per field, in the same order as
        // the column keys listed in the column info class below.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmLinkedCompanyNewsPostDetail", 6, 0);
        builder.b("postId", RealmFieldType.STRING, true, false, true);
        builder.a("companyNews", RealmFieldType.LIST, "RealmLinkedCompanyNews");
        builder.b("totalNewsCounts", RealmFieldType.INTEGER, false, false, true);
        builder.a("welrerioTargetNews", RealmFieldType.LIST, "RealmWelrerioTargetNews");
        builder.b("totalWelrerioTargetNewsCounts", RealmFieldType.INTEGER, false, false, true);
        builder.b("welrerioTargetNewsTrackingTag", RealmFieldType.STRING, false, false, true);
        expectedObjectSchema = builder.c();
    }

    /**
     * Accessors map to schema fields as getName to postId, getItems to companyNews, getCount to
     * totalNewsCounts, getChildren to welrerioTargetNews, getSize to totalWelrerioTargetNewsCounts and
     * getLabel to welrerioTargetNewsTrackingTag.
     */
    public RealmLinkedCompanyNewsPostDetailColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the early return there means a second call keeps
     * the first realm and row.
     */
    public ProxyState<RealmCategory> proxyState;
    /**
     * Cache for getItems: filled on the first read and returned as the same instance on every
     * later read.
     */
    public RealmList<RealmTagGroup> companyNews;
    /**
     * Plays the same role as companyNews, for getChildren and the targetNewsIndex column.
     */
    public RealmList<Category> targetNews;

    /**
     * proxyState must already be non-null when this body runs; copyOrUpdate sets the shared object
     * context before each construction so realm$injectObjectContext can take the realm, row and
     * column info from it.
     */
    public RealmLinkedCompanyNewsPostDetailProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injection happens at most once per proxy, so later calls cannot rebind it to another
        // row.
        if (this.proxyState != null) {
            return;
        }

        // The context holds data only while a caller has set it; copyOrUpdate clears it right
        // after construction, so the values must be read here and kept.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast throws ClassCastException if the context carries column info of another type.
        this.columnInfo = (RealmLinkedCompanyNewsPostDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * postId is the primary key, so while the proxy is under construction this returns without
     * writing, and after construction every call ends in a throw carrying the message below;
     * postId never changes through this proxy.
     */
    @Override
    public final void setName(String label) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        throw androidx.compose.foundation.layout.a_2.c(proxyState.getRealm$realm(),
                "Primary key field 'postId' cannot be changed after object was created.");
    }

    /**
     * checkIfValid runs before the row is touched, and every getter and setter below keeps that
     * order.
     */
    @Override
    public final String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    /**
     * Replaces the companyNews links of this row with the elements of value; during construction
     * the call is skipped unless default values are accepted and companyNews is not among the
     * excluded fields.
     */
    @Override
    public final void setItems(RealmList<RealmTagGroup> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("companyNews")) {
                return;
            }

            // An unmanaged list is swapped for a new list in which nulls and managed items are
            // kept and each unmanaged item is replaced by its copyToRealm result; for example,
            // [managed A, unmanaged B] becomes [A, managed copy of B], and the caller's list is
            // left unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmTagGroup> original = value;
                value = new RealmList<RealmTagGroup>();

                for (RealmTagGroup item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList items = proxyState.getRow$realm().getModelList(columnInfo.companyNewsIndex);
        // A null value counts as zero elements.
        int objects = (value != null) ? value.size() : 0;

        // For example, a stored list of 3 and a value of 3 take this branch, while a value of 4 or
        // null takes the else branch.
        if (value != null && objects == items.Z()) {
            // same length: overwrite the rows in place
            RealmTagGroup linkedObject;
            for (int i = 0; i < objects; i = androidx.camera.core.impl.g_2.b(
                    ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), items, i, i, 1)) {
                linkedObject = value.get(i);
                // For each index the body checks the element with checkValidObject before the loop
                // update casts it to RealmObjectProxy and reads its row.
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // This branch handles both a null value and a length mismatch.
            items.K();

            // With a null value nothing is appended after the call on items.
            if (value == null) {
                return;
            }

            RealmTagGroup linkedObject;
            // The result of ListIndexAdvancer.addRowAndAdvance becomes the next i, with the
            // current element's row and a step of 1 passed in.
            for (int i = 0; i < objects; i = ListIndexAdvancer.addRowAndAdvance(
                    ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), items, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    /**
     * The first call binds a RealmList to the row's list at companyNewsIndex and caches it, so
     * every caller sees the same list object.
     */
    @Override
    public final RealmList<RealmTagGroup> getItems() {
        proxyState.getRealm$realm().checkIfValid();

        // use the cached value if available
        if (companyNews != null) {
            return companyNews;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.companyNewsIndex);
            companyNews = new RealmList<RealmTagGroup>(RealmTagGroup.class, osList, proxyState.getRealm$realm());
            return companyNews;
        }
    }

    /**
     * During construction the value is written only when default values are accepted; after
     * construction it goes through checkIfValid and setLong.
     */
    @Override
    public final void setCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // This path writes through the row's table, addressed by column key and object key,
            // and skips checkIfValid.
            Row row = proxyState.getRow$realm();
            row.getTable().E(columnInfo.totalNewsCountsIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long, so every int value is stored unchanged.
        proxyState.getRow$realm().setLong(columnInfo.totalNewsCountsIndex, value);
    }

    @Override
    public final int getCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps the low 32 bits: a stored 4294967301 (2^32 + 5) comes back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalNewsCountsIndex);
    }

    /**
     * Mirrors setItems for the welrerioTargetNews list at targetNewsIndex, with
     * "welrerioTargetNews" as the excluded-field name checked during construction.
     */
    @Override
    public final void setChildren(RealmList<Category> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("welrerioTargetNews")) {
                return;
            }

            // Unmanaged items are copied into the realm one by one, as in setItems.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Category> original = value;
                value = new RealmList<Category>();

                for (Category item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList items = proxyState.getRow$realm().getModelList(columnInfo.targetNewsIndex);
        int objects = (value != null) ? value.size() : 0;

        // Equal lengths take the in-place branch; a null value or any other length takes the else
        // branch.
        if (value != null && objects == items.Z()) {
            // same length: overwrite the rows in place
            Category linkedObject;
            for (int i = 0; i < objects; i = androidx.camera.core.impl.g_2.b(
                    ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), items, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Serves both a null value and a length mismatch; with null the method returns before
            // any row is appended.
            items.K();

            if (value == null) {
                return;
            }

            Category linkedObject;
            // Each step appends the element's row after checkValidObject in the body has accepted
            // it.
            for (int i = 0; i < objects; i = ListIndexAdvancer.addRowAndAdvance(
                    ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), items, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    /**
     * Kept in its own field, targetNews, so it is cached apart from the companyNews list.
     */
    @Override
    public final RealmList<Category> getChildren() {
        proxyState.getRealm$realm().checkIfValid();

        // use the cached value if available
        if (targetNews != null) {
            return targetNews;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.targetNewsIndex);
            targetNews = new RealmList<Category>(Category.class, osList, proxyState.getRealm$realm());
            return targetNews;
        }
    }

    /**
     * Same pattern as setCount, for totalWelrerioTargetNewsCounts at totalTargetNewsCountsIndex.
     */
    @Override
    public final void setSize(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().E(columnInfo.totalTargetNewsCountsIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalTargetNewsCountsIndex, value);
    }

    @Override
    public final int getSize() {
        proxyState.getRealm$realm().checkIfValid();
        // As in getCount, the stored long is cut to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalTargetNewsCountsIndex);
    }

    /**
     * When construction is under way and default values are not accepted, the method returns
     * before any null check, so a null label is ignored rather than rejected.
     */
    @Override
    public final void setLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();

            // Null is rejected on both paths, because welrerioTargetNewsTrackingTag is a required
            // string.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'welrerioTargetNewsTrackingTag' to null.");
            }

            // During construction the string is written through the row's table by object key,
            // without checkIfValid.
            row.getTable().G(columnInfo.targetNewsTrackingTagIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'welrerioTargetNewsTrackingTag' to null.");
        }

        proxyState.getRow$realm().setString(columnInfo.targetNewsTrackingTagIndex, value);
    }

    @Override
    public final String getLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetNewsTrackingTagIndex);
    }

    /**
     * Returns the managed counterpart of newObject; cache maps each given object to its managed
     * proxy for this whole copy, including nested lists, so an object met twice is copied once.
     */
    public static RealmCategory copyOrUpdate(Realm realm, RealmLinkedCompanyNewsPostDetailColumnInfo columnInfo, RealmCategory newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are copied as plain data.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            BaseRealm otherRealm = ((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object from a realm on another thread is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm with the same path is returned unchanged,
                // with no copy or update even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means newObject was already handled earlier in this copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmCategory) cachedRealmObject;
        }

        RealmCategory realmObject = null;
        boolean canUpdate = update;
        // With update, the primary key value is looked up in the table; a result of -1 means no
        // row has that key and the code falls through to the insert path.
        if (canUpdate) {
            Table table = realm.getSchema().getTable(RealmCategory.class);
            long pkColumnIndex = columnInfo.postIdIndex;
            String value = newObject.getName();
            long rowIndex = table.g(pkColumnIndex, value);
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context is set just before the proxy is constructed so the constructor
                    // picks up the found row; the finally block clears it even if construction
                    // throws.
                    objectContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmLinkedCompanyNewsPostDetailProxy();
                    // Caching before any field is written lets nested references back to newObject
                    // resolve to this proxy.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        RealmCategory result;
        if (canUpdate) {
            // Overwrite the existing object with all values of the new one
            Table table = realm.getSchema().getTable(RealmCategory.class);
            // Update path: every field, including both lists, is handed to the builder, so the
            // stored row ends up holding newObject's values.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.postIdIndex, newObject.getName());
            RealmList<RealmTagGroup> itemsList = newObject.getItems();
            if (itemsList != null) {
                RealmList<RealmTagGroup> companyNewsList = new RealmList<RealmTagGroup>();
                for (int i = 0; i < itemsList.size(); i++) {
                    RealmTagGroup itemsItem = itemsList.get(i);
                    // Each list element is taken from the cache when present and otherwise copied
                    // through its own proxy's copyOrUpdate.
                    RealmTagGroup cachedcompanyNews = (RealmTagGroup) cache.get(itemsItem);
                    if (cachedcompanyNews != null) {
                        companyNewsList.add(cachedcompanyNews);
                    } else {
                        // Nested objects are passed update true here, which matches canUpdate on
                        // this path.
                        companyNewsList.add(RealmLinkedCompanyNewsRealmProxy.copyOrUpdate(realm, (RealmLinkedCompanyNewsRealmProxy.RealmLinkedCompanyNewsColumnInfo) realm.getSchema().getColumnInfo(RealmTagGroup.class), itemsItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.companyNewsIndex, companyNewsList);
            } else {
                o_2.a(builder, columnInfo.companyNewsIndex);
            }
            builder.c(columnInfo.totalNewsCountsIndex, newObject.getCount());

            RealmList<Category> childrenList = newObject.getChildren();
            if (childrenList != null) {
                RealmList<Category> targetNewsList = new RealmList<Category>();
                for (int i = 0; i < childrenList.size(); i++) {
                    Category childrenItem = childrenList.get(i);
                    Category cachedtargetNews = (Category) cache.get(childrenItem);
                    if (cachedtargetNews != null) {
                        targetNewsList.add(cachedtargetNews);
                    } else {
                        targetNewsList.add(TargetNewsRealmProxy.copyOrUpdate(realm, (TargetNewsRealmProxy.TargetNewsColumnInfo) realm.getSchema().getColumnInfo(Category.class), childrenItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.targetNewsIndex, targetNewsList);
            } else {
                o_2.a(builder, columnInfo.targetNewsIndex);
            }
            builder.c(columnInfo.totalTargetNewsCountsIndex, newObject.getSize());
            builder.j(columnInfo.targetNewsTrackingTagIndex, newObject.getLabel());
            builder.q();
            // The result is the proxy bound to the existing row at the lookup above.
            result = realmObject;
        } else {
            // Check if ths object already has been added to this transaction
            RealmObjectProxy cachedCopy = cache.get(newObject);
            // Insert path: the cache is checked again before a new row is created.
            if (cachedCopy != null) {
                result = (RealmCategory) cachedCopy;
            } else {
                Table table = realm.getSchema().getTable(RealmCategory.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.j(columnInfo.postIdIndex, newObject.getName());
                // Only scalar and string fields go into the builder here; lists are filled after
                // the row exists.
                builder.c(columnInfo.totalNewsCountsIndex, newObject.getCount());
                builder.c(columnInfo.totalTargetNewsCountsIndex, newObject.getSize());
                builder.j(columnInfo.targetNewsTrackingTagIndex, newObject.getLabel());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.o();
                // The context is set, the proxy built on the new row, and the context cleared, in
                // that order.
                BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
                realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmCategory.class), false, Collections.<String> emptyList());
                RealmLinkedCompanyNewsPostDetailProxy realmObjectCopy = new RealmLinkedCompanyNewsPostDetailProxy();
                realmObjectContext.clear();
                cache.put(newObject, realmObjectCopy);

                // Finally add all fields that reference other Realm Objects, either directly or through a list
                RealmList<RealmTagGroup> itemsList = newObject.getItems();
                if (itemsList != null) {
                    RealmList<RealmTagGroup> items =
                            realmObjectCopy.getItems();
                    // The list is cleared first so the new row holds exactly newObject's elements,
                    // in its order.
                    items.clear();
                    for (int i = 0; i < itemsList.size(); i++) {
                        RealmTagGroup itemsItem = itemsList.get(i);
                        RealmTagGroup cachecompanyNews = (RealmTagGroup) cache.get(itemsItem);
                        if (cachecompanyNews != null) {
                            items.add(cachecompanyNews);
                        } else {
                            // Nested objects receive the caller's update flag unchanged.
                            items.add(RealmLinkedCompanyNewsRealmProxy.copyOrUpdate(realm, (RealmLinkedCompanyNewsRealmProxy.RealmLinkedCompanyNewsColumnInfo) realm.getSchema().getColumnInfo(RealmTagGroup.class), itemsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<Category> childrenList = newObject.getChildren();
                if (childrenList != null) {
                    RealmList<Category> children =
                            realmObjectCopy.getChildren();
                    children.clear();
                    for (int i = 0; i < childrenList.size(); i++) {
                        Category childrenItem = childrenList.get(i);
                        Category cachetargetNews = (Category) cache.get(childrenItem);
                        if (cachetargetNews != null) {
                            children.add(cachetargetNews);
                        } else {
                            children.add(TargetNewsRealmProxy.copyOrUpdate(realm, (TargetNewsRealmProxy.TargetNewsColumnInfo) realm.getSchema().getColumnInfo(Category.class), childrenItem, update, cache, flags));
                        }
                    }
                }

                // The result is the proxy over the newly inserted row.
                result = realmObjectCopy;
            }
        }

        return result;
    }

    /**
     * Builds an unmanaged RealmCategory from a managed one at depth 0, copying linked elements at
     * depth 1 through their own proxies; a null input returns null.
     */
    public static RealmCategory createDetachedCopy(RealmCategory realmObject, HashMap<RealmModel, CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmCategory unmanagedObject;
        // On a cache miss a new empty object is registered at depth 0 before its fields are
        // filled, so references back to it reuse this instance.
        if (cachedObject == null) {
            // Object not in cache. Create the unmanaged copy
            unmanagedObject = new RealmCategory();
            cache.put(realmObject, new CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.minDepth <= 0) {
                // An entry already at depth 0 is complete and returned as is; one first met
                // deeper, say at minDepth 1, is reused, set to depth 0 and filled again below.
                return (RealmCategory) cachedObject.object;
            }
            unmanagedObject = (RealmCategory) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copy the rest of the field values (recursively for object references)
        unmanagedObject.setName(realmObject.getName());
        RealmList<RealmTagGroup> managediteMsList = realmObject.getItems();
        RealmList<RealmTagGroup> unmanageditemsList = new RealmList<RealmTagGroup>();
        // The list is attached to the copy before it is filled, so the copy holds the same list
        // instance that the loop appends to.
        unmanagedObject.setItems(unmanageditemsList);
        int size = managediteMsList.size();
        for (int i = 0; i < size; i++) {
            // Each element goes through its own proxy's createDetachedCopy at depth 1 with the
            // shared cache.
            RealmTagGroup item = RealmLinkedCompanyNewsRealmProxy.createDetachedCopy(managediteMsList.get(i), 1, cache);
            unmanageditemsList.add(item);
        }
        unmanagedObject.setCount(realmObject.getCount());

        RealmList<Category> managedchildrenList = realmObject.getChildren();
        RealmList<Category> unmanagedchildrenList = new RealmList<Category>();
        unmanagedObject.setChildren(unmanagedchildrenList);
        int childrenSize = managedchildrenList.size();
        for (int i = 0; i < childrenSize; i++) {
            Category item = TargetNewsRealmProxy.createDetachedCopy(managedchildrenList.get(i), 1, cache);
            unmanagedchildrenList.add(item);
        }
        unmanagedObject.setSize(realmObject.getSize());
        unmanagedObject.setLabel(realmObject.getLabel());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // An invalid object yields the fixed text without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example: RealmLinkedCompanyNewsPostDetail =
        // proxy[{postId:p1},{companyNews:RealmList<RealmLinkedCompanyNews>[2]},...], with each
        // list shown by its size only.
        StringBuilder stringBuilder = new StringBuilder("RealmLinkedCompanyNewsPostDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyNews:");
        stringBuilder.append("RealmList<RealmLinkedCompanyNews>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalNewsCounts:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{welrerioTargetNews:");
        stringBuilder.append("RealmList<RealmWelrerioTargetNews>[").append(getChildren().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalWelrerioTargetNewsCounts:");
        stringBuilder.append(getSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{welrerioTargetNewsTrackingTag:");
        stringBuilder.append(getLabel());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // The hash combines realm path, table name and object key with the 17/31 scheme, so equal
        // proxies by equals below hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().p();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded by xoring its high half into the low half: key 5 gives 5, key
        // 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share class, realm path, frozen state, version, table
     * name and object key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmLinkedCompanyNewsPostDetailProxy aRealmLinkedCompanyNewsPostDetail = (RealmLinkedCompanyNewsPostDetailProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmLinkedCompanyNewsPostDetail.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // The same row seen as frozen and live, or at two versions, compares unequal.
        if (proxyState.getRealm$realm().isFrozen() != aRealmLinkedCompanyNewsPostDetail.proxyState.getRealm$realm().isFrozen()) return false;

        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aRealmLinkedCompanyNewsPostDetail.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().p();
        String otherTableName = aRealmLinkedCompanyNewsPostDetail.proxyState.getRow$realm().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key check comes last, after the realm and table have matched.
        if (proxyState.getRow$realm().getObjectKey() != aRealmLinkedCompanyNewsPostDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Column keys resolved at runtime: postIdIndex is postId, companyNewsIndex is companyNews,
     * totalNewsCountsIndex is totalNewsCounts, targetNewsIndex is welrerioTargetNews,
     * totalTargetNewsCountsIndex is totalWelrerioTargetNewsCounts and targetNewsTrackingTagIndex is
     * welrerioTargetNewsTrackingTag.
     */
    public static final class RealmLinkedCompanyNewsPostDetailColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Each field holds a column key used by the accessors above; all six are set only at
         * runtime and never hard-coded here.
         */
        public long postIdIndex;
        public long companyNewsIndex;
        public long totalNewsCountsIndex;
        public long targetNewsIndex;
        public long totalTargetNewsCountsIndex;
        public long targetNewsTrackingTagIndex;

        /**
         * Passes the column count and mutability straight to ColumnInfo.
         */
        public RealmLinkedCompanyNewsPostDetailColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        /**
         * Copies all six column keys from src to dst; both arguments must be of this class or the
         * casts throw.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final RealmLinkedCompanyNewsPostDetailColumnInfo srcInfo = (RealmLinkedCompanyNewsPostDetailColumnInfo) src;
            final RealmLinkedCompanyNewsPostDetailColumnInfo dstInfo = (RealmLinkedCompanyNewsPostDetailColumnInfo) dst;
            dstInfo.postIdIndex = srcInfo.postIdIndex;
            dstInfo.companyNewsIndex = srcInfo.companyNewsIndex;
            dstInfo.totalNewsCountsIndex = srcInfo.totalNewsCountsIndex;
            dstInfo.targetNewsIndex = srcInfo.targetNewsIndex;
            dstInfo.totalTargetNewsCountsIndex = srcInfo.totalTargetNewsCountsIndex;
            dstInfo.targetNewsTrackingTagIndex = srcInfo.targetNewsTrackingTagIndex;
        }
    }
}
