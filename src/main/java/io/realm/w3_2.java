/*
 * Maps an entity onto the "RealmEventParticipant" table, whose columns are an integer "id", two
 * booleans and a "profile" link to "PublicPerson". The static block builds the table schema once,
 * a_2 holds the column keys, and K3 fills those keys and the proxy state f from the thread-local
 * context in io.realm.a_2.u. r5 copies an object into a Realm, either inserting a row or, when
 * asked, overwriting the row with the same id. s5 builds a detached copy. Both take a HashMap
 * keyed by the source object, so each object in a graph is handled once, and the getters and
 * setters then read and write the row through f.
 */
package io.realm;

import cache.model.UserPreferenceEntity;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.PersonProfile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy backing the "RealmEventParticipant" schema class.
 */
public final class w3_2 extends UserPreferenceEntity implements io.realm.internal.m_2 {

    /**
     * Schema of the table, built once in the static block and shared by every instance.
     */
    public static final OsObjectSchemaInfo g;
    /**
     * Column keys for this proxy, taken from the thread-local context in K3.
     */
    public w3_2.a_2 e;
    /**
     * Per-instance proxy state; K3 leaves it alone once set, and every accessor goes through its
     * Realm (field e) and its row (field c).
     */
    public o0_2<UserPreferenceEntity> f;

    /**
     * Column keys of the "RealmEventParticipant" table.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        /**
         * Column keys in schema order: e is "id", f "isOwner", g "isSpeaker", h "profile"; the
         * accessors index the row with these.
         */
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(int i, boolean mutable) {
            super(i, mutable);
        }

