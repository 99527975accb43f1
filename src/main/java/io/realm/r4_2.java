/*
 * Maps a Document onto a stored schema class with five columns. Each getter and setter reads or
 * writes one column of the row held in the proxy state g. K3 fills g's realm, row and flags once
 * from the thread-local object context. Column keys come from the a_2 instance in f, so the
 * model's names differ from the stored ones: label is postId, code is displayFrom, tags is
 * companies, enabled is isDisplayNewsTitle and level is deliveryPeriod. The static l5 copies or
 * upserts a document by postId, m5 builds a detached copy, and equals and hashCode identify an
 * object by file path, table and object key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import app.model.Document;
import app.model.RealmSummaryItem;
import util.ListIndexAdvancer;

public final class r4_2 extends Document implements RealmObjectProxy {
    /**
     * Schema description built once in the static block; the count 5 passed to the builder matches
     * the five properties added there.
     */
    public static final OsObjectSchemaInfo i;
    /**
     * Column keys for the five properties, taken in K3 from the context; every accessor reads its
     * column key from here.
     */
    public r4_2.a_2 f;
    /**
     * Proxy state holding the realm in e, the row in c, and the boolean fields b and f that choose
     * each setter's path; it is null until K3 runs.
     */
    public ProxyState<Document> g;
    /**
     * Cache for the companies list wrapper, created on the first getTags call and returned
     * unchanged afterwards.
     */
    public RealmList<RealmSummaryItem> h;

    static {
        // postId is the primary key, as the setLabel message states; companies is a list of links
        // to another schema class rather than a scalar column.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmFeedNikkeiDetail", 5, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.b("postId", realmFieldType, true, false, true);
        builder.b("displayFrom", realmFieldType, false, false, true);
        builder.a("companies", RealmFieldType.LIST, "RealmNikkeiCompany");
        builder.b("isDisplayNewsTitle", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("deliveryPeriod", RealmFieldType.INTEGER, false, false, true);
        i = builder.c();
    }

    public r4_2() {
        this.g.b();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final void K3() {
        // Guard so the state is wired only once; a second call keeps the first realm and row.
        if (this.g != null) {
            return;
        }
        // The thread-local context holds what the copy methods put there through b just before
        // they create a proxy, so this must run while that context is still filled.
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.f = (r4_2.a_2) realmContext.c;
        ProxyState<Document> proxyState = new ProxyState<>(this);
        this.g = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final ProxyState<?> X1() {
        return this.g;
    }

    @Override // app.model.Document
    public final String getLabel() {
        // The realm's b runs before each read, so if it throws, no column is read.
        this.g.e.b();
        // Column e of a_2 is the postId column, so the label is the primary key value.
        return this.g.c.getString(this.f.e);
    }

    @Override // app.model.Document
    public final void setLabel(String value) {
        // postId is the primary key. When g.b is false, the helper builds an exception from the
        // realm and it is thrown. When g.b is true, the call returns without writing, so an
        // existing row's key never changes here.
        if (!this.g.b) {
            throw androidx.compose.foundation.layout.a_2.c(this.g.e, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override // app.model.Document
    public final String getCode() {
        this.g.e.b();
        return this.g.c.getString(this.f.f);
    }

    @Override // app.model.Document
    public final void setCode(String value) {
        // With g.b false the value goes straight into the row. With g.b true it is written through
        // the table only if g.f is set, and dropped otherwise.
        if (!this.g.b) {
            this.g.e.b();
            // displayFrom is non-nullable, so null is rejected on both write paths before anything
            // is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayFrom' to null.");
            }
            this.g.c.setString(this.f.f, value);
            return;
        }
        if (!this.g.f) {
            return;
        }
        Row row = this.g.c;
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayFrom' to null.");
        }
        // The table-level write G addresses the row by its object key instead of writing through
        // the row object.
        row.getTable().G(this.f.f, row.getObjectKey(), value);
    }

    @Override // app.model.Document
    public final RealmList<RealmSummaryItem> getTags() {
        this.g.e.b();
        // Returning the cached wrapper means repeated calls share one RealmList over the same
        // native list in column g.
        RealmList<RealmSummaryItem> realmList = this.h;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = this.g.c.getModelList(this.f.g);
        RealmList<RealmSummaryItem> createdList = new RealmList<>(this.g.e, modelList, RealmSummaryItem.class);
        this.h = createdList;
        return createdList;
    }

    @Override // app.model.Document
    public final void setTags(RealmList<RealmSummaryItem> realmList) {
        int i = 0;
        // When g.b is true, the call is ignored if g.f is false or g.g names companies. Otherwise
        // a non-null list for which n() is false is rebuilt: each plain item is copied into the
        // realm with s, and nulls and existing proxies are kept as they are.
        if (this.g.b) {
            if (!this.g.f) {
                return;
            }
            if (this.g.g.contains("companies")) {
                return;
            }
            if (realmList != null && !realmList.n()) {
                Realm realm = (Realm) this.g.e;
                RealmList<RealmSummaryItem> copyToRealm = new RealmList<>();
                for (RealmSummaryItem next : realmList) {
                    if (next == null || (next instanceof RealmObjectProxy)) {
                        copyToRealm.add(next);
                    } else {
                        copyToRealm.add(realm.s(next));
                    }
                }
                realmList = copyToRealm;
            }
        }
        // The realm check runs only after the early returns above, so an ignored call touches
        // neither the realm nor the list.
        this.g.e.b();
        OsList modelList = this.g.c.getModelList(this.f.g);
        // Equal sizes take the in-place path, replacing element by element. For example, a new
        // list of 3 against a stored list of 3 overwrites positions 0 to 2, while 3 against 2
        // falls through to the path below that calls K and appends.
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            while (i < size) {
                RealmSummaryItem item = realmList.get(i);
                // Each item passes through g.a before its row is read, and the cast to
                // RealmObjectProxy needs every element to be a proxy by now.
                this.g.a(item);
                // The helper's return value becomes the next index, so the loop ends only when
                // that value reaches size.
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) item).X1().c, modelList, i, i, 1);
            }
            return;
        }
        // With differing sizes or a null argument, K is called on the stored list first; a null
        // argument ends there with nothing added.
        modelList.K();
        if (realmList == null) {
            return;
        }
        int size = realmList.size();
        while (i < size) {
            RealmSummaryItem item = realmList.get(i);
            this.g.a(item);
            // Items are added in list order, with the returned value again driving the index.
            i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) item).X1().c, modelList, i, 1);
        }
    }

    @Override // app.model.Document
    public final boolean isEnabled() {
        this.g.e.b();
        // Column h is isDisplayNewsTitle.
        return this.g.c.getBoolean(this.f.h);
    }

    @Override // app.model.Document
    public final void setEnabled(boolean value) {
        if (!this.g.b) {
            this.g.e.b();
            this.g.c.setBoolean(this.f.h, value);
            return;
        }
        if (!this.g.f) {
            return;
        }
        Row row = this.g.c;
        row.getTable().B(this.f.h, row.getObjectKey(), value);
    }

    @Override // app.model.Document
    public final int getLevel() {
        this.g.e.b();
        // The column holds a long and the cast keeps only its low 32 bits: a stored 4294967297
        // reads back as 1.
        return (int) this.g.c.getLong(this.f.i);
    }

    @Override // app.model.Document
    public final void setLevel(int value) {
        // Same split as setCode: a direct row write, a table write via E by object key, or no
        // write when g.b is set and g.f is not. The int widens to long without loss.
        if (!this.g.b) {
            this.g.e.b();
            this.g.c.setLong(this.f.i, value);
            return;
        }
        if (!this.g.f) {
            return;
        }
        Row row = this.g.c;
        row.getTable().E(this.f.i, row.getObjectKey(), value);
    }

    // Copies an object into the given Realm, or updates the stored object with the same postId.
    public static Document l5(Realm realm, r4_2.a_2 columnInfo, Document document, boolean update, HashMap map, Set set) {
        boolean doUpdate;
        r4_2 existingProxy;
        // A proxy for which d1_2.j5 is false and whose realm is set is checked first. A realm with
        // a different e value is refused, and a realm with the same path returns the document
        // itself, so no copy is made.
        if ((document instanceof RealmObjectProxy) && !d1_2.j5(document)) {
            RealmObjectProxy proxy = (RealmObjectProxy) document;
            if (proxy.X1().e != null) {
                BaseRealm sourceRealm = proxy.X1().e;
                if (sourceRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (sourceRealm.i.c.equals(realm.i.c)) {
                    return document;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // map records objects already handled in this copy, so a document reached twice, for
        // instance through nested lists, maps to one proxy.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(document);
        if (cachedProxy != null) {
            return (Document) cachedProxy;
        }
        // With update set, the postId value is looked up. A result of -1 means no row has it, and
        // the method falls back to inserting even though update is true.
        if (update) {
            Table table = realm.v.e(Document.class);
            long rowKey = table.g(columnInfo.e, document.getLabel());
            if (rowKey == -1) {
                doUpdate = false;
                existingProxy = null;
            } else {
                try {
                    // The context is filled for the found row before the proxy is constructed. a
                    // is called on both the normal and the exception path, so a failure cannot
                    // skip it.
                    realmObjectContext.b(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
                    r4_2 foundProxy = new r4_2();
                    map.put(document, foundProxy);
                    realmObjectContext.a();
                    existingProxy = foundProxy;
                    doUpdate = update;
                } catch (Throwable th) {
                    realmObjectContext.a();
                    throw th;
                }
            }
        } else {
            doUpdate = update;
            existingProxy = null;
        }
        // The update path writes every column, including the key, through one builder and q, then
        // returns the proxy over the found row.
        if (doUpdate) {
            Table updateTable = realm.v.e(Document.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(updateTable, set);
            osObjectBuilder.j(columnInfo.e, document.getLabel());
            osObjectBuilder.j(columnInfo.f, document.getCode());
            RealmList<RealmSummaryItem> tags = document.getTags();
            if (tags != null) {
                RealmList<RealmSummaryItem> realmList = new RealmList<>();
                for (int i = 0; i < tags.size(); i++) {
                    RealmSummaryItem realmSummaryItem = tags.get(i);
                    // Tags already copied in this call are reused from map. The rest are copied by
                    // c5_2.p5 with update true, so nested items are upserted as well.
                    RealmSummaryItem cachedItem = (RealmSummaryItem) map.get(realmSummaryItem);
                    if (cachedItem != null) {
                        realmList.add(cachedItem);
                    } else {
                        realmList.add(c5_2.p5(realm, (c5_2.a_2) realm.v.b(RealmSummaryItem.class), realmSummaryItem, true, map, set));
                    }
                }
                osObjectBuilder.i(columnInfo.g, realmList);
            } else {
                // A null tag list is handed to o_2.a for column g rather than building an empty
                // list.
                o_2.a(osObjectBuilder, columnInfo.g);
            }
            osObjectBuilder.a(columnInfo.h, Boolean.valueOf(document.isEnabled()));
            osObjectBuilder.c(columnInfo.i, Integer.valueOf(document.getLevel()));
            osObjectBuilder.q();
            return existingProxy;
        }
        // On the insert path only scalar columns go into the builder. o creates the row and
        // returns it, and the links are added afterwards through the new proxy.
        RealmObjectProxy cachedCopy = (RealmObjectProxy) map.get(document);
        if (cachedCopy != null) {
            return (Document) cachedCopy;
        }
        Table insertTable = realm.v.e(Document.class);
        OsObjectBuilder insertBuilder = new OsObjectBuilder(insertTable, set);
        insertBuilder.j(columnInfo.e, document.getLabel());
        insertBuilder.j(columnInfo.f, document.getCode());
        insertBuilder.a(columnInfo.h, Boolean.valueOf(document.isEnabled()));
        insertBuilder.c(columnInfo.i, Integer.valueOf(document.getLevel()));
        UncheckedRow row = insertBuilder.o();
        BaseRealm.RealmObjectContext insertContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        insertContext.b(realm, row, realm.v.b(Document.class), false, Collections.emptyList());
        r4_2 newProxy = new r4_2();
        insertContext.a();
        // The document is put into map before its tags are copied, so a nested copy that leads
        // back to this document finds the new proxy instead of inserting a second row.
        map.put(document, newProxy);
        RealmList<RealmSummaryItem> sourceTags = document.getTags();
        if (sourceTags == null) {
            return newProxy;
        }
        // getTags on the new proxy wraps the stored list, which is cleared and then filled in
        // source order.
        RealmList<RealmSummaryItem> targetTags = newProxy.getTags();
        targetTags.clear();
        for (int i = 0; i < sourceTags.size(); i++) {
            RealmSummaryItem realmSummaryItem = sourceTags.get(i);
            RealmSummaryItem cachedItem = (RealmSummaryItem) map.get(realmSummaryItem);
            if (cachedItem != null) {
                targetTags.add(cachedItem);
            } else {
                // update is passed on unchanged: when it was true but no row matched, nested items
                // are still copied in update mode.
                targetTags.add(c5_2.p5(realm, (c5_2.a_2) realm.v.b(RealmSummaryItem.class), realmSummaryItem, update, map, set));
            }
        }
        return newProxy;
    }

    // Builds an unmanaged copy of a managed object; the companies are copied one level deeper.
    public static Document m5(Document document, HashMap map) {
        Document detachedCopy;
        if (document == null) {
            return null;
        }
        // map holds a CacheData of depth and copy for each source, and this method always uses
        // depth 0. An entry at depth 0 or less is returned as is; an entry at a greater depth is
        // reused and refilled with its depth lowered to 0.
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(document);
        if (cacheData == null) {
            detachedCopy = new Document();
            // The entry is stored before the fields are read, so a later lookup for this document
            // in the same map returns this copy.
            map.put(document, new RealmObjectProxy.CacheData<>(0, detachedCopy));
        } else {
            if (0 >= cacheData.a) {
                return (Document) cacheData.b;
            }
            detachedCopy = (Document) cacheData.b;
            cacheData.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) document).X1().e;
        detachedCopy.setLabel(document.getLabel());
        detachedCopy.setCode(document.getCode());
        RealmList<RealmSummaryItem> tags = document.getTags();
        RealmList<RealmSummaryItem> realmList = new RealmList<>();
        detachedCopy.setTags(realmList);
        // The size is taken once, and each item is copied by c5_2.q5 at depth 1, one level deeper
        // than this object.
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            realmList.add(c5_2.q5(tags.get(i), 1, map));
        }
        detachedCopy.setEnabled(document.isEnabled());
        detachedCopy.setLevel(document.getLevel());
        return detachedCopy;
    }

    @Override
    public final String toString() {
        // d1_2.k5 decides validity; when it is false, no column is read.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        // The companies entry shows only the list size, not its items.
        return "RealmFeedNikkeiDetail = proxy[{" + "postId" + ":" + getLabel() + "},{" + "displayFrom" + ":" + getCode() + "},{" + "companies" + ":RealmList<RealmNikkeiCompany>[" + getTags().size() + "]},{" + "isDisplayNewsTitle" + ":" + isEnabled() + "},{" + "deliveryPeriod" + ":" + getLevel() + "}]";
    }

    @Override
    public final int hashCode() {
        // The hash combines file path, table name and object key from a seed of 527 with
        // multiplier 31. The version that equals compares is left out, so equal objects still hash
        // alike.
        String path = this.g.e.i.c;
        String className = this.g.c.getTable().p();
        long objectKey = this.g.c.getObjectKey();
        // The key is folded to 32 bits by xoring its halves: key 5 gives 5, while 4294967297 gives
        // 4294967296, which casts to 0.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (className != null ? className.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only exact r4_2 instances can match; subclasses and plain Document objects are never
        // equal to this proxy.
        if (obj == null || r4_2.class != obj.getClass()) {
            return false;
        }
        r4_2 other = (r4_2) obj;
        BaseRealm realm = this.g.e;
        BaseRealm otherRealm = other.g.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        // Both realms must agree on j() and on the version ID of p, so the same row seen at two
        // different versions is not equal.
        if (realm.j() != otherRealm.j() || !realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }
        String className = this.g.c.getTable().p();
        String otherClassName = other.g.c.getTable().p();
        if (className != null) {
            if (!className.equals(otherClassName)) {
                return false;
            }
        } else if (otherClassName != null) {
            return false;
        }
        // The object keys decide last; the same key in a different table was already excluded by
        // the name check.
        return this.g.c.getObjectKey() == other.g.c.getObjectKey();
    }

    /**
     * Column keys for the five properties in schema order; c copies all five so a target takes
     * over a source's keys.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        @Override // io.realm.internal.ColumnInfo
        public final void c(ColumnInfo source, ColumnInfo target) {
            r4_2.a_2 sourceInfo = (r4_2.a_2) source;
            r4_2.a_2 targetInfo = (r4_2.a_2) target;
            targetInfo.e = sourceInfo.e;
            targetInfo.f = sourceInfo.f;
            targetInfo.g = sourceInfo.g;
            targetInfo.h = sourceInfo.h;
            targetInfo.i = sourceInfo.i;
        }

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }
}
