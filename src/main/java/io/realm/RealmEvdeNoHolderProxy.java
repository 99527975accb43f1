/*
 * Binds a CardSet to one native row of the RealmEvdeNoHolder table, whose integer
 * collectedPersonId and list of RealmEvdeNo links are declared once in the static schema. Every
 * accessor goes through proxyState and columnInfo, which K3 fills from the thread-local object
 * context, so that context must be populated when K3 runs. getCards wraps the native list in a
 * RealmList cached in the cards field. setCards writes through the same native list, copying
 * unmanaged ContactLog elements into the realm first when proxyState.b is set. equals and hashCode
 * identify a proxy by realm, table name and object key, not by field values.
 */
package io.realm;

import androidx.camera.core.impl.g_2;
import androidx.compose.foundation.layout.a_2;
import app.contacts.CardSet;
import app.contacts.ContactLog;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import util.ListIndexAdvancer;

import java.util.Iterator;

/**
 * Managed proxy for CardSet, backed by the "RealmEvdeNoHolder" table. The id maps to
 * "collectedPersonId", and cards link to "RealmEvdeNo" rows.
 */
public final class RealmEvdeNoHolderProxy extends CardSet implements RealmObjectProxy {
    /**
     * Built once in the static block and holds two persisted properties and no computed ones.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    public EvdeNoHolderColumnInfo columnInfo;
    /**
     * Null until the first getCards call, then reused so later calls return the same RealmList
     * over the native list.
     */
    public RealmList<ContactLog> cards;
    public ProxyState<CardSet> proxyState;

    // Native schema of the "RealmEvdeNoHolder" table: collectedPersonId and a list of cards.
    static {
        long[] computedProperties = new long[0];
        // collectedPersonId is an INTEGER property and cards is a LIST link property whose target
        // table is RealmEvdeNo.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("collectedPersonId", "",
                Property.a(RealmFieldType.INTEGER, true), true, false),
                Property.nativeCreatePersistedLinkProperty("cards", "", Property.a(RealmFieldType.LIST, false),
                        "RealmEvdeNo")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmEvdeNoHolder");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    public static final class EvdeNoHolderColumnInfo extends ColumnInfo {
        public long cardsIndex;
        public long idIndex;

