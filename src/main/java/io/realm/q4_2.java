/*
 * Backs the Contact model with a live database row: every getter and setter on q4_2 reads or
 * writes a column of that row through the ProxyState in j, using the column keys held in the
 * nested a_2. A proxy gets its realm, row and column info from the thread-local
 * BaseRealm.objectContext, which realm$injectObjectContext reads once; t5 sets that context just
 * before each new q4_2() and clears it after. t5 copies a plain or foreign Contact into a Realm,
 * either inserting a row or updating the row whose key matches. u5 goes the other way, making an
 * unmanaged Contact holding the row's current values. The static block builds the schema that k
 * holds.
 */
package io.realm;

import app.model.Contact;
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

public final class q4_2 extends Contact implements RealmObjectProxy {

    /**
     * Holds the realm, row and construction flags for this proxy; it is assigned in
     * realm$injectObjectContext, and every accessor dereferences it.
     */
    public ProxyState<Contact> j;
    /**
     * Column keys used by every accessor to address this proxy's columns; taken from the object
     * context in realm$injectObjectContext.
     */
    public a_2 i;
    /**
     * Schema built once in the static block below, with the same eight properties the accessors
     * touch.
     */
    public static final OsObjectSchemaInfo k;

    /**
     * The body dereferences j, so j must already have been set from the object context before this
     * runs, or it throws NullPointerException.
     */
    public q4_2() {
        this.j.setConstructionFinished();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.j;
    }

