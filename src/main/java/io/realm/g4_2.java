/*
 * Backs the PostOwner model with a managed row of the RealmCompanyPageAnnouncementDetail table:
 * the getters and setters read and write the row's postId and subMessage strings and its company
 * link through proxyState, not through fields. The static block registers the table schema, and
 * a_2 holds the column positions that each accessor passes to the row. K3 fills proxyState from
 * the thread-local BaseRealm context, so a proxy has to be built while that context holds its row
 * and column info. copyOrUpdate writes a PostOwner into a Realm by postId, and createDetachedCopy
 * copies one back into a plain PostOwner.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.PostOwner;
import net.dorviria.datasource.realm.entity.CardRecord;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class g4_2 extends PostOwner implements RealmObjectProxy {
    /**
     * Built once in the static block below, with three persisted properties and no computed ones.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Null until K3 runs; every accessor dereferences it, so K3 must have run before any getter or
     * setter.
     */
    public ProxyState<PostOwner> proxyState;
    /**
     * Taken from the context in K3; its column positions are what the getters and setters hand to
     * the row.
     */
    public a_2 columnInfo;

    /**
     * Column positions for postId, subMessage and company. c copies all three from its first
     * argument into its second, casting both to a_2, so any other ColumnInfo subtype throws
     * ClassCastException.
     */
    public static final class a_2 extends ColumnInfo {
        public long companyIndex;
        public long postIdIndex;
        public long subMessageIndex;

        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a_2 columnInfo3 = (a_2) columnInfo;
            a_2 columnInfo4 = (a_2) columnInfo2;
            columnInfo4.postIdIndex = columnInfo3.postIdIndex;
            columnInfo4.subMessageIndex = columnInfo3.subMessageIndex;
            columnInfo4.companyIndex = columnInfo3.companyIndex;
        }

        public a_2(int i, boolean z) {
            super(i, z);
        }
    }

    static {
        long[] computedProperties = new long[0];
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // postId and subMessage are STRING properties. Only postId gets true in the fourth
        // argument, which matches its role as the key that copyOrUpdate looks up and that
        // setOwnerId refuses to change. company is a link to the RealmCompany table.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("postId", "", Property.a(realmFieldType, true), true, false), Property.nativeCreatePersistedProperty("subMessage", "", Property.a(realmFieldType, true), false, false), Property.nativeCreatePersistedLinkProperty("company", "", Property.a(RealmFieldType.OBJECT, false), "RealmCompany")};
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("RealmCompanyPageAnnouncementDetail");
        OsObjectSchemaInfo.a(osObjectSchemaInfo.d, persistedProperties, computedProperties);
        schemaInfo = osObjectSchemaInfo;
    }

    public g4_2() {
        this.proxyState.b();
    }

    /**
     * Runs its body once: a later call returns because proxyState is already set. It copies the
     * context's values into a new ProxyState and casts the column info to a_2, so the context must
     * carry column info for this table.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (a_2) realmContext.c;
        ProxyState<PostOwner> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final ProxyState<?> X1() {
        return this.proxyState;
    }

    /**
     * Like every getter here, it calls proxyState.e.b() before touching the row.
     */
    @Override // app.model.PostOwner
    public final String getOwnerId() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.postIdIndex);
    }

    /**
     * Never writes. When proxyState.b is false, it throws the exception built with the primary-key
     * message. When proxyState.b is true, the value is ignored, so postId keeps the value the row
     * was created with.
     */
    @Override // app.model.PostOwner
    public final void setOwnerId(String str) {
        if (!this.proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(this.proxyState.e, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override // app.model.PostOwner
    public final String getOwnerName() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.subMessageIndex);
    }

    /**
     * There are two paths. When proxyState.b is set, the string is written through the table by
     * object key, but only if proxyState.f is also set; otherwise it is dropped. When proxyState.b
     * is not set, the string goes straight to the row. Both paths throw IllegalArgumentException
     * for null.
     */
    @Override // app.model.PostOwner
    public final void setOwnerName(String str) {
        ProxyState<PostOwner> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
                }
                row.getTable().G(this.columnInfo.subMessageIndex, row.getObjectKey(), str);
                return;
            }
            return;
        }
        proxyState.e.b();
        if (str != null) {
            this.proxyState.c.setString(this.columnInfo.subMessageIndex, str);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
    }

    /**
     * An empty link gives null. Otherwise the CardRecord is fetched from proxyState.e by the
     * link's target key.
     */
    @Override // app.model.PostOwner
    public final CardRecord getOwnerCard() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(this.columnInfo.companyIndex)) {
            return null;
        }
        return (CardRecord) this.proxyState.e.d(CardRecord.class, this.proxyState.c.getLink(this.columnInfo.companyIndex), Collections.emptyList());
    }

    /**
     * Follows the same two paths as setOwnerName. On the proxyState.b path, nothing is written
     * unless proxyState.f is set and "company" is absent from proxyState.g. Null clears the link,
     * and any other card is linked by the object key of its proxy row.
     */
    @Override // app.model.PostOwner
    public final void setOwnerCard(CardRecord cardRecord) {
        ProxyState<PostOwner> proxyState = this.proxyState;
        Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("company")) {
                // A card that is not a RealmObjectProxy goes through realm.s first, because the
                // link is then written from the card's proxy row key.
                if (cardRecord != null && !(cardRecord instanceof RealmObjectProxy)) {
                    cardRecord = realm.s(cardRecord);
                }
                ProxyState<PostOwner> proxyState2 = this.proxyState;
                Row row = proxyState2.c;
                if (cardRecord == null) {
                    row.nullifyLink(this.columnInfo.companyIndex);
                    return;
                }
                proxyState2.a(cardRecord);
                row.getTable().D(this.columnInfo.companyIndex, row.getObjectKey(), ((RealmObjectProxy) cardRecord).X1().c.getObjectKey());
                return;
            }
            return;
        }
        proxyState.e.b();
        if (cardRecord == null) {
            this.proxyState.c.nullifyLink(this.columnInfo.companyIndex);
            return;
        }
        this.proxyState.a(cardRecord);
        this.proxyState.c.setLink(this.columnInfo.companyIndex, ((RealmObjectProxy) cardRecord).X1().c.getObjectKey());
    }

    /**
     * Returns the Realm-side counterpart of postOwner. hashMap maps each source object already
     * handled in this copy to its result, so shared or cyclic links resolve to a single copy. set
     * is passed on to each OsObjectBuilder. With z true, the row with the same postId is
     * overwritten; otherwise a new row is inserted.
     */
    public static PostOwner copyOrUpdate(Realm realm, a_2 columnInfo, PostOwner postOwner, boolean z, HashMap hashMap, Set set) {
        // A proxy whose BaseRealm.e differs from the target's is rejected. One whose Realm has the
        // same i.c path string as the target is returned as is, with nothing copied.
        if ((postOwner instanceof RealmObjectProxy) && !d1_2.j5(postOwner)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) postOwner;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm baseRealm = realmObjectProxy.X1().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.i.c.equals(realm.i.c)) {
                    return postOwner;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A source already copied in this call tree gets its earlier result back.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) hashMap.get(postOwner);
        if (realmObjectProxy2 != null) {
            return (PostOwner) realmObjectProxy2;
        }
        g4_2 companyPageAnnouncementDetailProxy = null;
        if (z) {
            Table table = realm.v.e(PostOwner.class);
            // When the update finds no row with this postId, g returns -1, and clearing z turns
            // the call into an insert.
            long rowIndex = table.g(columnInfo.postIdIndex, postOwner.getOwnerId());
            if (rowIndex == -1L) {
                z = false;
            } else {
                try {
                    // The proxy is constructed between realmContext.b, which is given the found
                    // row and this column info, and realmContext.a. The catch also calls
                    // realmContext.a before rethrowing, so that call runs on every path.
                    realmContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    g4_2 companyPageAnnouncementDetailProxy2 = new g4_2();
                    realmContext.a();
                    // Cached before the company link is copied, so a cycle that leads back to
                    // postOwner reuses this proxy.
                    hashMap.put(postOwner, companyPageAnnouncementDetailProxy2);
                    companyPageAnnouncementDetailProxy = companyPageAnnouncementDetailProxy2;
                } catch (Throwable th) {
                    realmContext.a();
                    throw th;
                }
            }
        }
        if (z) {
            Table table2 = realm.v.e(PostOwner.class);
            // Update path: every column, including the company link, is rewritten from postOwner.
            // q() applies the builder, and the proxy made above is returned.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.j(columnInfo.postIdIndex, postOwner.getOwnerId());
            osObjectBuilder.j(columnInfo.subMessageIndex, postOwner.getOwnerName());
            CardRecord ownerCard = postOwner.getOwnerCard();
            if (ownerCard == null) {
                osObjectBuilder.f(columnInfo.companyIndex);
            } else {
                CardRecord cardRecord = (CardRecord) hashMap.get(ownerCard);
                if (cardRecord != null) {
                    osObjectBuilder.h(columnInfo.companyIndex, cardRecord);
                } else {
                    // A card not yet handled in this copy goes through t2_2 with z true, the same
                    // update mode as this row.
                    osObjectBuilder.h(columnInfo.companyIndex, t2_2.copyOrUpdate(realm, (t2_2.a_2) realm.v.b(CardRecord.class), ownerCard, true, hashMap, set));
                }
            }
            osObjectBuilder.q();
            return companyPageAnnouncementDetailProxy;
        }
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(postOwner);
        if (realmObjectProxy3 != null) {
            return (PostOwner) realmObjectProxy3;
        }
        Table table3 = realm.v.e(PostOwner.class);
        // Insert path: only the two strings go into the builder. o() creates the row, and the
        // company link is set afterwards through the new proxy's setOwnerCard.
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.j(columnInfo.postIdIndex, postOwner.getOwnerId());
        osObjectBuilder2.j(columnInfo.subMessageIndex, postOwner.getOwnerName());
        UncheckedRow row = osObjectBuilder2.o();
        BaseRealm.RealmObjectContext realmContext2 = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        h1_2 schema = realm.v;
        realmContext2.b(realm, row, schema.b(PostOwner.class), false, Collections.emptyList());
        g4_2 companyPageAnnouncementDetailProxy3 = new g4_2();
        realmContext2.a();
        // Cached before the link is set, so a recursive copy that reaches postOwner again reuses
        // this proxy instead of adding a second row.
        hashMap.put(postOwner, companyPageAnnouncementDetailProxy3);
        CardRecord ownerCard2 = postOwner.getOwnerCard();
        if (ownerCard2 == null) {
            companyPageAnnouncementDetailProxy3.setOwnerCard(null);
        } else {
            CardRecord cardRecord2 = (CardRecord) hashMap.get(ownerCard2);
            if (cardRecord2 != null) {
                companyPageAnnouncementDetailProxy3.setOwnerCard(cardRecord2);
            } else {
                // z is always false on this path, so the card is passed to t2_2 in the same insert
                // mode.
                companyPageAnnouncementDetailProxy3.setOwnerCard(t2_2.copyOrUpdate(realm, (t2_2.a_2) schema.b(CardRecord.class), ownerCard2, z, hashMap, set));
            }
        }
        return companyPageAnnouncementDetailProxy3;
    }

    /**
     * Copies a managed PostOwner into a new plain PostOwner at depth 0. Null gives null. hashMap
     * maps each source to a CacheData holding depth a and copy b. The card is copied at depth 1
     * through t2_2.
     */
    public static PostOwner createDetachedCopy(PostOwner postOwner, HashMap hashMap) {
        PostOwner postOwner2;
        if (postOwner == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(postOwner);
        if (cacheData == null) {
            postOwner2 = new PostOwner();
            hashMap.put(postOwner, new RealmObjectProxy.CacheData(0, postOwner2));
        } else {
            // A copy cached at depth 0 or less is returned untouched. For example, a cached depth
            // of 2 fails 0 >= 2, so that copy is refilled below and its depth lowered to 0.
            if (0 >= cacheData.a) {
                return (PostOwner) cacheData.b;
            }
            postOwner2 = (PostOwner) cacheData.b;
            cacheData.a = 0;
        }
        // The cast requires postOwner to be a RealmObjectProxy; a plain PostOwner throws
        // ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy) postOwner).X1().e;
        postOwner2.setOwnerId(postOwner.getOwnerId());
        postOwner2.setOwnerName(postOwner.getOwnerName());
        postOwner2.setOwnerCard(t2_2.createDetachedCopy(postOwner.getOwnerCard(), 0 + 1, hashMap));
        return postOwner2;
    }

    /**
     * When d1_2.k5 reports false, returns the fixed text "Invalid object". Otherwise it lists
     * postId and subMessage values, but shows the company link only as "RealmCompany" or "null",
     * never its fields.
     */
    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmCompanyPageAnnouncementDetail = proxy[");
        sb.append("{postId:");
        sb.append(getOwnerId());
        sb.append("},");
        sb.append("{subMessage:");
        sb.append(getOwnerName());
        sb.append("},");
        sb.append("{company:");
        return androidx.camera.camera2.internal.c_2.a(sb, getOwnerCard() != null ? "RealmCompany" : "null", "}]");
    }

    /**
     * Equal only to another g4_2 with the same path string (two nulls count as the same), the same
     * j() result and version ID, the same table name and the same object key. A plain PostOwner
     * with equal values is never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && g4_2.class == obj.getClass()) {
            g4_2 companyPageAnnouncementDetailProxy = (g4_2) obj;
            BaseRealm baseRealm = this.proxyState.e;
            BaseRealm baseRealm2 = companyPageAnnouncementDetailProxy.proxyState.e;
            String str = baseRealm.i.c;
            String str2 = baseRealm2.i.c;
            if (str != null) {
                if (!str.equals(str2)) {
                    return false;
                }
            } else if (str2 != null) {
                return false;
            }
            if (baseRealm.j() != baseRealm2.j() || !baseRealm.p.getVersionID().equals(baseRealm2.p.getVersionID())) {
                return false;
            }
            String tableName = this.proxyState.c.getTable().p();
            String tableName2 = companyPageAnnouncementDetailProxy.proxyState.c.getTable().p();
            if (tableName != null) {
                if (!tableName.equals(tableName2)) {
                    return false;
                }
            } else if (tableName2 != null) {
                return false;
            }
            return this.proxyState.c.getObjectKey() == companyPageAnnouncementDetailProxy.proxyState.c.getObjectKey();
        }
        return false;
    }

    /**
     * Uses the same three inputs as equals. For example, with a null path and null table name and
     * object key 3: ((0+527)*31+0)*31+3 = 506450. A key of 4294967296 folds to (int)(4294967296 ^
     * 1) = 1.
     */
    @Override
    public final int hashCode() {
        ProxyState<PostOwner> proxyState = this.proxyState;
        String str = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((str != null ? str.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (objectKey ^ (objectKey >>> 32)));
    }
}