        @Override
        public final void c(io.realm.internal.c_2 source, io.realm.internal.c_2 target) {
            // Both arguments must be a_2 instances or the casts throw ClassCastException; all four
            // keys are copied from source to target.
            w3_2.a_2 sourceInfo = (w3_2.a_2) source;
            w3_2.a_2 targetInfo = (w3_2.a_2) target;
            targetInfo.e = sourceInfo.e;
            targetInfo.f = sourceInfo.f;
            targetInfo.g = sourceInfo.g;
            targetInfo.h = sourceInfo.h;
        }
    }

    static {
        // Declares the table name before the properties are added; only "id" gets true as its
        // first flag.
        OsObjectSchemaInfo.a_2 schemaBuilder = new OsObjectSchemaInfo.a_2("RealmEventParticipant", 4, 0);
        schemaBuilder.b("id", RealmFieldType.INTEGER, true, false, true);
        // One BOOLEAN type value is reused for both boolean columns.
        RealmFieldType realmFieldType = RealmFieldType.BOOLEAN;
        schemaBuilder.b("isOwner", realmFieldType, false, false, true);
        schemaBuilder.b("isSpeaker", realmFieldType, false, false, true);
        // "profile" is an object link whose target table is "PublicPerson".
        schemaBuilder.a("profile", RealmFieldType.OBJECT, "PublicPerson");
        g = schemaBuilder.c();
    }

    public w3_2() {
        this.f.b();
    }

    /**
     * Copies the object into the given Realm, or updates the row with the same primary key when
     * {@code update} is set and such a row exists.
     */
    public static UserPreferenceEntity r5(p0_2 realm, w3_2.a_2 eventParticipantColumnInfo, UserPreferenceEntity userPreferenceEntity, boolean update, HashMap hashMap, Set set) {
        // An object that is already a proxy, and for which d1_2.j5 is false, is checked against
        // its own Realm. A Realm whose e field differs is rejected. One with the same path (i.c)
        // means the object is already stored here, so it is returned unchanged.
        if (userPreferenceEntity instanceof io.realm.internal.m_2 && !d1_2.j5(userPreferenceEntity)) {
            io.realm.internal.m_2 managedProxy = (io.realm.internal.m_2) userPreferenceEntity;
            if (managedProxy.X1().e != null) {
                io.realm.a_2 otherRealm = managedProxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return userPreferenceEntity;
                }
            }
        }
        // Proxies made during this call are recorded in hashMap, keyed by the source object, so an
        // object reached twice in one graph maps to one proxy and one row.
        ThreadLocal contexts = io.realm.a_2.u;
        io.realm.a_2.b realmContext = (io.realm.a_2.b) contexts.get();
        io.realm.internal.m_2 cachedProxy = (io.realm.internal.m_2) hashMap.get(userPreferenceEntity);
        if (cachedProxy != null) {
            return (UserPreferenceEntity) cachedProxy;
        }
        boolean updateExisting;
        UserPreferenceEntity result;
        // With update set, the table is searched for a row whose "id" equals the source's
        // getRowId(); nativeFindFirstInt returns -1 for no match, which turns updateExisting off.
        // For example, update=true with id 42 absent falls to the insert branch, just as
        // update=false does.
        if (update) {
            Table table = realm.v.e(UserPreferenceEntity.class);
            long idIndex = eventParticipantColumnInfo.e;
            long rowId = userPreferenceEntity.getRowId();
            long nativeFindFirstInt = Table.nativeFindFirstInt(table.d, idIndex, rowId);
            if (nativeFindFirstInt != -1L) {
                w3_2 existingProxy;
                try {
                    // The context is filled with the realm, the found row and the column info
                    // before the proxy is built, since K3 reads the proxy's state from it. a() in
                    // the finally block resets it even when construction throws.
                    realmContext.b(realm, table.r(nativeFindFirstInt), eventParticipantColumnInfo, false, Collections.emptyList());
                    existingProxy = new w3_2();
                    // Caching before the fields are written lets a cycle that leads back to this
                    // object through the profile link find the proxy instead of recursing again.
                    hashMap.put(userPreferenceEntity, existingProxy);
                } finally {
                    realmContext.a();
                }
                result = existingProxy;
                updateExisting = update;
            } else {
                updateExisting = false;
                result = null;
            }
        } else {
            updateExisting = update;
            result = null;
        }
        // Update path: every column, including the link, is written through one builder keyed by
        // the found id, and q() finishes it; no proxy is made beyond the one cached above.
        if (updateExisting) {
            Table table = realm.v.e(UserPreferenceEntity.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.d(eventParticipantColumnInfo.e, userPreferenceEntity.getRowId());
            osObjectBuilder.a(eventParticipantColumnInfo.f, userPreferenceEntity.isPinned());
            osObjectBuilder.a(eventParticipantColumnInfo.g, userPreferenceEntity.isStarred());
            PersonProfile avatar = userPreferenceEntity.getAvatar();
            // A null avatar clears the link. An avatar already copied in this call reuses its
            // proxy; otherwise l2_2.q5 copies it with update forced to true.
            if (avatar == null) {
                osObjectBuilder.f(eventParticipantColumnInfo.h);
            } else {
                PersonProfile personProfile = (PersonProfile) hashMap.get(avatar);
                if (personProfile != null) {
                    osObjectBuilder.h(eventParticipantColumnInfo.h, personProfile);
                } else {
                    osObjectBuilder.h(eventParticipantColumnInfo.h, l2_2.q5(realm, (l2_2.a_2) realm.v.b(PersonProfile.class), avatar, true, hashMap, set));
                }
            }
            osObjectBuilder.q();
        } else {
            // Insert path: the builder writes the scalar columns, o() returns the new row, and a
            // proxy is built over it using the same fill-then-reset use of the context.
            io.realm.internal.m_2 existingProxy = (io.realm.internal.m_2) hashMap.get(userPreferenceEntity);
            if (existingProxy != null) {
                result = (UserPreferenceEntity) existingProxy;
            } else {
                Table table = realm.v.e(UserPreferenceEntity.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.d(eventParticipantColumnInfo.e, userPreferenceEntity.getRowId());
                osObjectBuilder.a(eventParticipantColumnInfo.f, userPreferenceEntity.isPinned());
                osObjectBuilder.a(eventParticipantColumnInfo.g, userPreferenceEntity.isStarred());
                UncheckedRow row = osObjectBuilder.o();
                io.realm.a_2.b rowContext = (io.realm.a_2.b) contexts.get();
                h1_2 schema = realm.v;
                rowContext.b(realm, row, schema.b(UserPreferenceEntity.class), false, Collections.emptyList());
                w3_2 newProxy = new w3_2();
                result = newProxy;
                rowContext.a();
                // The link is written only after the proxy is built and cached, so a profile that
                // leads back to this object resolves to the cached proxy; here q5 receives the
                // caller's update flag rather than true.
                hashMap.put(userPreferenceEntity, result);
                PersonProfile avatar = userPreferenceEntity.getAvatar();
                if (avatar == null) {
                    newProxy.setAvatar(null);
                } else {
                    PersonProfile personProfile = (PersonProfile) hashMap.get(avatar);
                    if (personProfile != null) {
                        newProxy.setAvatar(personProfile);
                    } else {
                        newProxy.setAvatar(l2_2.q5(realm, (l2_2.a_2) schema.b(PersonProfile.class), avatar, update, hashMap, set));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Creates an unmanaged copy of the object, reusing copies already made at a lower depth.
     */
    public static UserPreferenceEntity s5(UserPreferenceEntity userPreferenceEntity, int i, HashMap hashMap) {
        // A null source gives null. hashMap maps each source to its copy and to the smallest depth
        // it was filled at.
        if (i > Integer.MAX_VALUE || userPreferenceEntity == null) {
            return null;
        }
        io.realm.internal.m_2.a_2 cacheData = (io.realm.internal.m_2.a_2) hashMap.get(userPreferenceEntity);
        UserPreferenceEntity detachedCopy;
        if (cacheData == null) {
            detachedCopy = new UserPreferenceEntity();
            hashMap.put(userPreferenceEntity, new io.realm.internal.m_2.a_2<>(i, detachedCopy));
        } else {
            int minDepth = cacheData.a;
            d1_2 cachedObject = cacheData.b;
            // A copy made at the same or a lower depth is returned as is; a copy made deeper is
            // refilled and its depth lowered. For example, an object first reached at depth 3 and
            // later at depth 1 is rewritten, and its entry is set to 1.
            if (i >= minDepth) {
                return (UserPreferenceEntity) cachedObject;
            }
            detachedCopy = (UserPreferenceEntity) cachedObject;
            cacheData.a = i;
        }
        p0_2 realm = (p0_2) ((io.realm.internal.m_2) userPreferenceEntity).X1().e;
        detachedCopy.setRowId(userPreferenceEntity.getRowId());
        detachedCopy.setPinned(userPreferenceEntity.isPinned());
        detachedCopy.setStarred(userPreferenceEntity.isStarred());
        // The profile is copied one level deeper, with Integer.MAX_VALUE passed as the limit and
        // the same hashMap passed along.
        detachedCopy.setAvatar(l2_2.s5(userPreferenceEntity.getAvatar(), i + 1, Integer.MAX_VALUE, hashMap));
        return detachedCopy;
    }

    @Override
    public final void K3() {
        // Runs once: a proxy whose state is already set keeps it.
        if (this.f != null) {
            return;
        }
        // The column keys, the Realm, the row and two further values come from the thread-local
        // context, which the code that builds the proxy fills.
        io.realm.a_2.b realmContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        this.e = (w3_2.a_2) realmContext.c;
        o0_2<UserPreferenceEntity> proxyState = new o0_2<>(this);
        this.f = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override
    public final o0_2<?> X1() {
        return this.f;
    }

    @Override
    public final long getRowId() {
        // Each getter calls b() on the state's Realm before reading the row; getRowId reads the
        // "id" column.
        this.f.e.b();
        return this.f.c.getLong(this.e.e);
    }

    @Override
    public final boolean isPinned() {
        // isPinned reads "isOwner" and isStarred reads "isSpeaker".
        this.f.e.b();
        return this.f.c.getBoolean(this.e.f);
    }

    @Override
    public final boolean isStarred() {
        this.f.e.b();
        return this.f.c.getBoolean(this.e.g);
    }

    @Override
    public final PersonProfile getAvatar() {
        this.f.e.b();
        // A null link gives null; otherwise the Realm builds a PersonProfile for the linked row
        // key.
        if (this.f.c.isNullLink(this.e.h)) {
            return null;
        }
        o0_2<UserPreferenceEntity> proxyState = this.f;
        return (PersonProfile) proxyState.e.d(PersonProfile.class, proxyState.c.getLink(this.e.h), Collections.emptyList());
    }

    @Override
    public final void setRowId(long value) {
        o0_2<UserPreferenceEntity> proxyState = this.f;
        // The "id" column is never written here: with flag b false the call throws the helper's
        // exception, and with b true it returns without effect.
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setPinned(boolean value) {
        o0_2<UserPreferenceEntity> proxyState = this.f;
        // With flag b false the row is written directly. With b true the write goes through the
        // table by object key, but only when flag f is set; otherwise the value is dropped.
        if (!proxyState.b) {
            proxyState.e.b();
            this.f.c.setBoolean(this.e.f, value);
        } else if (proxyState.f) {
            io.realm.internal.o_2 managedRow = proxyState.c;
            managedRow.getTable().B(this.e.f, managedRow.getObjectKey(), value);
        }
    }

    @Override
    public final void setStarred(boolean value) {
        o0_2<UserPreferenceEntity> proxyState = this.f;
        // Same three cases as setPinned, on the "isSpeaker" column.
        if (!proxyState.b) {
            proxyState.e.b();
            this.f.c.setBoolean(this.e.g, value);
        } else if (proxyState.f) {
            io.realm.internal.o_2 managedRow = proxyState.c;
            managedRow.getTable().B(this.e.g, managedRow.getObjectKey(), value);
        }
    }

    @Override
    public final void setAvatar(PersonProfile personProfile) {
        o0_2<UserPreferenceEntity> proxyState = this.f;
        io.realm.a_2 baseRealm = proxyState.e;
        p0_2 realm = (p0_2) baseRealm;
        // With flag b set, nothing is written when f is false or when the field list g holds
        // "profile".
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("profile")) {
                return;
            }
            // Unmanaged values are copied into the Realm before being linked.
            if (personProfile != null && !(personProfile instanceof io.realm.internal.m_2)) {
                personProfile = realm.s(personProfile);
            }
            o0_2<UserPreferenceEntity> currentState = this.f;
            io.realm.internal.o_2 managedRow = currentState.c;
            if (personProfile == null) {
                managedRow.nullifyLink(this.e.h);
                return;
            }
            // The value goes through a() on the state before its row's object key is stored as the
            // link.
            currentState.a(personProfile);
            managedRow.getTable().D(this.e.h, managedRow.getObjectKey(), ((io.realm.internal.m_2) personProfile).X1().c.getObjectKey());
            return;
        }
        // With b false the link is set directly on the row after b() on the Realm; the value is
        // cast to the proxy interface without the copying done in the other branch.
        baseRealm.b();
        if (personProfile == null) {
            this.f.c.nullifyLink(this.e.h);
            return;
        }
        this.f.a(personProfile);
        this.f.c.setLink(this.e.h, ((io.realm.internal.m_2) personProfile).X1().c.getObjectKey());
    }

    @Override
    public final String toString() {
        // An object that d1_2.k5 rejects prints "Invalid object". Otherwise values are labelled
        // with their schema names, and the profile shows only "PublicPerson" or "null", not its
        // fields.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmEventParticipant = proxy[");
        sb.append("{id:");
        sb.append(getRowId());
        sb.append("}");
        sb.append(",");
        sb.append("{isOwner:");
        sb.append(isPinned());
        sb.append("}");
        sb.append(",");
        sb.append("{isSpeaker:");
        sb.append(isStarred());
        sb.append("}");
        sb.append(",");
        sb.append("{profile:");
        return androidx.camera.camera2.internal.c_2.a(sb, getAvatar() != null ? "PublicPerson" : "null", "}]");
    }

    @Override
    public final int hashCode() {
        o0_2<UserPreferenceEntity> proxyState = this.f;
        String path = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.f.c.getObjectKey();
        int tableHash = 0;
        // Combines the Realm path, the table name and the object key as ((17·31 + pathHash)·31 +
        // tableHash)·31 + the key folded to 32 bits, with null strings counting 0. For example, a
        // null path and table with key 5 give 527·961 + 5 = 506452.
        int hashCode = (527 + (path != null ? path.hashCode() : 0)) * 31;
        if (tableName != null) {
            tableHash = tableName.hashCode();
        }
        int result = (hashCode + tableHash) * 31;
        // The key's high and low 32 bits are XORed so both halves affect the hash.
        return result + (int) (objectKey ^ (objectKey >>> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Only an exact w3_2 matches.
        if (w3_2.class != obj.getClass()) {
            return false;
        }
        w3_2 other = (w3_2) obj;
        // Two proxies are equal when they share the Realm path, the j() result, the version ID,
        // the table name and the object key. Field values are never compared, and the version
        // check makes proxies of the same row from different versions unequal.
        io.realm.a_2 baseRealm = this.f.e;
        io.realm.a_2 otherRealm = other.f.e;
        String path = baseRealm.i.c;
        String otherPath = otherRealm.i.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.j() != otherRealm.j()) {
            return false;
        }
        if (!baseRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }
        String tableName = this.f.c.getTable().p();
        String otherTableName = other.f.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        if (this.f.c.getObjectKey() != other.f.c.getObjectKey()) {
            return false;
        }
        return true;
    }
}
