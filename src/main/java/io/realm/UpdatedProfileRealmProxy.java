/*
 * Maps RealmStampGroup objects onto rows of the Realm class "UpdatedProfile", which holds a string
 * id, a link to a "PublicPerson" object and a list of "UpdatedProfileColumn" objects. The static
 * block builds the schema, and createColumnInfo resolves the three column keys that every accessor
 * reads through columnInfo. A proxy gets its realm, row and column info in K3 from
 * BaseRealm.objectContext, which copyOrUpdate sets just before each constructor call. copyOrUpdate
 * writes unmanaged or foreign objects into a Realm, and createDetachedCopy reads managed ones back
 * into plain objects. Both share a HashMap so that an object reached twice is copied once. Getters
 * and setters go through proxyState to the row, with a separate path while the object is still
 * under construction.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.PersonProfile;
import net.dorviria.datasource.realm.entity.RealmStampGroup;
import net.dorviria.datasource.realm.entity.RealmStampItem;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class UpdatedProfileRealmProxy extends RealmStampGroup implements RealmObjectProxy {
    /**
     * Set once in the static block and not reassigned afterwards.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    /**
     * Column keys for this proxy's table. K3 sets them from the object context, and every getter
     * and setter reads them.
     */
    public UpdatedProfileColumnInfo columnInfo;
    public ProxyState<RealmStampGroup> proxyState;
    /**
     * Wrapper over the row's list column. getItems builds it on the first call and returns the
     * same instance on later calls.
     */
    public RealmList<RealmStampItem> updatedProfileColumnsList;

    /**
     * Holds the three column keys of the UpdatedProfile table. createColumnInfo passes 3, matching
     * the three key fields.
     */
    public static final class UpdatedProfileColumnInfo extends ColumnInfo {
        public long idColKey;
        public long ownerPersonColKey;
        public long updatedProfileColumnsColKey;

        public UpdatedProfileColumnInfo(int i, boolean z) {
            super(i, z);
        }

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            UpdatedProfileColumnInfo updatedProfileColumnInfo = (UpdatedProfileColumnInfo) columnInfo;
            UpdatedProfileColumnInfo updatedProfileColumnInfo2 = (UpdatedProfileColumnInfo) columnInfo2;
            updatedProfileColumnInfo2.idColKey = updatedProfileColumnInfo.idColKey;
            updatedProfileColumnInfo2.ownerPersonColKey = updatedProfileColumnInfo.ownerPersonColKey;
            updatedProfileColumnInfo2.updatedProfileColumnsColKey = updatedProfileColumnInfo.updatedProfileColumnsColKey;
        }
    }

    // Schema of the "UpdatedProfile" class: persisted properties only, no computed ones.
    static {
        long[] jArr = new long[0];
        // The property order (id, ownerPerson, updatedProfileColumns) is the same order
        // createColumnInfo uses. The two link properties name their target classes PublicPerson
        // and UpdatedProfileColumn.
        long[] propertyArr = new long[]{Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false), Property.nativeCreatePersistedLinkProperty("ownerPerson", "", Property.a(RealmFieldType.OBJECT, false), "PublicPerson"), Property.nativeCreatePersistedLinkProperty("updatedProfileColumns", "", Property.a(RealmFieldType.LIST, false), "UpdatedProfileColumn")};
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("UpdatedProfile");
        OsObjectSchemaInfo.a(osObjectSchemaInfo.d, propertyArr, jArr);
        SCHEMA_INFO = osObjectSchemaInfo;
    }

    public UpdatedProfileRealmProxy() {
        this.proxyState.b();
    }

    /**
     * Returns a managed RealmStampGroup for the given object. z asks for an existing row with the
     * same id to be updated. hashMap maps source objects to their copies so shared or cyclic
     * references resolve to one copy, and set is handed to each OsObjectBuilder and nested call.
     */
    public static RealmStampGroup copyOrUpdate(Realm realm, UpdatedProfileColumnInfo updatedProfileColumnInfo, RealmStampGroup realmStampGroup, boolean z, HashMap hashMap, Set set) {
        boolean z2;
        UpdatedProfileRealmProxy updatedProfileRealmProxy;
        RealmStampGroup realmStampGroup2;
        // A proxy already held by a Realm on the same thread and the same canonical path is
        // returned unchanged. One belonging to another thread is rejected with
        // IllegalArgumentException.
        if (realmStampGroup instanceof RealmObjectProxy && !RealmObject.j5(realmStampGroup)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmStampGroup;
            if (realmObjectProxy.X1().realm != null) {
                BaseRealm baseRealm = realmObjectProxy.X1().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return realmStampGroup;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // If this source object was already copied earlier in the same call tree, that copy is
        // returned.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) hashMap.get(realmStampGroup);
        if (realmObjectProxy2 != null) {
            return (RealmStampGroup) realmObjectProxy2;
        }
        // Update mode looks for a row whose id equals the source id. findFirstString yields -1
        // when no row matches.
        if (z) {
            Table table = realm.schema.getTable(RealmStampGroup.class);
            long g = table.findFirstString(updatedProfileColumnInfo.idColKey, realmStampGroup.getId());
            // With no matching row, z2 becomes false, so the code falls through to creating a new
            // row even though z was true.
            if (g == -1) {
                updatedProfileRealmProxy = null;
                z2 = false;
            } else {
                try {
                    // The context must be set before the constructor so that K3 can pick up the
                    // realm, row and column info. The finally block resets it even if construction
                    // throws.
                    realmContext.set(realm, table.r(g), updatedProfileColumnInfo, false, Collections.emptyList());
                    updatedProfileRealmProxy = new UpdatedProfileRealmProxy();
                    // The proxy is registered before any links are written, so nested copies that
                    // point back to this object receive this proxy.
                    hashMap.put(realmStampGroup, updatedProfileRealmProxy);
                } finally {
                    realmContext.a();
                }
                z2 = z;
            }
        } else {
            z2 = z;
            updatedProfileRealmProxy = null;
        }
        // z2 is true only when z was true and a row with this id exists. The builder is then
        // filled with id, author and list and finished with q(), and the proxy created above for
        // the existing row is returned.
        if (z2) {
            Table table2 = realm.schema.getTable(RealmStampGroup.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.addString(updatedProfileColumnInfo.idColKey, realmStampGroup.getId());
            PersonProfile author = realmStampGroup.getAuthor();
            RealmSchema realmSchema = realm.schema;
            if (author == null) {
                osObjectBuilder.addNull(updatedProfileColumnInfo.ownerPersonColKey);
            } else {
                // The author is resolved in this order: a copy already in hashMap, otherwise a
                // nested copyOrUpdate with update fixed to true.
                PersonProfile personProfile = (PersonProfile) hashMap.get(author);
                if (personProfile != null) {
                    osObjectBuilder.addObject(updatedProfileColumnInfo.ownerPersonColKey, personProfile);
                } else {
                    osObjectBuilder.addObject(updatedProfileColumnInfo.ownerPersonColKey, PublicPersonRealmProxy.copyOrUpdate(realm, (PublicPersonRealmProxy.PublicPersonColumnInfo) realmSchema.getColumnInfo(PersonProfile.class), author, true, hashMap, set));
                }
            }
            // Each item follows the same rule: a cached copy first, else a nested
            // UpdatedProfileColumnRealmProxy.copyOrUpdate. The new list keeps the source order.
            RealmList items = realmStampGroup.getItems();
            if (items != null) {
                RealmList realmList = new RealmList<>();
                for (int i = 0; i < items.size(); i++) {
                    RealmStampItem realmStampItem = (RealmStampItem) items.get(i);
                    RealmStampItem realmStampItem2 = (RealmStampItem) hashMap.get(realmStampItem);
                    if (realmStampItem2 != null) {
                        realmList.add(realmStampItem2);
                    } else {
                        realmList.add(UpdatedProfileColumnRealmProxy.copyOrUpdate(realm, (UpdatedProfileColumnRealmProxy.UpdatedProfileColumnColumnInfo) realmSchema.getColumnInfo(RealmStampItem.class), realmStampItem, true, hashMap, set));
                    }
                }
                osObjectBuilder.addObjectList(updatedProfileColumnInfo.updatedProfileColumnsColKey, realmList);
            } else {
                // A null source list goes through o_2.a with the list column key instead of
                // addObjectList.
                o_2.a(osObjectBuilder, updatedProfileColumnInfo.updatedProfileColumnsColKey);
            }
            osObjectBuilder.q();
            realmStampGroup2 = updatedProfileRealmProxy;
        } else {
            RealmObjectProxy srcObject = (RealmObjectProxy) hashMap.get(realmStampGroup);
            if (srcObject != null) {
                realmStampGroup2 = (RealmStampGroup) srcObject;
            }
            else {
                // Create path: a new row is built with only the id, and the proxy is bound to it.
                // The author and items are then written through the proxy's own setters.
                Table table = realm.schema.getTable(RealmStampGroup.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, set);
                builder.addString(updatedProfileColumnInfo.idColKey, realmStampGroup.getId());
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema realmSchema = realm.schema;
                context.set(realm, row, realmSchema.getColumnInfo(RealmStampGroup.class), false, Collections.emptyList());
                UpdatedProfileRealmProxy copiedObj = new UpdatedProfileRealmProxy();
                context.a();
                hashMap.put(realmStampGroup, copiedObj);
                PersonProfile author = realmStampGroup.getAuthor();
                if (author == null) {
                    copiedObj.setAuthor((PersonProfile)null);
                } else {
                    PersonProfile cached = (PersonProfile)hashMap.get(author);
                    if (cached != null) {
                        copiedObj.setAuthor(cached);
                    } else {
                        // Nested copies here pass on the caller's z, whereas the update path
                        // always passes true.
                        copiedObj.setAuthor(PublicPersonRealmProxy.copyOrUpdate(realm, (PublicPersonRealmProxy.PublicPersonColumnInfo)realmSchema.getColumnInfo(PersonProfile.class), author, z, hashMap, set));
                    }
                }

                RealmList items = realmStampGroup.getItems();
                if (items != null) {
                    // getItems returns the managed list of the new row. It is cleared first, so
                    // the result holds exactly the source elements in source order.
                    RealmList<RealmStampItem> copiedItems = copiedObj.getItems();
                    copiedItems.clear();

                    for(int i = 0; i < items.size(); ++i) {
                        RealmStampItem item = (RealmStampItem)items.get(i);
                        RealmStampItem copiedItem = (RealmStampItem)hashMap.get(item);
                        if (copiedItem != null) {
                            copiedItems.add(copiedItem);
                        } else {
                            copiedItems.add(UpdatedProfileColumnRealmProxy.copyOrUpdate(realm, (UpdatedProfileColumnRealmProxy.UpdatedProfileColumnColumnInfo)realmSchema.getColumnInfo(RealmStampItem.class), item, z, hashMap, set));
                        }
                    }
                }

                realmStampGroup2 = copiedObj;
            }
        }

        return realmStampGroup2;
    }

    /**
     * Resolves the column keys of UpdatedProfile from the given schema, in the same order as
     * SCHEMA_INFO. The internal name equals the public name for all three columns.
     */
    public static UpdatedProfileColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        UpdatedProfileColumnInfo updatedProfileColumnInfo = new UpdatedProfileColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("UpdatedProfile");
        updatedProfileColumnInfo.idColKey = updatedProfileColumnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        updatedProfileColumnInfo.ownerPersonColKey = updatedProfileColumnInfo.addColumnDetails("ownerPerson", "ownerPerson", objectSchemaInfo);
        updatedProfileColumnInfo.updatedProfileColumnsColKey = updatedProfileColumnInfo.addColumnDetails("updatedProfileColumns", "updatedProfileColumns", objectSchemaInfo);
        return updatedProfileColumnInfo;
    }

    /**
     * Builds an unmanaged copy of a managed object, where i is this object's depth. hashMap maps
     * each source to a CacheData holding its copy and the smallest depth it was copied at.
     */
    public static RealmStampGroup createDetachedCopy(RealmStampGroup realmStampGroup, int i, HashMap hashMap) {
        RealmStampGroup realmStampGroup2;
        if (i > Integer.MAX_VALUE || realmStampGroup == null) {
            return null;
        }
        // If the object was seen at depth ≤ i, the cached copy already reaches at least as deep
        // and is returned. If it was seen only deeper, the same copy is refilled from the
        // shallower depth and minDepth is lowered. Example: first reached at depth 3, later at
        // depth 1, so the copy is refilled and minDepth becomes 1.
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(realmStampGroup);
        if (cacheData == null) {
            realmStampGroup2 = new RealmStampGroup();
            hashMap.put(realmStampGroup, new RealmObjectProxy.CacheData<>(i, realmStampGroup2));
        } else if (i >= cacheData.minDepth) {
            return (RealmStampGroup) cacheData.object;
        } else {
            realmStampGroup2 = (RealmStampGroup) cacheData.object;
            cacheData.minDepth = i;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmStampGroup).X1().realm;
        realmStampGroup2.setId(realmStampGroup.getId());
        // The author is copied one level deeper, with Integer.MAX_VALUE passed as the extra depth
        // argument of the PublicPerson copier.
        realmStampGroup2.setAuthor(PublicPersonRealmProxy.createDetachedCopy(realmStampGroup.getAuthor(), i + 1, Integer.MAX_VALUE, hashMap));
        // At depth Integer.MAX_VALUE the list is left null. Otherwise every item is copied at
        // depth i + 1; for example, a root copied at depth 0 copies its items at depth 1.
        if (i == Integer.MAX_VALUE) {
            realmStampGroup2.setItems(null);
        } else {
            RealmList items = realmStampGroup.getItems();
            RealmList realmList = new RealmList<>();
            realmStampGroup2.setItems(realmList);
            int size = items.size();
            for (int i2 = 0; i2 < size; i2++) {
                realmList.add(UpdatedProfileColumnRealmProxy.createDetachedCopy((RealmStampItem) items.get(i2), i + 1, hashMap));
            }
        }
        return realmStampGroup2;
    }

    @Override
    public final void K3() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (UpdatedProfileColumnInfo) realmContext.columnInfo;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.realm = realmContext.realm;
            this.proxyState.row = realmContext.row;
            this.proxyState.acceptDefaultValue = realmContext.acceptDefaultValue;
            this.proxyState.excludeFields = realmContext.excludeFields;
        }
    }

    @Override
    public final ProxyState<?> X1() {
        return this.proxyState;
    }

    @Override
    public final String getId() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.idColKey);
    }

    @Override
    public final void setId(String str) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UpdatedProfileRealmProxy.class != obj.getClass()) {
            return false;
        }
        UpdatedProfileRealmProxy updatedProfileRealmProxy = (UpdatedProfileRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm baseRealm2 = updatedProfileRealmProxy.proxyState.realm;
        String str = baseRealm.configuration.canonicalPath;
        String str2 = baseRealm2.configuration.canonicalPath;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        if (baseRealm.j() != baseRealm2.j()) {
            return false;
        }
        if (!baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        str = this.proxyState.row.getTable().p();
        str2 = updatedProfileRealmProxy.proxyState.row.getTable().p();
        return (str == null ? str2 == null : str.equals(str2)) && this.proxyState.row.getObjectKey() == updatedProfileRealmProxy.proxyState.row.getObjectKey();
    }

    @Override
    public final int hashCode() {
        String str = this.proxyState.realm.configuration.canonicalPath;
        String p = this.proxyState.row.getTable().p();
        long objectKey = this.proxyState.row.getObjectKey();
        return (((((str != null ? str.hashCode() : 0) + 527) * 31) + (p != null ? p.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public final PersonProfile getAuthor() {
        this.proxyState.realm.b();
        if (this.proxyState.row.isNullLink(this.columnInfo.ownerPersonColKey)) {
            return null;
        }
        BaseRealm baseRealm = this.proxyState.realm;
        return baseRealm.d(PersonProfile.class, this.proxyState.row.getLink(this.columnInfo.ownerPersonColKey), Collections.emptyList());
    }

    @Override
    public final RealmList<RealmStampItem> getItems() {
        this.proxyState.realm.b();
        RealmList realmList = this.updatedProfileColumnsList;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = this.proxyState.row.getModelList(this.columnInfo.updatedProfileColumnsColKey);
        RealmList realmList2 = new RealmList<>(this.proxyState.realm, modelList, RealmStampItem.class);
        this.updatedProfileColumnsList = realmList2;
        return realmList2;
    }

    @Override
    public final void setAuthor(PersonProfile personProfile) {
        BaseRealm baseRealm = this.proxyState.realm;
        Realm realm = (Realm) baseRealm;
        ProxyState proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            baseRealm.b();
            if (personProfile == null) {
                this.proxyState.row.nullifyLink(this.columnInfo.ownerPersonColKey);
                return;
            }
            this.proxyState.checkValidObject(personProfile);
            this.proxyState.row.setLink(this.columnInfo.ownerPersonColKey, ((RealmObjectProxy) personProfile).X1().row.getObjectKey());
        } else if (proxyState.acceptDefaultValue && !proxyState.excludeFields.contains("ownerPerson")) {
            // A value that is not a proxy is first passed through realm.s, so that a proxy's row
            // key can be taken from the result.
            if (personProfile != null && !(personProfile instanceof RealmObjectProxy)) {
                personProfile = realm.s(personProfile);
            }
            Row row = this.proxyState.row;
            if (personProfile == null) {
                row.nullifyLink(this.columnInfo.ownerPersonColKey);
                return;
            }
            this.proxyState.checkValidObject(personProfile);
            // Writes the link through the table, using the column key, this row's key and the
            // target's row key.
            row.getTable().D(this.columnInfo.ownerPersonColKey, row.getObjectKey(), ((RealmObjectProxy) personProfile).X1().row.getObjectKey());
        }
    }

    @Override
    public final void setItems(RealmList<RealmStampItem> realmList) {
        ProxyState proxyState = this.proxyState;
        int i;
        int realmSize;
        RealmStampItem realmStampItem;
        if (!proxyState.underConstruction) {
            proxyState.realm.b();
            OsList modelList = this.proxyState.row.getModelList(this.columnInfo.updatedProfileColumnsColKey);
            // When the new list is null or its length differs from the stored Z() value, the
            // stored list goes through K() and the elements are added one by one; equal lengths
            // take the in-place path below. Example: stored 3 and new 2 leads to a rebuild; stored
            // 2 and new 2 replaces positions 0 and 1.
            if (realmList == null || realmList.size() != modelList.Z()) {
                modelList.K();
                if (realmList != null) {
                    realmSize = realmList.size();
                    // The helper appends the row to the list and returns the next index.
                    for (i = 0; i < realmSize; i = ListIndexAdvancer.addRow(((RealmObjectProxy) realmStampItem).X1().row, modelList, i, 1)) {
                        // checkValidObject runs on each element before the loop's update step
                        // hands that element's row to the helper.
                        realmStampItem = (RealmStampItem) realmList.get(i);
                        this.proxyState.checkValidObject(realmStampItem);
                    }
                    return;
                }
                return;
            }
            realmSize = realmList.size();
            // The helper puts the row at the current index and returns the next index.
            for (i = 0; i < realmSize; i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) realmStampItem).X1().row, modelList, i, i, 1)) {
                realmStampItem = (RealmStampItem) realmList.get(i);
                this.proxyState.checkValidObject(realmStampItem);
            }
        } else if (proxyState.acceptDefaultValue && !proxyState.excludeFields.contains("updatedProfileColumns")) {
            RealmList realmList2 = realmList;
            if (realmList != null) {
                // A list for which n() is false is rebuilt: non-proxy elements go through realm.s,
                // while null elements and existing proxies are kept as they are.
                if (!realmList.n()) {
                    Realm realm = (Realm) this.proxyState.realm;
                    realmList2 = new RealmList<>();
                    Iterator<RealmStampItem> it = realmList.iterator();
                    while (it.hasNext()) {
                        RealmStampItem realmStampItem2 = it.next();
                        if (realmStampItem2 == null || (realmStampItem2 instanceof RealmObjectProxy)) {
                            realmList2.add(realmStampItem2);
                        } else {
                            realmList2.add(realm.s(realmStampItem2));
                        }
                    }
                }
            }
            this.proxyState.realm.b();
            OsList modelList2 = this.proxyState.row.getModelList(this.columnInfo.updatedProfileColumnsColKey);
            // Same size rule as the managed path: equal lengths replace in place, otherwise the
            // list goes through K() and each element is added.
            if (realmList2 != null && realmList2.size() == modelList2.Z()) {
                realmSize = realmList2.size();
                for (i = 0; i < realmSize; i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) realmStampItem).X1().row, modelList2, i, i, 1)) {
                    realmStampItem = (RealmStampItem) realmList2.get(i);
                    this.proxyState.checkValidObject(realmStampItem);
                }
            } else {
                modelList2.K();
                if (realmList2 != null) {
                    realmSize = realmList2.size();
                    for (i = 0; i < realmSize; i = ListIndexAdvancer.addRow(((RealmObjectProxy) realmStampItem).X1().row, modelList2, i, 1)) {
                        realmStampItem = (RealmStampItem) realmList2.get(i);
                        this.proxyState.checkValidObject(realmStampItem);
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UpdatedProfile = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerPerson:");
        stringBuilder.append(getAuthor() != null ? "PublicPerson" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedProfileColumns:");
        stringBuilder.append("RealmList<UpdatedProfileColumn>[");
        stringBuilder.append(getItems().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
