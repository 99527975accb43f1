/*
 * Maps Session onto a table named RealmSkillTaggedUser whose schema the static block builds once:
 * an integer primary key personId, five required strings and a taggedList link list of
 * RealmSkillTag. K3 binds each proxy to its realm, row and column keys from a thread-local
 * context. n5 fills that context just before constructing a proxy and clears it right after.
 * Accessors then read and write the bound row by column key, with Session's getter names mapped
 * onto differently named columns. n5 copies a Session into a realm and o5 builds a detached copy.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Session;
import app.model.Slot;
import util.ListRowHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class s5_2 extends Session implements io.realm.internal.m_2 {
    /**
     * Schema built by the static block: class name, seven persisted properties and taggedList's
     * link target.
     */
    public static final OsObjectSchemaInfo k;
    /**
     * Column keys taken from the thread-local context in K3; every accessor indexes the row
     * through them.
     */
    public s5_2.a_2 h;
    /**
     * Holds the realm (e), the row (c) and the flags the setters consult; it stays null until K3
     * runs, which is how K3 detects a repeat call.
     */
    public o0_2<Session> i;
    /**
     * Wrapper over the native taggedList, built on the first realmGet$slots call and returned by
     * every later one.
     */
    public y0_2<Slot> j;

    // Column keys: e personId, f name, g photoUrl, h company, i department, j title, k taggedList.
    public static final class a_2 extends io.realm.internal.c_2 {
        public long h;
        public long i;
        public long f;
        public long e;
        public long g;
        public long k;
        public long j;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Copies all seven column keys; both arguments must be a_2 instances or the casts throw
         * ClassCastException.
         */
        @Override
        public final void c(io.realm.internal.c_2 source, io.realm.internal.c_2 destination) {
            s5_2.a_2 sourceInfo = (s5_2.a_2) source;
            s5_2.a_2 destinationInfo = (s5_2.a_2) destination;
            destinationInfo.e = sourceInfo.e;
            destinationInfo.f = sourceInfo.f;
            destinationInfo.g = sourceInfo.g;
            destinationInfo.h = sourceInfo.h;
            destinationInfo.i = sourceInfo.i;
            destinationInfo.j = sourceInfo.j;
            destinationInfo.k = sourceInfo.k;
        }
    }

    static {
        // Capacity is seven persisted and zero computed properties; the flags make personId the
        // primary key and each scalar column required, which matches the setters rejecting null.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmSkillTaggedUser", 7, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("personId", integerType, true, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("name", stringType, false, false, true);
        builder.b("photoUrl", stringType, false, false, true);
        builder.b("company", stringType, false, false, true);
        builder.b("department", stringType, false, false, true);
        builder.b("title", stringType, false, false, true);
        builder.a("taggedList", RealmFieldType.LIST, "RealmSkillTag");
        k = builder.c();
    }

    public s5_2() {
        this.i.b();
    }

    // Copies the object into the realm; with update set, an existing row with the same personId is overwritten.
    public static Session n5(p0_2 realm, s5_2.a_2 columnInfo, Session object, boolean update, HashMap cache, Set flags) {
        // A Session already held by a realm is checked first: a realm whose e differs by identity
        // is rejected, and one at the same path as the target is returned as is, with no copy
        // made.
        if (object instanceof io.realm.internal.m_2 && !d1_2.j5(object)) {
            io.realm.internal.m_2 proxy = (io.realm.internal.m_2) object;
            if (proxy.X1().e != null) {
                io.realm.a_2 otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        // K3 on the next proxy constructed on this thread reads its realm, row and column keys
        // from this context.
        ThreadLocal contexts = io.realm.a_2.u;
        io.realm.a_2.b context = (io.realm.a_2.b) contexts.get();
        // Maps each source object copied in this call tree to its managed result, so shared or
        // cyclic references end up as one row.
        io.realm.internal.m_2 cachedProxy = (io.realm.internal.m_2) cache.get(object);
        if (cachedProxy != null) {
            return (Session) cachedProxy;
        }
        s5_2 result = null;
        boolean updateExisting = update;
        // Update mode looks the row up by personId; -1 means none exists, so the method falls back
        // to inserting.
        if (update) {
            Table table = realm.v.e(Session.class);
            long personIdColumn = columnInfo.e;
            long personId = object.realmGet$rank();
            long rowKey = Table.nativeFindFirstInt(table.d, personIdColumn, personId);
            if (rowKey != -1L) {
                try {
                    // The context is filled before new s5_2() so the proxy binds to the found row,
                    // and it is cleared in finally even if construction throws.
                    context.b(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
                    s5_2 existingProxy = new s5_2();
                    cache.put(object, existingProxy);
                    result = existingProxy;
                } finally {
                    context.a();
                }
            } else {
                updateExisting = false;
            }
        }
        // Collects every column of the source, and the slots, into the builder; nothing is written
        // to the found row until builder.q() runs.
        if (updateExisting) {
            Table table = realm.v.e(Session.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.d(columnInfo.e, object.realmGet$rank());
            builder.j(columnInfo.f, object.realmGet$key());
            builder.j(columnInfo.g, object.realmGet$title());
            builder.j(columnInfo.h, object.realmGet$subtitle());
            builder.j(columnInfo.i, object.realmGet$body());
            builder.j(columnInfo.j, object.realmGet$author());
            y0_2<Slot> slots = object.realmGet$slots();
            // Each slot is reused from the cache or copied with update forced on; a null source
            // list instead calls o_2.a on column k.
            if (slots != null) {
                y0_2<Slot> managedSlots = new y0_2<>();
                for (int index = 0; index < slots.size(); index++) {
                    Slot slot = slots.get(index);
                    Slot cachedSlot = (Slot) cache.get(slot);
                    if (cachedSlot != null) {
                        managedSlots.add(cachedSlot);
                    } else {
                        managedSlots.add(r5_2.r5(realm, (r5_2.a_2) realm.v.b(Slot.class), slot, true, cache, flags));
                    }
                }
                builder.i(columnInfo.k, managedSlots);
            } else {
                o_2.a(builder, columnInfo.k);
            }
            builder.q();
        } else {
            io.realm.internal.m_2 cachedProxy2 = (io.realm.internal.m_2) cache.get(object);
            if (cachedProxy2 != null) {
                return (Session) cachedProxy2;
            }
            Table table = realm.v.e(Session.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.d(columnInfo.e, object.realmGet$rank());
            builder.j(columnInfo.f, object.realmGet$key());
            builder.j(columnInfo.g, object.realmGet$title());
            builder.j(columnInfo.h, object.realmGet$subtitle());
            builder.j(columnInfo.i, object.realmGet$body());
            builder.j(columnInfo.j, object.realmGet$author());
            // builder.o() creates the row from the scalar columns only; the link list is filled
            // afterwards through the new proxy.
            UncheckedRow row = builder.o();
            io.realm.a_2.b newContext = (io.realm.a_2.b) contexts.get();
            h1_2 schema = realm.v;
            newContext.b(realm, row, schema.b(Session.class), false, Collections.emptyList());
            s5_2 newProxy = new s5_2();
            newContext.a();
            // Caching the proxy before copying the slots lets a later visit to this same object,
            // reached through a slot, return it instead of inserting a second row.
            cache.put(object, newProxy);
            y0_2<Slot> slots = object.realmGet$slots();
            if (slots != null) {
                y0_2<Slot> managedSlots = newProxy.realmGet$slots();
                // Clearing the new list first leaves it holding exactly the source slots, in
                // order.
                managedSlots.clear();
                for (int index = 0; index < slots.size(); index++) {
                    Slot slot = slots.get(index);
                    Slot cachedSlot = (Slot) cache.get(slot);
                    if (cachedSlot != null) {
                        managedSlots.add(cachedSlot);
                    } else {
                        managedSlots.add(r5_2.r5(realm, (r5_2.a_2) schema.b(Slot.class), slot, update, cache, flags));
                    }
                }
            }
            result = newProxy;
        }
        return result;
    }

    // Builds an unmanaged copy of the object, following links down to the given depth.
    public static Session o5(Session object, int currentDepth, HashMap cache) {
        Session copy;
        if (currentDepth <= Integer.MAX_VALUE && object != null) {
            // Each cache entry pairs a copy with the smallest depth it was filled at. Example:
            // first reached at depth 2, it is cached as (2, copy); reached again at depth 1, the
            // same copy is refilled and the entry becomes 1; reached at depth 3, the cached copy
            // is returned unchanged.
            io.realm.internal.m_2.a_2 cacheData = (io.realm.internal.m_2.a_2) cache.get(object);
            if (cacheData == null) {
                copy = new Session();
                cache.put(object, new io.realm.internal.m_2.a_2<>(currentDepth, copy));
            } else {
                int minDepth = cacheData.a;
                d1_2 cachedObject = cacheData.b;
                if (currentDepth >= minDepth) {
                    return (Session) cachedObject;
                }
                copy = (Session) cachedObject;
                cacheData.a = currentDepth;
            }
            p0_2 objectRealm = (p0_2) ((io.realm.internal.m_2) object).X1().e;
            copy.realmSet$rank(object.realmGet$rank());
            copy.realmSet$key(object.realmGet$key());
            copy.realmSet$title(object.realmGet$title());
            copy.realmSet$subtitle(object.realmGet$subtitle());
            copy.realmSet$body(object.realmGet$body());
            copy.realmSet$author(object.realmGet$author());
            // At depth Integer.MAX_VALUE the link list is left null, not empty; below it, every
            // slot is copied through r5_2.s5 one level deeper with the same cache.
            if (currentDepth == Integer.MAX_VALUE) {
                copy.realmSet$slots(null);
            } else {
                y0_2<Slot> slots = object.realmGet$slots();
                y0_2<Slot> slotCopies = new y0_2<>();
                copy.realmSet$slots(slotCopies);
                int nextDepth = currentDepth + 1;
                int size = slots.size();
                for (int index = 0; index < size; index++) {
                    slotCopies.add(r5_2.s5(slots.get(index), nextDepth, cache));
                }
            }
            return copy;
        }
        return null;
    }

    /**
     * Each getter calls e.b() on the bound realm before touching the row; author reads column j,
     * which the schema calls title.
     */
    @Override
    public final String realmGet$author() {
        this.i.e.b();
        return this.i.c.getString(this.h.j);
    }

    @Override
    public final String realmGet$body() {
        this.i.e.b();
        return this.i.c.getString(this.h.i);
    }

    @Override
    public final String realmGet$key() {
        this.i.e.b();
        return this.i.c.getString(this.h.f);
    }

    @Override
    public final long realmGet$rank() {
        this.i.e.b();
        return this.i.c.getLong(this.h.e);
    }

    @Override
    public final y0_2<Slot> realmGet$slots() {
        this.i.e.b();
        y0_2<Slot> realmList = this.j;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = this.i.c.getModelList(this.h.k);
        y0_2<Slot> realmList2 = new y0_2<>(this.i.e, modelList, Slot.class);
        this.j = realmList2;
        return realmList2;
    }

    @Override
    public final String realmGet$subtitle() {
        this.i.e.b();
        return this.i.c.getString(this.h.h);
    }

    @Override
    public final String realmGet$title() {
        this.i.e.b();
        return this.i.c.getString(this.h.g);
    }

    /**
     * With state flag b set, the value goes straight to the table by object key only if f is also
     * set, and is otherwise dropped; with b clear, the realm is checked and the row column set.
     * Null always throws, with a message naming the schema column, title.
     */
    @Override
    public final void realmSet$author(String str) {
        o0_2<Session> proxyState = this.i;
        if (proxyState.b) {
            if (proxyState.f) {
                io.realm.internal.o_2 row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
                }
                row.getTable().G(this.h.j, row.getObjectKey(), str);
                return;
            }
            return;
        }
        proxyState.e.b();
        if (str != null) {
            this.i.c.setString(this.h.j, str);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
    }

    /**
     * Same rules as realmSet$author, for column i (department).
     */
    @Override
    public final void realmSet$body(String str) {
        o0_2<Session> proxyState = this.i;
        if (proxyState.b) {
            if (proxyState.f) {
                io.realm.internal.o_2 row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
                }
                row.getTable().G(this.h.i, row.getObjectKey(), str);
                return;
            }
            return;
        }
        proxyState.e.b();
        if (str != null) {
            this.i.c.setString(this.h.i, str);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
    }

    /**
     * Same rules as realmSet$author, for column f (name).
     */
    @Override
    public final void realmSet$key(String str) {
        o0_2<Session> proxyState = this.i;
        if (proxyState.b) {
            if (proxyState.f) {
                io.realm.internal.o_2 row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
                }
                row.getTable().G(this.h.f, row.getObjectKey(), str);
                return;
            }
            return;
        }
        proxyState.e.b();
        if (str != null) {
            this.i.c.setString(this.h.f, str);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
    }

    /**
     * personId can never change through the proxy: with b clear the call throws, and with b set it
     * does nothing.
     */
    @Override
    public final void realmSet$rank(long value) {
        o0_2<Session> proxyState = this.i;
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$slots(y0_2<Slot> realmList) {
        o0_2<Session> proxyState = this.i;
        int index = 0;
        // With b set, the write is skipped unless f is set and g does not list taggedList; if n()
        // is false for the input, each element that is neither null nor a proxy is first copied
        // into the realm with realm.s.
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("taggedList")) {
                return;
            }
            if (realmList != null && !realmList.n()) {
                p0_2 realm = (p0_2) this.i.e;
                y0_2<Slot> managedList = new y0_2<>();
                Iterator<Slot> it = realmList.iterator();
                while (it.hasNext()) {
                    Slot next = it.next();
                    if (next == null || next instanceof io.realm.internal.m_2) {
                        managedList.add(next);
                    } else {
                        managedList.add(realm.s(next));
                    }
                }
                realmList = managedList;
            }
        }
        this.i.e.b();
        OsList modelList = this.i.c.getModelList(this.h.k);
        // A null input or a size mismatch clears the native list and appends every element; equal
        // sizes overwrite each position in place. Example: 3 elements over a stored 2 clear the
        // list and append 3 rows, while 2 over 2 replace positions 0 and 1. Each element must be a
        // proxy, or the cast to read its row throws.
        if (realmList == null || realmList.size() != modelList.Z()) {
            modelList.K();
            if (realmList == null) {
                return;
            }
            int size = realmList.size();
            while (index < size) {
                Slot slot = realmList.get(index);
                this.i.a(slot);
                index = ListRowHelper.addRow(((io.realm.internal.m_2) slot).X1().c, modelList, index, 1);
            }
            return;
        }
        int size2 = realmList.size();
        while (index < size2) {
            Slot slot = realmList.get(index);
            this.i.a(slot);
            index = androidx.camera.core.impl.g_2.b(((io.realm.internal.m_2) slot).X1().c, modelList, index, index, 1);
        }
    }

    /**
     * Same rules as realmSet$author, for column h (company).
     */
    @Override
    public final void realmSet$subtitle(String str) {
        o0_2<Session> proxyState = this.i;
        if (proxyState.b) {
            if (proxyState.f) {
                io.realm.internal.o_2 row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
                }
                row.getTable().G(this.h.h, row.getObjectKey(), str);
                return;
            }
            return;
        }
        proxyState.e.b();
        if (str != null) {
            this.i.c.setString(this.h.h, str);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
    }

    /**
     * Same rules as realmSet$author, for column g (photoUrl).
     */
    @Override
    public final void realmSet$title(String str) {
        o0_2<Session> proxyState = this.i;
        if (proxyState.b) {
            if (proxyState.f) {
                io.realm.internal.o_2 row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
                }
                row.getTable().G(this.h.g, row.getObjectKey(), str);
                return;
            }
            return;
        }
        proxyState.e.b();
        if (str != null) {
            this.i.c.setString(this.h.g, str);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
    }

    /**
     * Reads no row unless d1_2.k5 accepts the proxy; the text labels each value by its schema
     * column name and gives only the size of taggedList.
     */
    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        return "RealmSkillTaggedUser = proxy[{personId:" + realmGet$rank() + "},{name:" + realmGet$key() + "},{photoUrl:" + realmGet$title() + "},{company:" + realmGet$subtitle() + "},{department:" + realmGet$body() + "},{title:" + realmGet$author() + "},{taggedList:RealmList<RealmSkillTag>[" + realmGet$slots().size() + "]}]";
    }

    /**
     * Must run while the thread-local context is filled, since the column keys, row, realm and the
     * f and g flags all come from it; a second call returns at once.
     */
    @Override
    public final void K3() {
        if (this.i != null) {
            return;
        }
        io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
        this.h = (s5_2.a_2) context.c;
        o0_2<Session> proxyState = new o0_2<>(this);
        this.i = proxyState;
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final o0_2<?> X1() {
        return this.i;
    }

    /**
     * Equal only with the same realm path (two nulls match), j(), version ID, table name and
     * object key, so one row seen at two versions is not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && s5_2.class == obj.getClass()) {
            s5_2 other = (s5_2) obj;
            io.realm.a_2 realm = this.i.e;
            io.realm.a_2 otherRealm = other.i.e;
            String path = realm.i.c;
            String otherPath = otherRealm.i.c;
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }
            if (realm.j() != otherRealm.j()) {
                return false;
            }
            if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                return false;
            }
            String tableName = this.i.c.getTable().p();
            String otherTableName = other.i.c.getTable().p();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }
            return this.i.c.getObjectKey() == other.i.c.getObjectKey();
        }
        return false;
    }

    /**
     * Hashes path, table name and object key but not version, so equal proxies hash alike.
     * Example: a null path and table name with object key 5 give (527 * 31) * 31 + 5 = 506452.
     */
    @Override
    public final int hashCode() {
        o0_2<Session> proxyState = this.i;
        String path = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.i.c.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }
}
