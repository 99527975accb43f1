/*
 * Adds a realm subtype that queries by class name and returns, from i(), a g0_2 built over itself.
 * The cache-based constructor seeds the stored schema version on first open, and c() asks the
 * shared cache for another instance at this realm's current version.
 */
package io.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;

public final class s_2 extends a_2 {
    public static final int w;
    public final g0_2 v;

    static {
        w = 0;
    }

    public s_2(u0_2 realmCache, OsSharedRealm.a_2 versionId) {
        super(realmCache, null, versionId);
        w0_2 realmConfiguration = realmCache.c;
        // Writes the initial schema version when no other instance holds the file open yet.
        var initializer = new Object() {
            // Runs only when refCount is 0, so no open instance shares the file; the version is
            // rechecked inside the write transaction so it is written only if still -1 once the
            // write lock is held.
            public final void a(int refCount) {
                if (refCount > 0) {
                    return;
                }
                a_2 dynamicRealm = s_2.this;
                if (OsObjectStore.d(dynamicRealm.p) != -1L) {
                    return;
                }
                dynamicRealm.p.beginTransaction();
                if (OsObjectStore.d(dynamicRealm.p) == -1L) {
                    OsObjectStore.f(dynamicRealm.p);
                }
                dynamicRealm.p.commitTransaction();
            }
        };
        // The global u0_2.e lock is taken before the per-file cache lock, so the reference count
        // cannot change while it is read.
        synchronized (u0_2.e) {
            u0_2 cache = u0_2.b(realmConfiguration.c, false);
            if (cache == null) {
                initializer.a(0);
            } else {
                synchronized (cache) {
                    initializer.a(cache.d());
                }
            }
        }
        this.v = new g0_2(this, null);
    }

    @Override
    public final a_2 c() {
        OsSharedRealm.a_2 versionID;
        try {
            versionID = this.p.getVersionID();
        } catch (IllegalStateException e) {
            OsObjectStore.d(this.p);
            versionID = this.p.getVersionID();
        }
        ArrayList cacheList = u0_2.e;
        w0_2 realmConfiguration = this.i;
        return (s_2) u0_2.b(realmConfiguration.c, true).a(realmConfiguration, s_2.class, versionID);
    }

    @Override
    public final h1_2 i() {
        return this.v;
    }

    public final RealmQuery<v_2> m(String str) {
        b();
        if (this.p.hasTable(Table.q(str))) {
            return new RealmQuery<>(this, str);
        }
        throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: ".concat(str));
    }

    public s_2(OsSharedRealm osSharedRealm) {
        super(osSharedRealm);
        this.v = new g0_2(this, null);
    }
}
