/*
 * Binds the Node entity to the "ProfileTimeline" table through a proxy object. The static block
 * declares the three-column schema, q5 resolves its column keys, and K3 fills the proxy's fields
 * from the thread-local object context before any accessor reads them. p5 copies a Node into a
 * Realm, either overwriting the row found by personId or inserting a new one, and recurses through
 * j2_2.p5 for the postsHolder link. r5 makes a detached Node copy instead. In both, the HashMap
 * caches each source object's result, so shared or cyclic references are converted only once per
 * call tree.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.EntryList;
import net.dorviria.datasource.realm.entity.Node;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Every accessor below dereferences d and e, so K3 must have run on an instance before any getter
 * or setter is called.
 */
public final class k2_2 extends Node implements io.realm.internal.m_2 {
    /**
     * Built once in the static block and never reassigned.
     */
    public static final OsObjectSchemaInfo f;
    /**
     * Column keys of the backing table, taken from the context's column info in K3.
     */
    public k2_2.a_2 d;
    /**
     * Proxy state: e is the owning Realm and c the backing row, as read by every accessor.
     */
    public o0_2<Node> e;

    // Schema of the "ProfileTimeline" table: personId (primary key), postsHolder link, hasUnread flag
    static {
        long[] computedProperties = new long[0];
        // personId is created with the primary-key flag set, and postsHolder is a link whose
        // target table is PostsHolder.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("personId", "", Property.a(RealmFieldType.INTEGER, true),
                true, false),
                Property.nativeCreatePersistedLinkProperty("postsHolder", "", Property.a(RealmFieldType.OBJECT, false),
                "PostsHolder"),
                Property.nativeCreatePersistedProperty("hasUnread", "", Property.a(RealmFieldType.BOOLEAN, true), false,
                false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ProfileTimeline");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        f = info;
    }

    public static final class a_2 extends io.realm.internal.c_2 {
        // Column keys of personId, postsHolder and hasUnread
        public long e;
        public long f;
        public long g;

        @Override
        public final void c(io.realm.internal.c_2 source, io.realm.internal.c_2 target) {
            k2_2.a_2 sourceInfo = (k2_2.a_2) source;
            k2_2.a_2 targetInfo = (k2_2.a_2) target;
            targetInfo.e = sourceInfo.e;
            targetInfo.f = sourceInfo.f;
            targetInfo.g = sourceInfo.g;
        }

        /**
         * q5 passes a column count of 3, matching the three persisted properties.
         */
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }

    public k2_2() {
        this.e.b();
    }