    @Override
    public final void realm$injectObjectContext() {
        BaseRealm.RealmObjectContext realmContext;
        if (this.j != null) {
            return;
        }
        realmContext = BaseRealm.objectContext.get();
        this.i = (a_2) realmContext.getColumnInfo();
        ProxyState<Contact> proxyState = new ProxyState<Contact>(this);
        this.j = proxyState;
        proxyState.setRealm$realm(realmContext.getRealm());
        this.j.setRow$realm(realmContext.getRow());
        this.j.setAcceptDefaultValue$realm(realmContext.getAcceptDefaultValue());
        this.j.setExcludeFields$realm(realmContext.getExcludeFields());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && q4_2.class == obj.getClass()) {
            q4_2 otherProxy = (q4_2) obj;
            ProxyState<Contact> proxyState = this.j;
            BaseRealm realm = proxyState.getRealm$realm();
            ProxyState<Contact> proxyState2 = otherProxy.j;
            BaseRealm baseRealm = proxyState2.getRealm$realm();
            String path = realm.configuration.getPath();
            String path2 = baseRealm.configuration.getPath();
            if (path == null) {
                if (path2 != null) {
                    return false;
                }
            } else if (!path.equals(path2)) {
                return false;
            }
            if (realm.isFrozen() != baseRealm.isFrozen()) {
                return false;
            }
            // Proxies from different versions of the same file are kept unequal, so a frozen
            // snapshot never equals a live object on the same row.
            if (!realm.sharedRealm.getVersionID().equals(baseRealm.sharedRealm.getVersionID())) {
                return false;
            }
            Row row = proxyState.getRow$realm();
            String name = row.getTable().getName();
            Row row2 = proxyState2.getRow$realm();
            String name2 = row2.getTable().getName();
            if (name == null) {
                if (name2 != null) {
                    return false;
                }
            } else if (!name.equals(name2)) {
                return false;
            }
            return row.getObjectKey() == row2.getObjectKey();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProxyState<Contact> proxyState = this.j;
        String path = proxyState.getRealm$realm().configuration.getPath();
        String name = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.j.getRow$realm().getObjectKey();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (name != null ? name.hashCode() : 0)) * 31
                + (int) (objectKey ^ (objectKey >>> 32));
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "RealmFeedAnnouncementDetail = proxy[{postId:" + getKey() + "},{title:" + getLabel() + "},{feedName:"
                + getTitle() + "},{titleImageUrl:" + getSubtitle() + "},{location:" + getCount()
                + "},{transitionTargetUrl:" + getBody() + "},{body:" + getUrl() + "},{kind:" + getRank() + "}]";
    }

    /**
     * Either returns contact unchanged (already managed by a realm with the same path), returns a
     * proxy already cached in hashMap, updates the row whose key equals contact.getKey() when
     * update is true, or inserts a new row. hashMap maps each source object to its proxy, so an
     * object met twice in one copy yields one row.
     */
    public static Contact t5(Realm realm, a_2 contactColumnInfo, Contact contact, boolean update, HashMap<RealmModel, RealmObjectProxy> hashMap, Set<ImportFlag> set) {
        Contact copy;
        if ((contact instanceof RealmObjectProxy) && !RealmObject.isFrozen(contact)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) contact;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is rejected before any write, even when
                // both realms share the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return contact;
                }
            }
        }
        ThreadLocal<BaseRealm.RealmObjectContext> threadLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext realmContext = threadLocal.get();
        RealmObjectProxy realmObjectProxy2 = hashMap.get(contact);
        if (realmObjectProxy2 != null) {
            return (Contact) realmObjectProxy2;
        }
        long findFirstString;
        q4_2 existingProxy = null;
        // findFirstString returns -1 when no row holds this key; update is then cleared, so the
        // method falls through to inserting a new row instead.
        if (update) {
            Table table = realm.getSchema().getTable(Contact.class);
            findFirstString = table.findFirstString(contactColumnInfo.e, contact.getKey());
            if (findFirstString == -1) {
                update = false;
            } else {
                try {
                    // The context must be set before new q4_2() so the proxy binds to the found
                    // row; finally clears it even if construction throws, keeping the thread-local
                    // from leaking into later proxies.
                    realmContext.set(realm, table.getUncheckedRow(findFirstString), contactColumnInfo, false, Collections.emptyList());
                    existingProxy = new q4_2();
                    // Cached before the fields are written, so a repeat visit of the same source
                    // during this copy returns the proxy instead of writing again.
                    hashMap.put(contact, existingProxy);
                } finally {
                    realmContext.clear();
                }
            }
        }
        if (update) {
            Table table2 = realm.getSchema().getTable(Contact.class);
            // Writes all eight columns, the key included, over the existing row; the key value is
            // the one just used to find the row, so it does not change.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.addString(contactColumnInfo.e, contact.getKey());
            osObjectBuilder.addString(contactColumnInfo.f, contact.getLabel());
            osObjectBuilder.addString(contactColumnInfo.g, contact.getTitle());
            osObjectBuilder.addString(contactColumnInfo.h, contact.getSubtitle());
            osObjectBuilder.addInteger(contactColumnInfo.i, contact.getCount());
            osObjectBuilder.addString(contactColumnInfo.j, contact.getBody());
            osObjectBuilder.addString(contactColumnInfo.k, contact.getUrl());
            osObjectBuilder.addInteger(contactColumnInfo.l, contact.getRank());
            osObjectBuilder.updateExistingObject();
        } else {
            // Checked again because the lookup near the top ran before this branch; a hit returns
            // that proxy with no new row.
            RealmObjectProxy realmObjectProxy3 = hashMap.get(contact);
            if (realmObjectProxy3 != null) {
                copy = (Contact) realmObjectProxy3;
            } else {
                Table table3 = realm.getSchema().getTable(Contact.class);
                OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
                osObjectBuilder2.addString(contactColumnInfo.e, contact.getKey());
                osObjectBuilder2.addString(contactColumnInfo.f, contact.getLabel());
                osObjectBuilder2.addString(contactColumnInfo.g, contact.getTitle());
                osObjectBuilder2.addString(contactColumnInfo.h, contact.getSubtitle());
                osObjectBuilder2.addInteger(contactColumnInfo.i, contact.getCount());
                osObjectBuilder2.addString(contactColumnInfo.j, contact.getBody());
                osObjectBuilder2.addString(contactColumnInfo.k, contact.getUrl());
                osObjectBuilder2.addInteger(contactColumnInfo.l, contact.getRank());
                // Inserts the row with all eight values at once, then binds a fresh proxy to it
                // through the same context set and clear steps as above.
                UncheckedRow createNewObject = osObjectBuilder2.createNewObject();
                BaseRealm.RealmObjectContext realmContext2 = threadLocal.get();
                realmContext2.set(realm, createNewObject, realm.getSchema().getColumnInfo(Contact.class), false, Collections.emptyList());
                q4_2 newProxy = new q4_2();
                realmContext2.clear();
                hashMap.put(contact, newProxy);
                copy = newProxy;
            }
            return copy;
        }
        return existingProxy;
    }

    /**
     * Builds an unmanaged Contact from a managed one; hashMap maps each source to a CacheData so a
     * source seen before is not duplicated. The source must be a RealmObjectProxy, since it is
     * cast without a check.
     */
    public static Contact u5(Contact contact, HashMap hashMap) {
        if (contact == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(contact);
        Contact contact2;
        if (cacheData == null) {
            contact2 = new Contact();
            hashMap.put(contact, new RealmObjectProxy.CacheData<>(0, contact2));
        } else {
            int minDepth = cacheData.minDepth;
            RealmModel realmModel = cacheData.object;
            // A cached copy made at depth 0 or shallower is returned as is; a copy cached at a
            // deeper level is reused, its depth lowered to 0, and its fields filled again below.
            if (minDepth <= 0) {
                return (Contact) realmModel;
            }
            contact2 = (Contact) realmModel;
            cacheData.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) contact).realmGet$proxyState().getRealm$realm();
        contact2.setKey(contact.getKey());
        contact2.setLabel(contact.getLabel());
        contact2.setTitle(contact.getTitle());
        contact2.setSubtitle(contact.getSubtitle());
        contact2.setCount(contact.getCount());
        contact2.setBody(contact.getBody());
        contact2.setUrl(contact.getUrl());
        contact2.setRank(contact.getRank());
        return contact2;
    }

    @Override
    public final void setBody(String str) {
        ProxyState<Contact> proxyState = this.j;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transitionTargetUrl' to null.");
            }
            row.getTable().setString(this.i.j, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transitionTargetUrl' to null.");
        }
        this.j.getRow$realm().setString(this.i.j, str);
    }

    @Override
    public final void setCount(int i) {
        ProxyState<Contact> proxyState = this.j;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.i.i, row.getObjectKey(), i, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        this.j.getRow$realm().setLong(this.i.i, i);
    }

    @Override
    public final void setKey(String str) {
        ProxyState<Contact> proxyState = this.j;
        // Ignored while the object is under construction.
        if (!proxyState.isUnderConstruction()) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.getRealm$realm(), "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setLabel(String str) {
        ProxyState<Contact> proxyState = this.j;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(this.i.f, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        this.j.getRow$realm().setString(this.i.f, str);
    }

    @Override
    public final void setRank(int i) {
        ProxyState<Contact> proxyState = this.j;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.i.l, row.getObjectKey(), i, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        this.j.getRow$realm().setLong(this.i.l, i);
    }

    @Override
    public final void setSubtitle(String str) {
        ProxyState<Contact> proxyState = this.j;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'titleImageUrl' to null.");
            }
            row.getTable().setString(this.i.h, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'titleImageUrl' to null.");
        }
        this.j.getRow$realm().setString(this.i.h, str);
    }

    @Override
    public final void setTitle(String str) {
        ProxyState<Contact> proxyState = this.j;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feedName' to null.");
            }
            row.getTable().setString(this.i.g, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'feedName' to null.");
        }
        this.j.getRow$realm().setString(this.i.g, str);
    }

    @Override
    public final void setUrl(String str) {
        ProxyState<Contact> proxyState = this.j;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
            }
            row.getTable().setString(this.i.k, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
        }
        this.j.getRow$realm().setString(this.i.k, str);
    }

    @Override
    public final String getBody() {
        this.j.getRealm$realm().checkIfValid();
        return this.j.getRow$realm().getString(this.i.j);
    }

    @Override
    public final int getCount() {
        this.j.getRealm$realm().checkIfValid();
        // The stored long is narrowed to int, keeping its low 32 bits: a stored 4294967297 reads
        // back as 1.
        return (int) this.j.getRow$realm().getLong(this.i.i);
    }

    @Override
    public final String getKey() {
        this.j.getRealm$realm().checkIfValid();
        return this.j.getRow$realm().getString(this.i.e);
    }

    @Override
    public final String getLabel() {
        this.j.getRealm$realm().checkIfValid();
        return this.j.getRow$realm().getString(this.i.f);
    }

    @Override
    public final int getRank() {
        this.j.getRealm$realm().checkIfValid();
        // Narrowed to int the same way as getCount.
        return (int) this.j.getRow$realm().getLong(this.i.l);
    }

    @Override
    public final String getSubtitle() {
        this.j.getRealm$realm().checkIfValid();
        return this.j.getRow$realm().getString(this.i.h);
    }

    @Override
    public final String getTitle() {
        this.j.getRealm$realm().checkIfValid();
        return this.j.getRow$realm().getString(this.i.g);
    }

    @Override
    public final String getUrl() {
        this.j.getRealm$realm().checkIfValid();
        return this.j.getRow$realm().getString(this.i.k);
    }

    /**
     * Stores the eight column keys that the proxy's accessors and t5 pass to row and builder
     * calls.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;

        public a_2(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a_2 source = (a_2) columnInfo;
            a_2 target = (a_2) columnInfo2;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
            target.i = source.i;
            target.j = source.j;
            target.k = source.k;
            target.l = source.l;
        }
    }

    static {
        // Declares eight persisted properties and no computed ones; every property is marked
        // required, which matches the setters rejecting null, and only postId is flagged as the
        // primary key, which matches setKey refusing changes.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmFeedAnnouncementDetail", 8, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("postId", realmFieldType, true, false, true);
        builder.addPersistedProperty("title", realmFieldType, false, false, true);
        builder.addPersistedProperty("feedName", realmFieldType, false, false, true);
        builder.addPersistedProperty("titleImageUrl", realmFieldType, false, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.INTEGER;
        builder.addPersistedProperty("location", realmFieldType2, false, false, true);
        builder.addPersistedProperty("transitionTargetUrl", realmFieldType, false, false, true);
        builder.addPersistedProperty("body", realmFieldType, false, false, true);
        builder.addPersistedProperty("kind", realmFieldType2, false, false, true);
        k = builder.build();
    }
}