        @Override // io.realm.internal.ColumnInfo
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            EvdeNoHolderColumnInfo evdeNoHolderColumnInfo = (EvdeNoHolderColumnInfo) columnInfo;
            EvdeNoHolderColumnInfo evdeNoHolderColumnInfo2 = (EvdeNoHolderColumnInfo) columnInfo2;
            evdeNoHolderColumnInfo2.idIndex = evdeNoHolderColumnInfo.idIndex;
            evdeNoHolderColumnInfo2.cardsIndex = evdeNoHolderColumnInfo.cardsIndex;
        }

        public EvdeNoHolderColumnInfo(int i, boolean mutable) {
            super(i, mutable);
        }
    }

    public RealmEvdeNoHolderProxy() {
        this.proxyState.b();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final void K3() {
        // A non-null proxyState means initialization already ran, so repeated calls keep the first
        // realm and row.
        if (this.proxyState != null) {
            return;
        }
        // columnInfo comes from the context's c field and must be an EvdeNoHolderColumnInfo;
        // realm, row and the f and g values are copied next.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (EvdeNoHolderColumnInfo) realmObjectContext.c;
        ProxyState<CardSet> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = realmObjectContext.a;
        proxyState.c = realmObjectContext.b;
        proxyState.f = realmObjectContext.d;
        proxyState.g = realmObjectContext.e;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final ProxyState<?> X1() {
        return this.proxyState;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a plain CardSet or any subclass is never equal to a
        // proxy.
        if (obj == null || RealmEvdeNoHolderProxy.class != obj.getClass()) {
            return false;
        }
        RealmEvdeNoHolderProxy realmEvdeNoHolderProxy = (RealmEvdeNoHolderProxy) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm baseRealm2 = realmEvdeNoHolderProxy.proxyState.e;
        // Two realms match only if their i.c strings are equal (two nulls count as equal), their
        // j() results agree and their version IDs are equal.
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
        // Table names are compared the same way, with null matching only null.
        String p = this.proxyState.c.getTable().p();
        String p2 = realmEvdeNoHolderProxy.proxyState.c.getTable().p();
        if (p != null) {
            if (!p.equals(p2)) {
                return false;
            }
        } else if (p2 != null) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == realmEvdeNoHolderProxy.proxyState.c.getObjectKey();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.proxyState.e.i.c;
        String p = this.proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        // Starts from 17, so 527 is 17 times 31; for example, with both strings null and object
        // key 5 the result is (527*31)*31 + 5 = 506452.
        return ((((str != null ? str.hashCode() : 0) + 527) * 31 + (p != null ? p.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // app.contacts.CardSet
    public final RealmList<ContactLog> getCards() {
        // e.b() is run on the owning realm before each read, including when a cached list is
        // returned.
        this.proxyState.e.b();
        RealmList<ContactLog> realmList = this.cards;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.cardsIndex);
        RealmList<ContactLog> realmList2 = new RealmList<>(this.proxyState.e, modelList, ContactLog.class);
        this.cards = realmList2;
        return realmList2;
    }

    @Override // app.contacts.CardSet
    public final long getId() {
        this.proxyState.e.b();
        return this.proxyState.c.getLong(this.columnInfo.idIndex);
    }

    @Override // app.contacts.CardSet
    public final void setCards(RealmList<ContactLog> realmList) {
        ProxyState<CardSet> proxyState = this.proxyState;
        int i = 0;
        // When b is set, the call returns without any change unless f is set and "cards" is absent
        // from g.
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("cards")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first.
            if (realmList != null && !realmList.n()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList<ContactLog> realmList2 = new RealmList<>();
                Iterator<ContactLog> it = realmList.iterator();
                while (it.hasNext()) {
                    ContactLog next = it.next();
                    // Nulls and objects that are already proxies are kept as they are; any other
                    // element is replaced by the result of realm.s.
                    if (next == null || (next instanceof RealmObjectProxy)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.s(next));
                    }
                }
                realmList = realmList2;
            }
        }
        BaseRealm baseRealm = this.proxyState.e;
        baseRealm.b();
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.cardsIndex);
        // A list whose size equals the native size Z() is rewritten in place: each element goes to
        // proxyState.a, then g_2.b receives its row, the native list and the index and returns the
        // next index.
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            while (i < size) {
                ContactLog contactLog = realmList.get(i);
                proxyState.a(contactLog);
                i = g_2.b(((RealmObjectProxy) contactLog).X1().c, modelList, i, i, 1);
            }
            return;
        }
        // Any other size, or a null list, clears the native list first, so null leaves cards
        // empty; for example, 3 stored cards and a 2-element list take this path.
        modelList.K();
        if (realmList == null) {
            return;
        }
        int size2 = realmList.size();
        while (i < size2) {
            ContactLog contactLog2 = realmList.get(i);
            proxyState.a(contactLog2);
            // ListIndexAdvancer.advance gets the element's row, the native list and the index, and
            // its return value becomes the next index.
            i = ListIndexAdvancer.advance(((RealmObjectProxy) contactLog2).X1().c, modelList, i, 1);
        }
    }

    @Override // app.contacts.CardSet
    public final void setId(long j) {
        ProxyState<CardSet> proxyState = this.proxyState;
        // When b is set the value is ignored and the id is left unchanged.
        if (proxyState.b) {
            return;
        }
        // Otherwise the exception built by a_2.c is thrown, so the id cannot change once the row
        // exists.
        throw a_2.c(proxyState.e, "Primary key field 'collectedPersonId' cannot be changed after object was created.");
    }

    @Override // java.lang.Object
    public final String toString() {
        // RealmObject.k5 decides validity; an invalid proxy is reported without touching its row.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        // Shows only the number of cards, not their contents.
        return "RealmEvdeNoHolder = proxy[{collectedPersonId:" + getId() + "},{cards:RealmList<RealmEvdeNo>[" + getCards().size() + "]}]";
    }
}