    /**
     * An object already managed by a Realm with the same path is returned unchanged. One managed
     * by a Realm whose e differs is rejected with the exception below.
     */
    public static Node p5(p0_2 realm, k2_2.a_2 columnInfo, Node node, boolean update, HashMap map, Set set) {
        if (node instanceof io.realm.internal.m_2 && !d1_2.j5(node)) {
            io.realm.internal.m_2 managedNode = (io.realm.internal.m_2) node;
            if (managedNode.X1().e != null) {
                io.realm.a_2 otherRealm = managedNode.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return node;
                }
            }
        }
        ThreadLocal objectContext = io.realm.a_2.u;
        io.realm.a_2.b context = (io.realm.a_2.b) objectContext.get();
        // A source already converted earlier in this call tree returns its cached proxy, which
        // also stops infinite recursion through the link.
        io.realm.internal.m_2 cachedProxy = (io.realm.internal.m_2) map.get(node);
        if (cachedProxy != null) {
            return (Node) cachedProxy;
        }
        boolean updateExisting;
        Node result;
        // In update mode the row is looked up by primary key. For example, if getId() is 42 and no
        // row holds 42, nativeFindFirstInt returns -1, updateExisting becomes false and a new row
        // is inserted below.
        if (update) {
            Table table = realm.v.e(Node.class);
            long personIdColumn = columnInfo.e;
            long personId = node.getId();
            long objectKey = Table.nativeFindFirstInt(table.d, personIdColumn, personId);
            if (objectKey != -1L) {
                k2_2 existingProxy;
                try {
                    // The context must be set before new k2_2() so the proxy's K3 can read the row
                    // and column info from it. The finally block clears the context even if
                    // construction fails.
                    context.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    existingProxy = new k2_2();
                    map.put(node, existingProxy);
                } finally {
                    context.a();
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
        // Overwrites all three columns of the existing row in one builder pass. A parent not yet
        // in the cache is copied recursively with update forced to true.
        if (updateExisting) {
            Table table = realm.v.e(Node.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            builder.d(columnInfo.e, node.getId());
            EntryList parent = node.getParent();
            if (parent == null) {
                // A null parent goes through builder.f instead of h.
                builder.f(columnInfo.f);
            } else {
                EntryList cachedParent = (EntryList) map.get(parent);
                if (cachedParent != null) {
                    builder.h(columnInfo.f, cachedParent);
                } else {
                    builder.h(columnInfo.f,
                            j2_2.p5(realm, (j2_2.a_2) realm.v.b(EntryList.class), parent, true,
                            map, set));
                }
            }
            builder.a(columnInfo.g, node.isEnabled());
            builder.q();
        } else {
            // Insert path: personId and hasUnread are written by the builder, but the link is set
            // afterwards through the new proxy.
            io.realm.internal.m_2 copiedProxy = (io.realm.internal.m_2) map.get(node);
            if (copiedProxy != null) {
                result = (Node) copiedProxy;
            } else {
                Table table = realm.v.e(Node.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, set);
                builder.d(columnInfo.e, node.getId());
                builder.a(columnInfo.g, node.isEnabled());
                UncheckedRow row = builder.o();
                io.realm.a_2.b newContext = (io.realm.a_2.b) objectContext.get();
                h1_2 schema = realm.v;
                newContext.b(realm, row, schema.b(Node.class), false, Collections.emptyList());
                k2_2 newProxy = new k2_2();
                result = newProxy;
                newContext.a();
                // The proxy is cached before its parent is resolved, so a recursive copy that
                // leads back to this node reuses this proxy instead of inserting a duplicate.
                map.put(node, result);
                EntryList parent = node.getParent();
                if (parent == null) {
                    newProxy.setParent(null);
                } else {
                    EntryList cachedParent = (EntryList) map.get(parent);
                    if (cachedParent != null) {
                        newProxy.setParent(cachedParent);
                    } else {
                        // The recursive copy receives the caller's update flag unchanged.
                        newProxy.setParent(j2_2.p5(realm, (j2_2.a_2) schema.b(EntryList.class), parent, update, map,
                                set));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Resolves each column key by name from the stored "ProfileTimeline" schema. The results feed
     * the e, f and g fields used by every accessor.
     */
    public static k2_2.a_2 q5(OsSchemaInfo schemaInfo) {
        k2_2.a_2 columnInfo = new k2_2.a_2(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ProfileTimeline");
        columnInfo.e = columnInfo.b("personId", "personId", objectSchemaInfo);
        columnInfo.f = columnInfo.b("postsHolder", "postsHolder", objectSchemaInfo);
        columnInfo.g = columnInfo.b("hasUnread", "hasUnread", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Each cache entry pairs a depth with a copy. An entry at depth 0 or less is returned as it
     * is. A deeper entry has its copy refilled and its depth lowered to 0.
     */
    public static Node r5(Node node, HashMap map) {
        if (node == null) {
            return null;
        }
        io.realm.internal.m_2.a_2 cacheData = (io.realm.internal.m_2.a_2) map.get(node);
        Node detachedCopy;
        if (cacheData == null) {
            detachedCopy = new Node();
            map.put(node, new io.realm.internal.m_2.a_2<>(0, detachedCopy));
        } else {
            int minDepth = cacheData.a;
            d1_2 cachedObject = cacheData.b;
            if (minDepth <= 0) {
                return (Node) cachedObject;
            }
            detachedCopy = (Node) cachedObject;
            cacheData.a = 0;
        }
        p0_2 realm = (p0_2) ((io.realm.internal.m_2) node).X1().e;
        detachedCopy.setId(node.getId());
        // The parent is copied at depth 1, sharing the same cache map.
        detachedCopy.setParent(j2_2.r5(node.getParent(), 1, map));
        detachedCopy.setEnabled(node.isEnabled());
        return detachedCopy;
    }

    @Override
    public final void setId(long id) {
        o0_2<Node> proxyState = this.e;
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public final void K3() {
        if (e != null) {
            return;
        }
        io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
        d = (k2_2.a_2) context.c;
        o0_2 proxyState = new o0_2<>(this);
        e = proxyState;
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final o0_2<?> X1() {
        return e;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (k2_2.class == otherClass) {
                k2_2 otherProxy = (k2_2) other;
                io.realm.a_2 thisRealm = this.e.e;
                io.realm.a_2 otherRealm = otherProxy.e.e;
                String thisPath = thisRealm.i.c;
                String otherPath = otherRealm.i.c;
                // Null-safe comparison: two null paths count as equal.
                if (thisPath != null ? !thisPath.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (thisRealm.j() != otherRealm.j()) {
                    return false;
                }
                if (!thisRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                    return false;
                }
                String thisTableName = this.e.c.getTable().p();
                String otherTableName = otherProxy.e.c.getTable().p();
                if (thisTableName != null ? !thisTableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return this.e.c.getObjectKey() == otherProxy.e.c.getObjectKey();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        o0_2<Node> proxyState = this.e;
        String realmPath = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.e.c.getObjectKey();
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final boolean isEnabled() {
        // Calls b() on the Realm before every row read, as every getter in this class does.
        e.e.b();
        return e.c.getBoolean(d.g);
    }

    @Override
    public final EntryList getParent() {
        this.e.e.b();
        // A null link returns null without fetching an EntryList.
        if (this.e.c.isNullLink(d.f)) {
            return null;
        }
        o0_2<Node> proxyState = this.e;
        return (EntryList) proxyState.e.d(EntryList.class,
                proxyState.c.getLink(d.f), Collections.emptyList());
    }

    @Override
    public final void setEnabled(boolean enabled) {
        o0_2<Node> proxyState = this.e;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.o_2 row = proxyState.c;
            row.getTable().B(d.g, row.getObjectKey(), enabled);
            return;
        }
        proxyState.e.b();
        this.e.c.setBoolean(d.g, enabled);
    }

    @Override
    public final void setParent(EntryList entryList) {
        o0_2<Node> proxyState = this.e;
        io.realm.a_2 baseRealm = proxyState.e;
        p0_2 realm = (p0_2) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("postsHolder")) {
                return;
            }
            if (entryList != null && !(entryList instanceof io.realm.internal.m_2)) {
                entryList = realm.s(entryList);
            }
            o0_2<Node> currentState = this.e;
            io.realm.internal.o_2 row = currentState.c;
            if (entryList == null) {
                row.nullifyLink(d.f);
                return;
            }
            currentState.a(entryList);
            // The target must be a proxy here, because its object key is read through X1().
            row.getTable().D(d.f, row.getObjectKey(), ((io.realm.internal.m_2) entryList).X1().c.getObjectKey());
            return;
        }
        baseRealm.b();
        if (entryList == null) {
            this.e.c.nullifyLink(d.f);
            return;
        }
        this.e.a(entryList);
        this.e.c.setLink(d.f, ((io.realm.internal.m_2) entryList).X1().c.getObjectKey());
    }

    @Override
    public final String toString() {
        // If k5 rejects the object, "Invalid object" is returned. Otherwise the link is printed as
        // its target type name or "null", not as its contents.
        if (d1_2.k5(this)) {
            StringBuilder stringBuilder = new StringBuilder("ProfileTimeline = proxy[");
            stringBuilder.append("{personId:");
            stringBuilder.append(getId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{postsHolder:");
            stringBuilder.append(getParent() != null ? "PostsHolder" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{hasUnread:");
            stringBuilder.append(isEnabled());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
        return "Invalid object";
    }

    @Override
    public final long getId() {
        // Reads the primary key from column e after the same Realm check as the other getters.
        e.e.b();
        return e.c.getLong(d.e);
    }
}
