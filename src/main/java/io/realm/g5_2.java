/*
 * Backs the PostRef model with a managed row of the RealmPostLikeItem table: the accessors read
 * and write its id string, its personId and likedAt integers and its ownerPerson link through
 * proxyState. The static block builds the schema, including a computed posts property that links
 * back from RealmPost's likes field. K3 fills proxyState from the thread-local BaseRealm context
 * when the proxy is built. copyOrUpdate inserts or updates a PostRef by id, recursing into the
 * linked PersonProfile through l2_2. createDetachedCopy copies a PostRef back into a plain PostRef
 * while tracking depth, and equals and hashCode use Realm path, table name and object key.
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
import app.model.PostRef;
import net.dorviria.datasource.realm.entity.PersonProfile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class g5_2 extends PostRef implements RealmObjectProxy {
    /**
     * Built once in the static block with four persisted properties and one computed one.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Null until K3 runs; every accessor dereferences it.
     */
    public ProxyState<PostRef> proxyState;
    public a_2 columnInfo;

    /**
     * Column positions for id, personId, likedAt and ownerPerson. c copies all four from its first
     * argument into its second, and both must be a_2 or the cast throws ClassCastException.
     */
    public static final class a_2 extends ColumnInfo {
        public long idIndex;
        public long likedAtIndex;
        public long ownerPersonIndex;
        public long personIdIndex;

        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a_2 columnInfo3 = (a_2) columnInfo;
            a_2 columnInfo4 = (a_2) columnInfo2;
            columnInfo4.idIndex = columnInfo3.idIndex;
            columnInfo4.personIdIndex = columnInfo3.personIdIndex;
            columnInfo4.likedAtIndex = columnInfo3.likedAtIndex;
            columnInfo4.ownerPersonIndex = columnInfo3.ownerPersonIndex;
        }

        public a_2(int i, boolean z) {
            super(i, z);
        }
    }

    static {
        // Sized for 4 persisted and 1 computed property. The single computed slot is filled by
        // hand further down.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmPostLikeItem", 4, 1);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // id is the STRING property given true where personId and likedAt get false; it is the key
        // that copyOrUpdate looks up and that setTitle will not change. personId and likedAt are
        // INTEGER properties.
        builder.b("id", realmFieldType, true, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.INTEGER;
        builder.b("personId", realmFieldType2, false, false, true);
        builder.b("likedAt", realmFieldType2, false, false, true);
        // ownerPerson is a link to the PublicPerson table.
        builder.a("ownerPerson", RealmFieldType.OBJECT, "PublicPerson");
        // posts is computed from RealmPost objects whose likes field points here. The handle goes
        // into builder.d at index builder.e, and builder.e is advanced, which uses up the one
        // computed slot reserved above.
        long nativeCreateComputedLinkProperty = Property.nativeCreateComputedLinkProperty("posts", "RealmPost", "likes");
        int i = builder.e;
        builder.d[i] = nativeCreateComputedLinkProperty;
        builder.e = i + 1;
        schemaInfo = builder.c();
    }

    public g5_2() {
        this.proxyState.b();
    }

    /**
     * Runs its body once, since a later call returns early. It copies the thread-local context's
     * values into a new ProxyState and casts the column info to a_2, so the context must hold
     * column info for this table.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (a_2) realmContext.c;
        ProxyState<PostRef> proxyState = new ProxyState<>(this);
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
     * Reads the id column, the primary key; every getter here first calls proxyState.e.b().
     */
    @Override // app.model.PostRef
    public final String getTitle() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.idIndex);
    }

    /**
     * Never writes. When proxyState.b is false, it throws with the primary-key message; when true,
     * the value is ignored, so id stays as created.
     */
    @Override // app.model.PostRef
    public final void setTitle(String str) {
        if (!this.proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(this.proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the personId column.
     */
    @Override // app.model.PostRef
    public final long getStartTime() {
        this.proxyState.e.b();
        return this.proxyState.c.getLong(this.columnInfo.personIdIndex);
    }

    /**
     * Writes personId along two paths. When proxyState.b is set, the value goes through the table
     * by object key only if proxyState.f is also set, and is dropped otherwise. When proxyState.b
     * is not set, it goes straight to the row. A long has no null, so there is no null check.
     */
    @Override // app.model.PostRef
    public final void setStartTime(long j) {
        ProxyState<PostRef> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().E(this.columnInfo.personIdIndex, row.getObjectKey(), j);
                return;
            }
            return;
        }
        proxyState.e.b();
        this.proxyState.c.setLong(this.columnInfo.personIdIndex, j);
    }

    /**
     * Reads the likedAt column.
     */
    @Override // app.model.PostRef
    public final long getEndTime() {
        this.proxyState.e.b();
        return this.proxyState.c.getLong(this.columnInfo.likedAtIndex);
    }

    /**
     * Uses the same two paths as setStartTime, writing to likedAt.
     */
    @Override // app.model.PostRef
    public final void setEndTime(long j) {
        ProxyState<PostRef> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().E(this.columnInfo.likedAtIndex, row.getObjectKey(), j);
                return;
            }
            return;
        }
        proxyState.e.b();
        this.proxyState.c.setLong(this.columnInfo.likedAtIndex, j);
    }

    /**
     * An empty link gives null. Otherwise a PersonProfile is fetched from proxyState.e by the
     * link's target key.
     */
    @Override // app.model.PostRef
    public final PersonProfile getOwner() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(this.columnInfo.ownerPersonIndex)) {
            return null;
        }
        return (PersonProfile) this.proxyState.e.d(PersonProfile.class, this.proxyState.c.getLink(this.columnInfo.ownerPersonIndex), Collections.emptyList());
    }

    /**
     * On the proxyState.b path, nothing is written unless proxyState.f is set and "ownerPerson" is
     * absent from proxyState.g. A person that is not a RealmObjectProxy goes through realm.s
     * first. Null clears the link on both paths, and any other person is linked by its proxy row's
     * object key.
     */
    @Override // app.model.PostRef
    public final void setOwner(PersonProfile personProfile) {
        ProxyState<PostRef> proxyState = this.proxyState;
        Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("ownerPerson")) {
                if (personProfile != null && !(personProfile instanceof RealmObjectProxy)) {
                    personProfile = realm.s(personProfile);
                }
                ProxyState<PostRef> proxyState2 = this.proxyState;
                Row row = proxyState2.c;
                if (personProfile == null) {
                    row.nullifyLink(this.columnInfo.ownerPersonIndex);
                    return;
                }
                proxyState2.a(personProfile);
                row.getTable().D(this.columnInfo.ownerPersonIndex, row.getObjectKey(), ((RealmObjectProxy) personProfile).X1().c.getObjectKey());
                return;
            }
            return;
        }
        proxyState.e.b();
        if (personProfile == null) {
            this.proxyState.c.nullifyLink(this.columnInfo.ownerPersonIndex);
            return;
        }
        this.proxyState.a(personProfile);
        this.proxyState.c.setLink(this.columnInfo.ownerPersonIndex, ((RealmObjectProxy) personProfile).X1().c.getObjectKey());
    }

    /**
     * Returns the Realm-side counterpart of postRef. hashMap maps sources already handled in this
     * call tree to their results so that cycles resolve, and set goes to each OsObjectBuilder.
     * With z true, the row with the same id is overwritten; with z false, a row is inserted.
     */
    public static PostRef copyOrUpdate(Realm realm, a_2 columnInfo, PostRef postRef, boolean z, HashMap hashMap, Set set) {
        // A proxy from a Realm whose BaseRealm.e differs is rejected. One from a Realm with the
        // same i.c path string is returned unchanged.
        if ((postRef instanceof RealmObjectProxy) && !d1_2.j5(postRef)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) postRef;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm baseRealm = realmObjectProxy.X1().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.i.c.equals(realm.i.c)) {
                    return postRef;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A source already handled earlier in this call tree returns its cached result.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) hashMap.get(postRef);
        if (realmObjectProxy2 != null) {
            return (PostRef) realmObjectProxy2;
        }
        g5_2 postLikeItemProxy = null;
        if (z) {
            Table table = realm.v.e(PostRef.class);
            // A -1 from g means no row has this id, so clearing z turns the update into an insert.
            long rowIndex = table.g(columnInfo.idIndex, postRef.getTitle());
            if (rowIndex == -1L) {
                z = false;
            } else {
                try {
                    // The proxy is built between realmContext.b, which receives the found row, and
                    // realmContext.a. The catch also calls realmContext.a before rethrowing.
                    realmContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    g5_2 postLikeItemProxy2 = new g5_2();
                    realmContext.a();
                    // Cached before ownerPerson is copied, so a cycle back to postRef finds this
                    // proxy.
                    hashMap.put(postRef, postLikeItemProxy2);
                    postLikeItemProxy = postLikeItemProxy2;
                } catch (Throwable th) {
                    realmContext.a();
                    throw th;
                }
            }
        }
        if (z) {
            Table table2 = realm.v.e(PostRef.class);
            // Update path: id, both integers and the link are all rewritten from postRef. q()
            // applies the builder, and the proxy made above is returned.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.j(columnInfo.idIndex, postRef.getTitle());
            osObjectBuilder.d(columnInfo.personIdIndex, postRef.getStartTime());
            osObjectBuilder.d(columnInfo.likedAtIndex, postRef.getEndTime());
            PersonProfile owner = postRef.getOwner();
            if (owner == null) {
                osObjectBuilder.f(columnInfo.ownerPersonIndex);
            } else {
                PersonProfile personProfile = (PersonProfile) hashMap.get(owner);
                if (personProfile != null) {
                    osObjectBuilder.h(columnInfo.ownerPersonIndex, personProfile);
                } else {
                    // An owner not yet handled in this copy goes through l2_2 with z true,
                    // matching this row's update mode.
                    osObjectBuilder.h(columnInfo.ownerPersonIndex, l2_2.copyOrUpdate(realm, (l2_2.a_2) realm.v.b(PersonProfile.class), owner, true, hashMap, set));
                }
            }
            osObjectBuilder.q();
            return postLikeItemProxy;
        }
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(postRef);
        if (realmObjectProxy3 != null) {
            return (PostRef) realmObjectProxy3;
        }
        Table table3 = realm.v.e(PostRef.class);
        // Insert path: only id and the two integers go into the builder. o() creates the row, and
        // the owner is attached afterwards through setOwner on the new proxy.
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.j(columnInfo.idIndex, postRef.getTitle());
        osObjectBuilder2.d(columnInfo.personIdIndex, postRef.getStartTime());
        osObjectBuilder2.d(columnInfo.likedAtIndex, postRef.getEndTime());
        UncheckedRow row = osObjectBuilder2.o();
        BaseRealm.RealmObjectContext realmContext2 = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        h1_2 schema = realm.v;
        realmContext2.b(realm, row, schema.b(PostRef.class), false, Collections.emptyList());
        PostRef postLikeItemProxy3 = new g5_2();
        realmContext2.a();
        // Cached before the owner link is set, so a recursive copy that reaches postRef again
        // reuses this proxy instead of inserting it twice.
        hashMap.put(postRef, postLikeItemProxy3);
        PersonProfile owner2 = postRef.getOwner();
        if (owner2 == null) {
            ((g5_2) postLikeItemProxy3).setOwner(null);
        } else {
            PersonProfile personProfile2 = (PersonProfile) hashMap.get(owner2);
            if (personProfile2 != null) {
                ((g5_2) postLikeItemProxy3).setOwner(personProfile2);
            } else {
                // z is always false here, so the owner goes to l2_2 in insert mode.
                PersonProfile personProfile3 = owner2;
                l2_2.a_2 publicPersonColumnInfo = (l2_2.a_2) schema.b(PersonProfile.class);
                ((g5_2) postLikeItemProxy3).setOwner(l2_2.copyOrUpdate(realm, publicPersonColumnInfo, personProfile3, z, hashMap, set));
            }
        }
        return postLikeItemProxy3;
    }

    /**
     * Copies a managed PostRef into a plain PostRef at currentDepth. Null gives null. hashMap maps
     * each source to a CacheData holding depth a and copy b, which lets a source reached along
     * several paths share one copy.
     */
    public static PostRef createDetachedCopy(PostRef postRef, int currentDepth, HashMap hashMap) {
        PostRef postRef2;
        if (currentDepth > Integer.MAX_VALUE || postRef == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(postRef);
        if (cacheData == null) {
            postRef2 = new PostRef();
            hashMap.put(postRef, new RealmObjectProxy.CacheData(currentDepth, postRef2));
        } else {
            // A copy cached at the same or a shallower depth is returned as is. For example, with
            // cached depth 3 and currentDepth 1, 1 >= 3 fails, so the existing copy is refilled
            // and its depth set to 1; this keeps the shallowest depth at which the source was
            // seen.
            if (currentDepth >= cacheData.a) {
                return (PostRef) cacheData.b;
            }
            postRef2 = (PostRef) cacheData.b;
            cacheData.a = currentDepth;
        }
        // The cast requires postRef to be a RealmObjectProxy; a plain PostRef throws
        // ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) postRef).X1().e;
        postRef2.setTitle(postRef.getTitle());
        postRef2.setStartTime(postRef.getStartTime());
        postRef2.setEndTime(postRef.getEndTime());
        // The owner is copied one level deeper, with Integer.MAX_VALUE passed on as the limit.
        postRef2.setOwner(l2_2.createDetachedCopy(postRef.getOwner(), currentDepth + 1, Integer.MAX_VALUE, hashMap));
        return postRef2;
    }

    /**
     * When d1_2.k5 reports false, returns "Invalid object". Otherwise it prints id, personId and
     * likedAt, and shows ownerPerson only as "PublicPerson" or "null".
     */
    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmPostLikeItem = proxy[");
        sb.append("{id:");
        sb.append(getTitle());
        sb.append("}");
        sb.append(",");
        sb.append("{personId:");
        sb.append(getStartTime());
        sb.append("}");
        sb.append(",");
        sb.append("{likedAt:");
        sb.append(getEndTime());
        sb.append("}");
        sb.append(",");
        sb.append("{ownerPerson:");
        return androidx.camera.camera2.internal.c_2.a(sb, getOwner() != null ? "PublicPerson" : "null", "}]");
    }

    /**
     * Equal only to another g5_2 with the same path string (two nulls match), the same j() result
     * and version ID, the same table name and the same object key. Objects of another class,
     * including a plain PostRef, are never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && g5_2.class == obj.getClass()) {
            g5_2 postLikeItemProxy = (g5_2) obj;
            BaseRealm baseRealm = this.proxyState.e;
            BaseRealm baseRealm2 = postLikeItemProxy.proxyState.e;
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
            String tableName2 = postLikeItemProxy.proxyState.c.getTable().p();
            if (tableName != null) {
                if (!tableName.equals(tableName2)) {
                    return false;
                }
            } else if (tableName2 != null) {
                return false;
            }
            return this.proxyState.c.getObjectKey() == postLikeItemProxy.proxyState.c.getObjectKey();
        }
        return false;
    }

    /**
     * Combines the inputs equals checks. For example, with a null path, a null table name and
     * object key 3, ((0+527)*31+0)*31+3 = 506450. The key's two 32-bit halves are XORed, so
     * 4294967296 contributes (int)(4294967296 ^ 1) = 1.
     */
    @Override
    public final int hashCode() {
        ProxyState<PostRef> proxyState = this.proxyState;
        String str = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((str != null ? str.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (objectKey ^ (objectKey >>> 32)));
    }
}
