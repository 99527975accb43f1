/*
 * Managed proxy for PostList on the RealmCompetitorNews table, which has one string column, read
 * by getListId and written by setCompanyName, and a list of links to ContactRecord rows. The
 * proxy's realm, row and column info come from the per-thread object context in
 * realm$injectObjectContext, and getPosts wraps the native list once and keeps that wrapper.
 * copyOrUpdate inserts a new row for a PostList and copies each linked record either through the
 * cache or through b5_2.copyOrUpdate. createDetachedCopy builds a plain PostList whose list holds
 * detached copies made one depth level deeper.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import app.model.ContactRecord;
import app.model.PostList;
import outline.OsListRowAppender;

public final class i4_2 extends PostList implements RealmObjectProxy {

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public i4_2() {
        // This relies on proxyState having been injected before the body runs; afterwards, setters
        // use their post-construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void setCompanyName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            // During construction the value is passed to the table's G call with the row's object
            // key; afterwards it is written through the row. Null fails in both branches.
            row.getTable().G(columnInfo.companyNameIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            proxyState.row.setString(columnInfo.companyNameIndex, value);
        }
    }

    @Override
    public final String getListId() {
        proxyState.realm.checkIfValid();
        // Reads the same companyName column that setCompanyName writes.
        return proxyState.row.getString(columnInfo.companyNameIndex);
    }

    @Override
    public final void setArticles(RealmList<ContactRecord> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            // Construction-time writes also stop here when the context lists articles among the
            // excluded fields.
            if (proxyState.excludeFields.contains("articles")) return;
            // An unmanaged list is replaced by a new list. In it, null entries and proxies are
            // kept as they are, and every other record is replaced by the result of the realm's q
            // call.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.realm;
                final RealmList<ContactRecord> original = value;
                value = new RealmList<>();
                for (ContactRecord item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.q(item));
                    }
                }
            }
        }

        // Both construction-time and later writes reach this point, so both require a valid realm.
        proxyState.realm.checkIfValid();
        OsList linkList = proxyState.row.getModelList(columnInfo.articlesIndex);
        // When the new list has as many elements as the stored one, elements are handled position
        // by position without clearing. Otherwise the stored list is emptied first. For example,
        // with 3 stored links and 2 new ones, the list is cleared and the two are handled in
        // order; a null value leaves it empty.
        if (value != null && value.size() == linkList.size()) {
            int objects = value.size();
            ContactRecord linkedObject;
            // The loop index is taken from the helper's return value instead of being incremented
            // here. Each element is checked by checkValidObject and then cast to RealmObjectProxy
            // in the update step, so every element must be a proxy by then.
            for (int i = 0; i < objects; i = androidx.camera.core.impl.g_2.b(
                    ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, linkList, i, i, 1)) {
                linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
            }
        } else {
            linkList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            ContactRecord linkedObject;
            for (int i = 0; i < objects; i = OsListRowAppender.appendRow(
                    ((RealmObjectProxy) linkedObject).realmGet$proxyState().row, linkList, i, 1)) {
                linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
            }
        }
    }

    @Override
    public final RealmList<ContactRecord> getPosts() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (articlesList != null) {
            return articlesList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.articlesIndex);
            // The wrapper is created once per proxy over the native list and stored in
            // articlesList, so later calls return the same RealmList instance.
            articlesList = new RealmList<ContactRecord>(proxyState.realm, osList, ContactRecord.class);
            return articlesList;
        }
    }

    /**
     * Returns object itself when a realm at the same canonical path on this thread already manages
     * it, and rejects managed objects from another thread. Otherwise it returns a proxy cached for
     * object, or inserts a new row.
     */
    public static PostList copyOrUpdate(Realm realm, a_2 columnInfo, PostList object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PostList) cachedRealmObject;
        }

        RealmObjectProxy alreadyCached = (RealmObjectProxy) cache.get(object);
        if (alreadyCached != null) {
            return (PostList) alreadyCached;
        } else {
            Table table = realm.schema.getTable(PostList.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Only companyName goes through the builder; the article links are added after the
            // proxy exists.
            builder.addString(columnInfo.companyNameIndex, object.getListId());

            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            h1_2 schema = realm.schema;
            ColumnInfo columnInfo1 = schema.getColumnInfo(PostList.class);
            context.set(realm, row, columnInfo1, false, Collections.emptyList());
            i4_2 realmObjectCopy = new i4_2();
            context.clear();
            // The proxy is cached before the articles are copied, so any nested copy that meets
            // this source object again gets this same proxy.
            cache.put(object, (RealmObjectProxy) realmObjectCopy);

            RealmList<ContactRecord> articlesList = object.getPosts();
            if (articlesList != null) {
                RealmList<ContactRecord> articlesRealmList = realmObjectCopy.getPosts();
                // The new row's list is cleared and then filled in source order. A record already
                // in cache is linked directly; any other record is copied by b5_2.copyOrUpdate
                // with the same cache and flags.
                articlesRealmList.clear();
                for (int i = 0; i < articlesList.size(); i++) {
                    ContactRecord articlesItem = articlesList.get(i);
                    ContactRecord cacheArticles = (ContactRecord) cache.get(articlesItem);
                    if (cacheArticles != null) {
                        articlesRealmList.add(cacheArticles);
                    } else {
                        articlesRealmList.add(b5_2.copyOrUpdate(realm, (b5_2.a_2) schema.getColumnInfo(ContactRecord.class), articlesItem, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Builds an unmanaged PostList. The cache records the smallest depth at which each object was
     * copied. An object reached again at the same or a greater depth is returned as is, and one
     * reached at a smaller depth is refilled.
     */
    public static PostList createDetachedCopy(PostList realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        PostList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (PostList) cachedObject.object;
            }
            unmanagedObject = (PostList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.setCompanyName(realmObject.getListId());

        // At the maximum depth the list is set to null instead of being filled, which ends the
        // recursion at this level.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setArticles(null);
        } else {
            RealmList<ContactRecord> managedlistValue = realmObject.getPosts();
            RealmList<ContactRecord> managedListCopy = new RealmList<ContactRecord>();
            unmanagedObject.setArticles(managedListCopy);
            // Children are copied one level deeper; for example, a PostList at depth 0 passes
            // depth 1 to each record.
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                ContactRecord item = b5_2.createDetachedCopy(managedlistValue.get(i), nextDepth, cache);
                managedListCopy.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCompetitorNews = proxy[");
        stringBuilder.append("{companyName:");
        stringBuilder.append(getListId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articles:");
        // The list is shown only by its size, for example
        // {articles:RealmList<RealmNewsArticle>[3]}.
        stringBuilder.append("RealmList<RealmNewsArticle>[").append(getPosts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injection happens only once; a proxy that already has state ignores later calls.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (a_2) context.columnInfo;

        proxyState = new ProxyState<PostList>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        i4_2 aPostList = (i4_2) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aPostList.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aPostList.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getObjectKey() == aPostList.proxyState.row.getObjectKey();
    }

    @Override
    public final int hashCode() {
        // The hash uses the path, the table name and the key folded to 32 bits. This is a subset
        // of what equals compares, so equal proxies hash alike.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Holds the column keys for companyName and the articles link list; copy transfers both keys
     * and expects both arguments to be this class.
     */
    public static final class a_2 extends ColumnInfo {
        public long companyNameIndex;
        public long articlesIndex;

        public a_2(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 rasrc = (a_2) src;
            final a_2 radst = (a_2) dst;
            radst.companyNameIndex = rasrc.companyNameIndex;
            radst.articlesIndex = rasrc.articlesIndex;
        }
    }

    public ProxyState<PostList> proxyState;
    /**
     * Cached wrapper over the native articles list, created on first use by getPosts.
     */
    public RealmList<ContactRecord> articlesList;
    public a_2 columnInfo;

    public static final OsObjectSchemaInfo SCHEMA_INFO;

    static {
        // keyB holds handles for the two persisted properties: companyName as a string, and
        // articles as a list linking to the RealmNewsArticle type. keyA is empty. Both arrays are
        // passed with the schema info's d field to OsObjectSchemaInfo.a.
        long[] keyA = new long[0];
        long[] keyB = new long[]{
                Property.nativeCreatePersistedProperty("companyName", "", Property.convertFromRealmFieldType(RealmFieldType.STRING, true), false, false),
                Property.nativeCreatePersistedLinkProperty("articles", "", Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "RealmNewsArticle")
        };
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmCompetitorNews");
        OsObjectSchemaInfo.a(info.d, keyB, keyA);
        SCHEMA_INFO = info;
    }

}
