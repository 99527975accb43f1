/*
 * Maps a Slot onto a stored schema class with four required columns. startTime reads the primary
 * key id and endTime reads groupId, while name and description read the two string columns. K3
 * fills the proxy state f and the column keys e once from the thread-local context, and each
 * accessor goes through them. r5 copies or upserts a slot into a Realm keyed by the integer id. s5
 * builds a depth-limited detached copy, and equals and hashCode identify an object by file path,
 * table and object key.
 */
package io.realm;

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

import app.model.Slot;

public final class r5_2 extends Slot implements RealmObjectProxy {
    /**
     * Schema built in the static block; the count 4 matches the four properties added there.
     */
    public static final OsObjectSchemaInfo g;
    public r5_2.a_2 e;
    public ProxyState<Slot> f;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmSkillTag", 4, 0);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.b("id", realmFieldType, true, false, true);
        builder.b("groupId", realmFieldType, false, false, true);
        RealmFieldType stringFieldType = RealmFieldType.STRING;
        builder.b("japaneseName", stringFieldType, false, false, true);
        builder.b("englishName", stringFieldType, false, false, true);
        g = builder.c();
    }

    public r5_2() {
        this.f.b();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final void K3() {
        // Only the first call wires the state; later calls keep the realm and row already set.
        if (this.f != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.e = (r5_2.a_2) realmContext.c;
        ProxyState<Slot> proxyState = new ProxyState<>(this);
        this.f = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final ProxyState<?> X1() {
        return this.f;
    }

    @Override // app.model.Slot
    public final long getStartTime() {
        this.f.e.b();
        // Column e holds id, the primary key.
        return this.f.c.getLong(this.e.e);
    }

    @Override // app.model.Slot
    public final void setStartTime(long value) {
        if (!this.f.b) {
            // id cannot be reassigned: with f.b false an exception is thrown, and with f.b true
            // nothing is written.
            throw androidx.compose.foundation.layout.a_2.c(this.f.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override // app.model.Slot
    public final long getEndTime() {
        this.f.e.b();
        return this.f.c.getLong(this.e.f);
    }

    @Override // app.model.Slot
    public final void setEndTime(long value) {
        // With f.b false the value goes into the row directly. With f.b true it is written through
        // the table by object key only when f.f is also true, and dropped otherwise.
        if (!this.f.b) {
            this.f.e.b();
            this.f.c.setLong(this.e.f, value);
        } else if (this.f.f) {
            Row row = this.f.c;
            row.getTable().E(this.e.f, row.getObjectKey(), value);
        }
    }

    @Override // app.model.Slot
    public final String getName() {
        this.f.e.b();
        return this.f.c.getString(this.e.g);
    }

    @Override // app.model.Slot
    public final void setName(String value) {
        if (!this.f.b) {
            this.f.e.b();
            // japaneseName is non-nullable, so null is rejected on both write paths.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'japaneseName' to null.");
            }
            this.f.c.setString(this.e.g, value);
            return;
        }
        if (!this.f.f) {
            return;
        }
        Row row = this.f.c;
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'japaneseName' to null.");
        }
        row.getTable().G(this.e.g, row.getObjectKey(), value);
    }

    @Override // app.model.Slot
    public final String getDescription() {
        this.f.e.b();
        return this.f.c.getString(this.e.h);
    }

    @Override // app.model.Slot
    public final void setDescription(String value) {
        if (!this.f.b) {
            this.f.e.b();
            // englishName is non-nullable too, and is checked before either write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'englishName' to null.");
            }
            this.f.c.setString(this.e.h, value);
            return;
        }
        if (!this.f.f) {
            return;
        }
        Row row = this.f.c;
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'englishName' to null.");
        }
        row.getTable().G(this.e.h, row.getObjectKey(), value);
    }

    // Copies an object into the given Realm, or updates the stored object with the same id.
    public static Slot r5(Realm realm, r5_2.a_2 columnInfo, Slot slot, boolean update, HashMap map, Set set) {
        boolean doUpdate;
        Slot existingProxy;
        // A proxy for which d1_2.j5 is false is returned unchanged when its realm has the same
        // path, and refused when the realms differ in e.
        if ((slot instanceof RealmObjectProxy) && !d1_2.j5(slot)) {
            RealmObjectProxy proxy = (RealmObjectProxy) slot;
            if (proxy.X1().e != null) {
                BaseRealm sourceRealm = proxy.X1().e;
                if (sourceRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (sourceRealm.i.c.equals(realm.i.c)) {
                    return slot;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // map holds slots already copied in this call, so each one is copied only once.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(slot);
        if (cachedProxy != null) {
            return (Slot) cachedProxy;
        }
        if (update) {
            Table table = realm.v.e(Slot.class);
            long keyColumn = columnInfo.e;
            long startTime = slot.getStartTime();
            // The lookup uses the native integer search on the id column, where -1 means no match.
            // In that case the slot is inserted even with update set: an id of 7 with no stored
            // row 7 goes to the insert path.
            long nativeFindFirstInt = Table.nativeFindFirstInt(table.d, keyColumn, startTime);
            if (nativeFindFirstInt == -1) {
                doUpdate = false;
                existingProxy = null;
            } else {
                try {
                    // The context carries the found row while the proxy is created, and a runs on
                    // both paths so an exception cannot skip it.
                    realmObjectContext.b(realm, table.r(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                    r5_2 foundProxy = new r5_2();
                    map.put(slot, foundProxy);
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
        // The update path writes all four columns, the id included, and q applies them to the
        // existing row; the proxy over that row is returned.
        if (doUpdate) {
            Table updateTable = realm.v.e(Slot.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(updateTable, set);
            osObjectBuilder.d(columnInfo.e, Long.valueOf(slot.getStartTime()));
            osObjectBuilder.d(columnInfo.f, Long.valueOf(slot.getEndTime()));
            osObjectBuilder.j(columnInfo.g, slot.getName());
            osObjectBuilder.j(columnInfo.h, slot.getDescription());
            osObjectBuilder.q();
            return existingProxy;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) map.get(slot);
        if (cachedCopy != null) {
            return (Slot) cachedCopy;
        }
        // On the insert path the builder collects all four values and o creates the row, which the
        // following proxy is bound to through the context.
        Table insertTable = realm.v.e(Slot.class);
        OsObjectBuilder insertBuilder = new OsObjectBuilder(insertTable, set);
        insertBuilder.d(columnInfo.e, Long.valueOf(slot.getStartTime()));
        insertBuilder.d(columnInfo.f, Long.valueOf(slot.getEndTime()));
        insertBuilder.j(columnInfo.g, slot.getName());
        insertBuilder.j(columnInfo.h, slot.getDescription());
        UncheckedRow row = insertBuilder.o();
        BaseRealm.RealmObjectContext insertContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        insertContext.b(realm, row, realm.v.b(Slot.class), false, Collections.emptyList());
        r5_2 newProxy = new r5_2();
        insertContext.a();
        // Recorded in map so a later copy of the same slot in this call returns this proxy.
        map.put(slot, newProxy);
        return newProxy;
    }

    // Builds an unmanaged copy of a managed object at the given depth.
    public static Slot s5(Slot slot, int depth, HashMap map) {
        Slot detachedCopy;
        if (depth > Integer.MAX_VALUE || slot == null) {
            return null;
        }
        // map keeps each slot's copy and the depth it was made at. A request at the same or a
        // greater depth returns the cached copy, while a smaller depth refills the copy and stores
        // that depth: cached at 2, a call at 1 copies again and records 1.
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(slot);
        if (cacheData == null) {
            detachedCopy = new Slot();
            map.put(slot, new RealmObjectProxy.CacheData<>(depth, detachedCopy));
        } else {
            if (depth >= cacheData.a) {
                return (Slot) cacheData.b;
            }
            detachedCopy = (Slot) cacheData.b;
            cacheData.a = depth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) slot).X1().e;
        // All four fields are copied; Slot has no links, so depth only affects the caching above.
        detachedCopy.setStartTime(slot.getStartTime());
        detachedCopy.setEndTime(slot.getEndTime());
        detachedCopy.setName(slot.getName());
        detachedCopy.setDescription(slot.getDescription());
        return detachedCopy;
    }

    @Override
    public final String toString() {
        // When d1_2.k5 is false, no column is read.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        return "RealmSkillTag = proxy[{" + "id" + ":" + getStartTime() + "},{" + "groupId" + ":" + getEndTime() + "},{" + "japaneseName" + ":" + getName() + "},{" + "englishName" + ":" + getDescription() + "}]";
    }

    @Override
    public final int hashCode() {
        // Seed 527 and multiplier 31 combine path, table name and object key, with the key folded
        // to 32 bits by xoring its halves. The version is left out, so objects that equals accepts
        // hash alike.
        String path = this.f.e.i.c;
        String className = this.f.c.getTable().p();
        long objectKey = this.f.c.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (className != null ? className.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only exact r5_2 instances can be equal.
        if (obj == null || r5_2.class != obj.getClass()) {
            return false;
        }
        r5_2 other = (r5_2) obj;
        BaseRealm realm = this.f.e;
        BaseRealm otherRealm = other.f.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        // The realms must match on j() and on the version ID of p, so one row read at two versions
        // is not equal.
        if (realm.j() != otherRealm.j() || !realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }
        String className = this.f.c.getTable().p();
        String otherClassName = other.f.c.getTable().p();
        if (className != null) {
            if (!className.equals(otherClassName)) {
                return false;
            }
        } else if (otherClassName != null) {
            return false;
        }
        // The object keys decide once path, version and table name agree.
        return this.f.c.getObjectKey() == other.f.c.getObjectKey();
    }

    /**
     * Column keys for the four properties; c copies each one from source to target.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;

        @Override // io.realm.internal.ColumnInfo
        public final void c(ColumnInfo source, ColumnInfo target) {
            r5_2.a_2 sourceInfo = (r5_2.a_2) source;
            r5_2.a_2 targetInfo = (r5_2.a_2) target;
            targetInfo.e = sourceInfo.e;
            targetInfo.f = sourceInfo.f;
            targetInfo.g = sourceInfo.g;
            targetInfo.h = sourceInfo.h;
        }

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }
}
