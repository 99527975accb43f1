/*
 * Binds RealmProfileRecord to rows of the Realm class "RealmLinkedUsersDetail", so each getter
 * reads and each setter writes one column of the row held in proxyState, at the column index
 * stored in columnInfo. Getter and schema names differ: getPostId reads postId, getRank reads
 * newLinkedUserCount, getScore reads totalLinkedUserCount, getTags reads linkedUsers, getEntries
 * reads friends, getCreatedAt reads targetPeriodFrom and getUpdatedAt reads targetPeriodTo.
 * copyOrUpdate writes a record into a Realm and returns a proxy for it, and createDetachedCopy
 * builds a plain RealmProfileRecord from a proxy. Both pass one HashMap through nested calls so a
 * source object already copied is reused. K3 must fill proxyState and columnInfo before any
 * accessor, equals, hashCode or toString runs, since all of them dereference those fields.
 */
package io.realm;

import app.model.RealmProfileRecord;
import app.model.SessionSummary;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.WorkEntry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class a5_2
        extends RealmProfileRecord
        implements RealmObjectProxy {
    /**
     * Column indices for this table, assigned in K3 from the context's c value and read by every
     * accessor.
     */
    public a_2 columnInfo;
    /**
     * Holds the realm (e), the row (c) and the flags f and g that the setters test. It stays null
     * until K3 runs.
     */
    public ProxyState<RealmProfileRecord> proxyState;
    /**
     * Lazily built list wrappers, filled on the first call to getTags or getEntries and then
     * returned unchanged by later calls.
     */
    public RealmList<WorkEntry> linkedUsers;
    public RealmList<SessionSummary> friends;

    /**
     * Built once when the class is initialised, by createExpectedObjectSchemaInfo below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * One long column index per persisted property, in the same order as the schema builder adds
     * them.
     */
    public static final class a_2 extends ColumnInfo {
        public long postIdIndex;
        public long newLinkedUserCountIndex;
        public long totalLinkedUserCountIndex;
        public long linkedUsersIndex;
        public long friendsIndex;
        public long targetPeriodFromIndex;
        public long targetPeriodToIndex;

        public a_2(int i, boolean z) {
            super(i, z);
        }

        /**
         * Copies all seven indices from the first argument into the second. Both are cast to a_2,
         * so passing any other ColumnInfo subclass throws ClassCastException.
         */
        @Override // io.realm.internal.ColumnInfo
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a_2 columnInfo3 = (a_2) columnInfo;
            a_2 columnInfo4 = (a_2) columnInfo2;
            columnInfo4.postIdIndex = columnInfo3.postIdIndex;
            columnInfo4.newLinkedUserCountIndex = columnInfo3.newLinkedUserCountIndex;
            columnInfo4.totalLinkedUserCountIndex = columnInfo3.totalLinkedUserCountIndex;
            columnInfo4.linkedUsersIndex = columnInfo3.linkedUsersIndex;
            columnInfo4.friendsIndex = columnInfo3.friendsIndex;
            columnInfo4.targetPeriodFromIndex = columnInfo3.targetPeriodFromIndex;
            columnInfo4.targetPeriodToIndex = columnInfo3.targetPeriodToIndex;
        }
    }

    public a5_2() {
        this.proxyState.b();
    }

    /**
     * Returns early when proxyState is already set, so only the first call takes effect. Otherwise
     * it reads the object currently held in BaseRealm.u and copies its a, b, d and e values into
     * proxyState's e, c, f and g, and its c value into columnInfo.
     */
    @Override
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.b realmContext = (BaseRealm.b) BaseRealm.u.get();
        this.columnInfo = (a_2) realmContext.c;
        ProxyState<RealmProfileRecord> proxyState2 = new ProxyState<>(this);
        this.proxyState = proxyState2;
        proxyState2.e = realmContext.a;
        proxyState2.c = realmContext.b;
        proxyState2.f = realmContext.d;
        proxyState2.g = realmContext.e;
    }

    /**
     * Exposes proxyState so copyOrUpdate and the list setters can reach another proxy's realm (e)
     * and row (c).
     */
    @Override
    public final ProxyState<?> X1() {
        return this.proxyState;
    }

    /**
     * The count 7 matches the seven properties added below. postId is the only property whose
     * first flag is true, and copyOrUpdate looks up existing rows by that column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLinkedUsersDetail", 7, 0);
        builder.b("postId", RealmFieldType.STRING, true, false, true);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.b("newLinkedUserCount", realmFieldType, false, false, true);
        builder.b("totalLinkedUserCount", realmFieldType, false, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.LIST;
        // The two list properties name their element classes by the strings given here, not by the
        // Java types WorkEntry and SessionSummary.
        builder.a("linkedUsers", realmFieldType2, "LinkedUser");
        builder.a("friends", realmFieldType2, "RealmExchangedFriend");
        builder.b("targetPeriodFrom", realmFieldType, false, false, true);
        builder.b("targetPeriodTo", realmFieldType, false, false, true);
        return builder.c();
    }

    /**
     * Two proxies are equal only if they share the realm string at e.i.c, the same j() value and
     * version ID, the same table p() string, and the same object key. Null strings count as equal
     * to each other.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || a5_2.class != obj.getClass()) {
            return false;
        }
        a5_2 realmLinkedUsersDetailRealmProxy = (a5_2) obj;
        BaseRealm realm$realm = this.proxyState.e;
        BaseRealm realm$realm2 = realmLinkedUsersDetailRealmProxy.proxyState.e;
        String str = realm$realm.i.c;
        String str2 = realm$realm2.i.c;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        if (realm$realm.j() != realm$realm2.j() || !realm$realm.p.getVersionID().equals(realm$realm2.p.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = realmLinkedUsersDetailRealmProxy.proxyState.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        if (this.proxyState.c.getObjectKey() == realmLinkedUsersDetailRealmProxy.proxyState.c.getObjectKey()) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the realm string, the table string and the object key, which are a subset of what
     * equals compares, so equal proxies always hash alike. With both strings null and key 5, the
     * result is (527·31)·31 + 5 = 506452.
     */
    @Override
    public final int hashCode() {
        String str = this.proxyState.e.i.c;
        String tableName = this.proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        int hashCode = ((527 + (str != null ? str.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For key 0x100000002 the high half 1 XOR the key
        // leaves low bits 3, so 3 is added.
        return (hashCode * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override // app.model.RealmProfileRecord
    public final String getPostId() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.postIdIndex);
    }

    /**
     * The stored long is narrowed to int, so a stored 4294967301 (2^32 + 5) comes back as 5.
     * getScore narrows the same way.
     */
    @Override // app.model.RealmProfileRecord
    public final int getRank() {
        this.proxyState.e.b();
        return (int) this.proxyState.c.getLong(this.columnInfo.newLinkedUserCountIndex);
    }

    @Override // app.model.RealmProfileRecord
    public final int getScore() {
        this.proxyState.e.b();
        return (int) this.proxyState.c.getLong(this.columnInfo.totalLinkedUserCountIndex);
    }

    /**
     * The e.b() check runs on every call, including when the cached list is returned.
     */
    @Override // app.model.RealmProfileRecord
    public final RealmList<WorkEntry> getTags() {
        this.proxyState.e.b();
        RealmList<WorkEntry> realmList = this.linkedUsers;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.linkedUsersIndex);
        RealmList<WorkEntry> realmList2 = new RealmList<>(this.proxyState.e, modelList, WorkEntry.class);
        this.linkedUsers = realmList2;
        return realmList2;
    }

    @Override // app.model.RealmProfileRecord
    public final RealmList<SessionSummary> getEntries() {
        this.proxyState.e.b();
        RealmList<SessionSummary> realmList = this.friends;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.friendsIndex);
        RealmList<SessionSummary> realmList2 = new RealmList<>(this.proxyState.e, modelList, SessionSummary.class);
        this.friends = realmList2;
        return realmList2;
    }

    /**
     * Returns the full long with no narrowing, unlike getRank and getScore.
     */
    @Override // app.model.RealmProfileRecord
    public final long getCreatedAt() {
        this.proxyState.e.b();
        return this.proxyState.c.getLong(this.columnInfo.targetPeriodFromIndex);
    }

    @Override // app.model.RealmProfileRecord
    public final long getUpdatedAt() {
        this.proxyState.e.b();
        return this.proxyState.c.getLong(this.columnInfo.targetPeriodToIndex);
    }

    /**
     * Flow: return a proxy that already lives in this realm unchanged, then return any copy cached
     * in hashMap, then either overwrite an existing row with the same postId (z true and key
     * found) or insert a new row. Every new proxy is put into hashMap so later calls with the same
     * map reuse it.
     */
    public static RealmProfileRecord copyOrUpdate(Realm realm, a_2 columnInfo, RealmProfileRecord realmProfileRecord, boolean z, HashMap hashMap, Set set) {
        // If the input is a proxy whose realm e differs from the target's, it throws. If the realm
        // strings at i.c match, it returns the input as is. If they differ, the object is copied
        // like any other.
        if (realmProfileRecord instanceof RealmObjectProxy && !RealmObject.j5(realmProfileRecord)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmProfileRecord;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm baseRealm = realmObjectProxy.X1().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.i.c.equals(realm.i.c)) {
                    return realmProfileRecord;
                }
            }
        }
        BaseRealm.b realmContext = (BaseRealm.b) BaseRealm.u.get();
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) hashMap.get(realmProfileRecord);
        if (realmObjectProxy2 != null) {
            return (RealmProfileRecord) realmObjectProxy2;
        }
        a5_2 realmObjectProxy3 = null;
        // Only update in place when an object with the same primary key already exists.
        boolean canUpdate = z;
        if (z) {
            Table table = realm.v.e(RealmProfileRecord.class);
            long rowKey = table.g(columnInfo.postIdIndex, realmProfileRecord.getPostId());
            // A lookup result of -1 means no row has this postId, so the insert path below runs
            // even though z was true.
            if (rowKey == -1) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is constructed between realmContext.b(...) and the finally call to
                    // realmContext.a(), so it is created while the context holds the found row.
                    realmContext.b(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
                    a5_2 realmLinkedUsersDetailRealmProxy = new a5_2();
                    hashMap.put(realmProfileRecord, realmLinkedUsersDetailRealmProxy);
                    realmObjectProxy3 = realmLinkedUsersDetailRealmProxy;
                } finally {
                    realmContext.a();
                }
            }
        }
        // The update path rewrites every column of the existing row, including both lists, and
        // returns the proxy built above.
        if (canUpdate) {
            Table table2 = realm.v.e(RealmProfileRecord.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.j(columnInfo.postIdIndex, realmProfileRecord.getPostId());
            osObjectBuilder.c(columnInfo.newLinkedUserCountIndex, Integer.valueOf(realmProfileRecord.getRank()));
            osObjectBuilder.c(columnInfo.totalLinkedUserCountIndex, Integer.valueOf(realmProfileRecord.getScore()));
            RealmList<WorkEntry> tags = realmProfileRecord.getTags();
            RealmSchema realmSchema2 = realm.v;
            // Each element is taken from hashMap if it was already copied. Otherwise it goes
            // through e2_2.r5 with true, so nested objects are also updated in place.
            if (tags != null) {
                RealmList realmList = new RealmList();
                for (int i = 0; i < tags.size(); i++) {
                    WorkEntry workEntry = tags.get(i);
                    WorkEntry workEntry2 = (WorkEntry) hashMap.get(workEntry);
                    if (workEntry2 != null) {
                        realmList.add(workEntry2);
                    } else {
                        realmList.add(e2_2.r5(realm, (e2_2.a_2) realmSchema2.b(WorkEntry.class), workEntry, true, hashMap, set));
                    }
                }
                osObjectBuilder.i(columnInfo.linkedUsersIndex, realmList);
            } else {
                // A null source list takes the o_2.a call instead of writing an empty list.
                o_2.a(osObjectBuilder, columnInfo.linkedUsersIndex);
            }
            RealmList<SessionSummary> entries = realmProfileRecord.getEntries();
            if (entries != null) {
                RealmList realmList2 = new RealmList();
                for (int i2 = 0; i2 < entries.size(); i2++) {
                    SessionSummary sessionSummary = entries.get(i2);
                    SessionSummary sessionSummary2 = (SessionSummary) hashMap.get(sessionSummary);
                    if (sessionSummary2 != null) {
                        realmList2.add(sessionSummary2);
                    } else {
                        realmList2.add(p4_2.l5(realm, (p4_2.a_2) realmSchema2.b(SessionSummary.class), sessionSummary, true, hashMap, set));
                    }
                }
                osObjectBuilder.i(columnInfo.friendsIndex, realmList2);
            } else {
                o_2.a(osObjectBuilder, columnInfo.friendsIndex);
            }
            osObjectBuilder.d(columnInfo.targetPeriodFromIndex, Long.valueOf(realmProfileRecord.getCreatedAt()));
            osObjectBuilder.d(columnInfo.targetPeriodToIndex, Long.valueOf(realmProfileRecord.getUpdatedAt()));
            // The row is written only here, after every column value has been staged on the
            // builder.
            osObjectBuilder.q();
            return realmObjectProxy3;
        }
        // The cache is checked again here because the update branch is skipped when the key lookup
        // fails.
        RealmObjectProxy realmObjectProxy4 = (RealmObjectProxy) hashMap.get(realmProfileRecord);
        if (realmObjectProxy4 != null) {
            return (RealmProfileRecord) realmObjectProxy4;
        }
        Table table3 = realm.v.e(RealmProfileRecord.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.j(columnInfo.postIdIndex, realmProfileRecord.getPostId());
        osObjectBuilder2.c(columnInfo.newLinkedUserCountIndex, Integer.valueOf(realmProfileRecord.getRank()));
        osObjectBuilder2.c(columnInfo.totalLinkedUserCountIndex, Integer.valueOf(realmProfileRecord.getScore()));
        osObjectBuilder2.d(columnInfo.targetPeriodFromIndex, Long.valueOf(realmProfileRecord.getCreatedAt()));
        osObjectBuilder2.d(columnInfo.targetPeriodToIndex, Long.valueOf(realmProfileRecord.getUpdatedAt()));
        // The row is created with the scalar columns only. Both lists are filled afterwards
        // through the new proxy.
        UncheckedRow row = osObjectBuilder2.o();
        BaseRealm.b realmContext2 = (BaseRealm.b) BaseRealm.u.get();
        RealmSchema realmSchema22 = realm.v;
        realmContext2.b(realm, row, realmSchema22.b(RealmProfileRecord.class), false, Collections.emptyList());
        a5_2 realmLinkedUsersDetailRealmProxy2 = new a5_2();
        realmContext2.a();
        // The proxy is cached before its lists are copied, so a nested object that refers back to
        // this record finds it in hashMap instead of copying it again.
        hashMap.put(realmProfileRecord, realmLinkedUsersDetailRealmProxy2);
        RealmList<WorkEntry> tags2 = realmProfileRecord.getTags();
        if (tags2 != null) {
            RealmList<WorkEntry> tags3 = realmLinkedUsersDetailRealmProxy2.getTags();
            tags3.clear();
            for (int i3 = 0; i3 < tags2.size(); i3++) {
                WorkEntry workEntry3 = tags2.get(i3);
                WorkEntry workEntry4 = (WorkEntry) hashMap.get(workEntry3);
                if (workEntry4 != null) {
                    tags3.add(workEntry4);
                } else {
                    // Unlike the update path, z is passed through unchanged, so nested elements
                    // are only updated in place when this call was asked to update.
                    tags3.add(e2_2.r5(realm, (e2_2.a_2) realmSchema22.b(WorkEntry.class), workEntry3, z, hashMap, set));
                }
            }
        }
        RealmList<SessionSummary> entries2 = realmProfileRecord.getEntries();
        if (entries2 != null) {
            RealmList<SessionSummary> entries3 = realmLinkedUsersDetailRealmProxy2.getEntries();
            entries3.clear();
            for (int i4 = 0; i4 < entries2.size(); i4++) {
                SessionSummary sessionSummary3 = entries2.get(i4);
                SessionSummary sessionSummary4 = (SessionSummary) hashMap.get(sessionSummary3);
                if (sessionSummary4 != null) {
                    entries3.add(sessionSummary4);
                } else {
                    entries3.add(p4_2.l5(realm, (p4_2.a_2) realmSchema22.b(SessionSummary.class), sessionSummary3, z, hashMap, set));
                }
            }
        }
        return realmLinkedUsersDetailRealmProxy2;
    }

    /**
     * hashMap maps each source to a CacheData entry. This record is always stored with 0 in that
     * entry's a, and its list elements are copied with 1.
     */
    public static RealmProfileRecord createDetachedCopy(RealmProfileRecord realmProfileRecord, HashMap hashMap) {
        RealmProfileRecord realmProfileRecord2;
        if (realmProfileRecord == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(realmProfileRecord);
        // With no entry, a new plain record is created and cached before its fields are filled, so
        // references back to it during the list copies resolve to the same instance.
        if (cacheData == null) {
            realmProfileRecord2 = new RealmProfileRecord();
            hashMap.put(realmProfileRecord, new RealmObjectProxy.CacheData<>(0, realmProfileRecord2));
        } else if (0 >= cacheData.a) {
            return (RealmProfileRecord) cacheData.b;
        } else {
            realmProfileRecord2 = (RealmProfileRecord) cacheData.b;
            cacheData.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmProfileRecord).X1().e;
        realmProfileRecord2.setName(realmProfileRecord.getPostId());
        realmProfileRecord2.setRank(realmProfileRecord.getRank());
        realmProfileRecord2.setScore(realmProfileRecord.getScore());
        RealmList<WorkEntry> tags = realmProfileRecord.getTags();
        RealmList realmList = new RealmList();
        realmProfileRecord2.setTags(realmList);
        // Each tag passes through e2_2.t5 with 1 and the same map, and each entry below goes
        // through p4_2.m5 the same way. The copies are appended to lists already attached to the
        // new record.
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            realmList.add(e2_2.t5(tags.get(i), 1, hashMap));
        }
        RealmList<SessionSummary> entries = realmProfileRecord.getEntries();
        RealmList realmList2 = new RealmList();
        realmProfileRecord2.setEntries(realmList2);
        int size2 = entries.size();
        for (int i2 = 0; i2 < size2; i2++) {
            realmList2.add(p4_2.m5(entries.get(i2), 1, hashMap));
        }
        realmProfileRecord2.setCreatedAt(realmProfileRecord.getCreatedAt());
        realmProfileRecord2.setUpdatedAt(realmProfileRecord.getUpdatedAt());
        return realmProfileRecord2;
    }

    /**
     * The value is never written: the method throws when proxyState.b is false and otherwise
     * returns without using str.
     */
    @Override // app.model.RealmProfileRecord
    public final void setName(String str) {
        ProxyState<RealmProfileRecord> proxyState2 = this.proxyState;
        // The primary key may only be set while the object is being constructed.
        if (!proxyState2.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState2.e, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    /**
     * When proxyState.b is true, nothing is written unless f is true and g does not list
     * "linkedUsers". Before writing, elements that are not proxies are replaced by realm.s(next)
     * when the list's n() is false.
     */
    @Override // app.model.RealmProfileRecord
    public final void setTags(RealmList<WorkEntry> realmList) {
        int i = 0;
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            if (this.proxyState.g.contains("linkedUsers")) {
                return;
            }
            if (realmList != null && !realmList.n()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList realmList2 = new RealmList();
                Iterator<WorkEntry> it = realmList.iterator();
                while (it.hasNext()) {
                    WorkEntry next = it.next();
                    if (next == null || (next instanceof RealmObjectProxy)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.s(next));
                    }
                }
                realmList = realmList2;
            }
        }
        this.proxyState.e.b();
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.linkedUsersIndex);
        // When the sizes match modelList.Z(), each position goes through g_2.b. The loop advances
        // only by that helper's return value.
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            while (i < size) {
                WorkEntry workEntry = realmList.get(i);
                this.proxyState.a(workEntry);
                // The cast means every element must be a RealmObjectProxy by this point, or
                // ClassCastException is thrown. The earlier realm.s conversion covers unmanaged
                // elements only in the proxyState.b branch.
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) workEntry).X1().c, modelList, i, i, 1);
            }
            return;
        }
        // On a size mismatch, modelList.K() runs first and each element then goes through
        // addAndAdvance, whose return value is again the only thing advancing i. A null list
        // leaves only the K() call.
        modelList.K();
        if (realmList != null) {
            int size2 = realmList.size();
            while (i < size2) {
                WorkEntry workEntry2 = realmList.get(i);
                this.proxyState.a(workEntry2);
                i = util.OsListRows.addAndAdvance(((RealmObjectProxy) workEntry2).X1().c, modelList, i, 1);
            }
        }
    }

    /**
     * Mirrors setTags exactly for the friends column, skipping the write when g contains
     * "friends".
     */
    @Override // app.model.RealmProfileRecord
    public final void setEntries(RealmList<SessionSummary> realmList) {
        int i = 0;
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            if (this.proxyState.g.contains("friends")) {
                return;
            }
            if (realmList != null && !realmList.n()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList realmList2 = new RealmList();
                Iterator<SessionSummary> it = realmList.iterator();
                while (it.hasNext()) {
                    SessionSummary next = it.next();
                    if (next == null || (next instanceof RealmObjectProxy)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.s(next));
                    }
                }
                realmList = realmList2;
            }
        }
        this.proxyState.e.b();
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.friendsIndex);
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            while (i < size) {
                SessionSummary sessionSummary = realmList.get(i);
                this.proxyState.a(sessionSummary);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) sessionSummary).X1().c, modelList, i, i, 1);
            }
            return;
        }
        modelList.K();
        if (realmList != null) {
            int size2 = realmList.size();
            while (i < size2) {
                SessionSummary sessionSummary2 = realmList.get(i);
                this.proxyState.a(sessionSummary2);
                i = util.OsListRows.addAndAdvance(((RealmObjectProxy) sessionSummary2).X1().c, modelList, i, 1);
            }
        }
    }

    /**
     * When proxyState.b is false, it runs the e.b() check and writes the widened long to the row.
     * When b is true, it writes through the table by object key only if f is true, and otherwise
     * does nothing. The other scalar setters below follow the same three cases.
     */
    @Override // app.model.RealmProfileRecord
    public final void setRank(int i) {
        ProxyState<RealmProfileRecord> proxyState2 = this.proxyState;
        if (!proxyState2.b) {
            proxyState2.e.b();
            this.proxyState.c.setLong(this.columnInfo.newLinkedUserCountIndex, (long) i);
        } else if (proxyState2.f) {
            Row row = proxyState2.c;
            row.getTable().E(this.columnInfo.newLinkedUserCountIndex, row.getObjectKey(), (long) i);
        }
    }

    @Override // app.model.RealmProfileRecord
    public final void setCreatedAt(long j) {
        ProxyState<RealmProfileRecord> proxyState2 = this.proxyState;
        if (!proxyState2.b) {
            proxyState2.e.b();
            this.proxyState.c.setLong(this.columnInfo.targetPeriodFromIndex, j);
        } else if (proxyState2.f) {
            Row row = proxyState2.c;
            row.getTable().E(this.columnInfo.targetPeriodFromIndex, row.getObjectKey(), j);
        }
    }

    @Override // app.model.RealmProfileRecord
    public final void setUpdatedAt(long j) {
        ProxyState<RealmProfileRecord> proxyState2 = this.proxyState;
        if (!proxyState2.b) {
            proxyState2.e.b();
            this.proxyState.c.setLong(this.columnInfo.targetPeriodToIndex, j);
        } else if (proxyState2.f) {
            Row row = proxyState2.c;
            row.getTable().E(this.columnInfo.targetPeriodToIndex, row.getObjectKey(), j);
        }
    }

    @Override // app.model.RealmProfileRecord
    public final void setScore(int i) {
        ProxyState<RealmProfileRecord> proxyState2 = this.proxyState;
        if (!proxyState2.b) {
            proxyState2.e.b();
            this.proxyState.c.setLong(this.columnInfo.totalLinkedUserCountIndex, (long) i);
        } else if (proxyState2.f) {
            Row row = proxyState2.c;
            row.getTable().E(this.columnInfo.totalLinkedUserCountIndex, row.getObjectKey(), (long) i);
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.k5 is false. Otherwise it uses schema property
     * names as labels and shows only the sizes of the two lists, not their contents.
     */
    @Override
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        return "RealmLinkedUsersDetail = proxy[{postId:" + getPostId() + "},{newLinkedUserCount:" + getRank() + "},{totalLinkedUserCount:" + getScore() + "},{linkedUsers:RealmList<LinkedUser>[" + getTags().size() + "]},{friends:RealmList<RealmExchangedFriend>[" + getEntries().size() + "]},{targetPeriodFrom:" + getCreatedAt() + "},{targetPeriodTo:" + getUpdatedAt() + "}]";
    }
}
