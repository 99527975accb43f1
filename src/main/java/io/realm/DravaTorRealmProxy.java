/*
 * Maps ProfileEntity to rows of the "RealmDravaTor" table: the static block describes the table's
 * twelve properties, createColumnInfo resolves their column keys, and the realmGet$ and realmSet$
 * overrides read and write the bound row through those keys. copyOrUpdate turns a ProfileEntity
 * into a managed one, either updating the row found by id or inserting a new row, and recurses
 * into RequirementCompanyRealmProxy and PublicPersonRealmProxy for the two links. The HashMap it
 * shares with those calls maps each input to its managed result, so an object reached twice is
 * copied once. createDetachedCopy goes the other way, building plain ProfileEntity objects from
 * managed ones with a depth-aware cache. A proxy is usable only after K3 has copied the thread's
 * object context into proxyState and columnInfo, which the accessors read.
 */
package io.realm;

import app.data.realm.CompanyRealm;
import cache.model.ProfileEntity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.PersonProfile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Managed form of ProfileEntity, stored in the "RealmDravaTor" table. Every getter checks
 * the realm through e.b() before it reads the row.
 */
public final class DravaTorRealmProxy extends ProfileEntity implements RealmObjectProxy {
    /**
     * Built once in the static block below; createColumnInfo later resolves column keys by name
     * against the schema this describes.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys used by the accessors; K3 takes them from the thread's object context, so they
     * belong to the realm this row lives in.
     */
    public DravaTorColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm (e), its row (c) and the flags b, f and g; null until K3 runs.
     */
    public ProxyState<ProfileEntity> proxyState;
    /**
     * Built lazily by realmGet$reportViewer and reused on later calls, so the same RealmList
     * instance comes back each time.
     */
    public RealmList<String> reportViewerList;

    /**
     * Holds one column key per persisted property, filled by createColumnInfo and copied between
     * instances by c.
     */
    public static final class DravaTorColumnInfo extends ColumnInfo {
        public long idColKey;
        public long reportTitleColKey;
        public long descriptionColKey;
        public long archiveVideoUrlColKey;
        public long detailUrlColKey;
        public long reportOgpImageUrlColKey;
        public long isSponsoredColKey;
        public long privacyPolicyTextColKey;
        public long requirementCompanyColKey;
        public long viewerCountColKey;
        public long reportViewerColKey;
        public long ownerPersonColKey;

        /**
         * createColumnInfo passes 12 as maxColumnCount, one per key field declared above.
         */
        public DravaTorColumnInfo(int maxColumnCount, boolean invalidating) {
            super(maxColumnCount, invalidating);
        }

        @Override
        public final void c(ColumnInfo srcInfo, ColumnInfo dstInfo) {
            DravaTorColumnInfo src = (DravaTorColumnInfo) srcInfo;
            DravaTorColumnInfo dst = (DravaTorColumnInfo) dstInfo;
            dst.idColKey = src.idColKey;
            dst.reportTitleColKey = src.reportTitleColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.archiveVideoUrlColKey = src.archiveVideoUrlColKey;
            dst.detailUrlColKey = src.detailUrlColKey;
            dst.reportOgpImageUrlColKey = src.reportOgpImageUrlColKey;
            dst.isSponsoredColKey = src.isSponsoredColKey;
            dst.privacyPolicyTextColKey = src.privacyPolicyTextColKey;
            dst.requirementCompanyColKey = src.requirementCompanyColKey;
            dst.viewerCountColKey = src.viewerCountColKey;
            dst.reportViewerColKey = src.reportViewerColKey;
            dst.ownerPersonColKey = src.ownerPersonColKey;
        }
    }

    public DravaTorRealmProxy() {
        // proxyState must already be non-null when this body runs, so K3 has to have filled it
        // first; otherwise this line throws NullPointerException.
        this.proxyState.setConstructionFinished();
    }

    /**
     * The 12 matches the number of key fields. Each key is looked up by property name in the
     * "RealmDravaTor" schema.
     */
    public static DravaTorColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DravaTorColumnInfo columnInfo = new DravaTorColumnInfo(12, true);
        // The name must be the same one given to the builder in the static block, or the lookups
        // below run against a different schema entry.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmDravaTor");
        columnInfo.idColKey = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.reportTitleColKey = columnInfo.b("reportTitle", "reportTitle", objectSchemaInfo);
        columnInfo.descriptionColKey = columnInfo.b("description", "description", objectSchemaInfo);
        columnInfo.archiveVideoUrlColKey = columnInfo.b("archiveVideoUrl", "archiveVideoUrl", objectSchemaInfo);
        columnInfo.detailUrlColKey = columnInfo.b("detailUrl", "detailUrl", objectSchemaInfo);
        columnInfo.reportOgpImageUrlColKey = columnInfo.b("reportOgpImageUrl", "reportOgpImageUrl", objectSchemaInfo);
        columnInfo.isSponsoredColKey = columnInfo.b("isSponsored", "isSponsored", objectSchemaInfo);
        columnInfo.privacyPolicyTextColKey = columnInfo.b("privacyPolicyText", "privacyPolicyText", objectSchemaInfo);
        columnInfo.requirementCompanyColKey = columnInfo.b("requirementCompany", "requirementCompany", objectSchemaInfo);
        columnInfo.viewerCountColKey = columnInfo.b("viewerCount", "viewerCount", objectSchemaInfo);
        columnInfo.reportViewerColKey = columnInfo.b("reportViewer", "reportViewer", objectSchemaInfo);
        columnInfo.ownerPersonColKey = columnInfo.b("ownerPerson", "ownerPerson", objectSchemaInfo);
        return columnInfo;
    }

    static {
        // Schema for the "RealmDravaTor" table. The 12 passed here equals the twelve
        // properties added below, counting the string list placed by hand, so adding or removing a
        // property means changing this count too.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmDravaTor", 12, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // id is the only property whose first flag is true; realmSet$id treats it as the primary
        // key and refuses to change it.
        builder.b("id", integerType, true, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("reportTitle", stringType, false, false, true);
        builder.b("description", stringType, false, false, true);
        builder.b("archiveVideoUrl", stringType, false, false, true);
        builder.b("detailUrl", stringType, false, false, true);
        builder.b("reportOgpImageUrl", stringType, false, false, true);
        builder.b("isSponsored", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("privacyPolicyText", stringType, false, false, true);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Object links go through builder.a with the linked table's name instead of the three-flag
        // form used for plain columns.
        builder.a("requirementCompany", objectType, "RealmRequirementCompany");
        builder.b("viewerCount", integerType, false, false, true);
        // the string list property is created natively and appended to the builder's property array
        long reportViewerProperty = Property.nativeCreatePersistedProperty("reportViewer", "",
                Property.a(RealmFieldType.STRING_LIST, false), false, false);
        // Writes the native property handle into the builder's array at the next free slot c and
        // advances c; doing it between viewerCount and ownerPerson keeps the properties in their
        // declared order.
        int position = builder.c;
        builder.b[position] = reportViewerProperty;
        builder.c = position + 1;
        builder.a("ownerPerson", objectType, "PublicPerson");
        schemaInfo = builder.c();
    }

    /**
     * Returns a managed ProfileEntity for profileEntity. z asks for an update by primary key, map
     * caches inputs already handled in this call tree, and set goes to each OsObjectBuilder and
     * nested call. Example: z true and a row with the same id exists, so that row is overwritten
     * and a proxy bound to it is returned; z true but no matching row falls through to the insert
     * path, as z false does.
     */
    public static ProfileEntity copyOrUpdate(Realm realm, DravaTorColumnInfo columnInfo, ProfileEntity profileEntity, boolean z, HashMap map, Set set) {
        // An object already bound to a realm is not copied: if its realm's e differs from this
        // realm's the call throws, and if its i.c equals this realm's i.c the input is returned
        // unchanged. Objects for which j5 is true skip this check and are copied.
        if ((profileEntity instanceof RealmObjectProxy) && !RealmObject.j5(profileEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) profileEntity;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm baseRealm = realmObjectProxy.X1().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.i.c.equals(realm.i.c)) {
                    return profileEntity;
                }
            }
        }
        // The context carries realm, row and column info into the next proxy construction; it is
        // filled right before new DravaTorRealmProxy() and reset afterwards.
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // Reusing a copy already in map stops a cyclic graph from being copied endlessly and keeps
        // one managed object per input.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(profileEntity);
        if (cachedProxy != null) {
            return (ProfileEntity) cachedProxy;
        }
        boolean update = z;
        DravaTorRealmProxy dravaTorRealmProxy = null;
        if (z) {
            Table table = realm.v.e(ProfileEntity.class);
            long idColKey = columnInfo.idColKey;
            long id = profileEntity.realmGet$id();
            // -1 means no row has this id, so update is turned off and the insert path below runs
            // instead.
            long objectKey = Table.nativeFindFirstInt(table.d, idColKey, id);
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The found row is put in the context just before construction, where K3
                    // copies it into proxyState; a() in finally runs even if construction throws,
                    // so the next proxy does not pick up this row.
                    realmContext.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    dravaTorRealmProxy = new DravaTorRealmProxy();
                    // Registered before the fields are written, so nested copies that reach this
                    // object again get this proxy.
                    map.put(profileEntity, dravaTorRealmProxy);
                } finally {
                    realmContext.a();
                }
            }
        }
        if (update) {
            Table table = realm.v.e(ProfileEntity.class);
            // All columns are collected in one builder and written together by q() at the end of
            // this branch.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.d(columnInfo.idColKey, profileEntity.realmGet$id());
            osObjectBuilder.j(columnInfo.reportTitleColKey, profileEntity.realmGet$reportTitle());
            osObjectBuilder.j(columnInfo.descriptionColKey, profileEntity.realmGet$description());
            osObjectBuilder.j(columnInfo.archiveVideoUrlColKey, profileEntity.realmGet$archiveVideoUrl());
            osObjectBuilder.j(columnInfo.detailUrlColKey, profileEntity.realmGet$detailUrl());
            osObjectBuilder.j(columnInfo.reportOgpImageUrlColKey, profileEntity.realmGet$reportOgpImageUrl());
            osObjectBuilder.a(columnInfo.isSponsoredColKey, profileEntity.realmGet$isSponsored());
            osObjectBuilder.j(columnInfo.privacyPolicyTextColKey, profileEntity.realmGet$privacyPolicyText());
            CompanyRealm requirementCompany = profileEntity.realmGet$requirementCompany();
            RealmSchema realmSchema = realm.v;
            // A null link is still recorded through f for this column rather than skipped.
            if (requirementCompany == null) {
                osObjectBuilder.f(columnInfo.requirementCompanyColKey);
            } else {
                CompanyRealm companyRealm = (CompanyRealm) map.get(requirementCompany);
                if (companyRealm != null) {
                    osObjectBuilder.h(columnInfo.requirementCompanyColKey, companyRealm);
                } else {
                    // The company is copied or updated by its own proxy with the same map and set,
                    // so objects it shares with this graph resolve to the same managed copies.
                    osObjectBuilder.h(columnInfo.requirementCompanyColKey, RequirementCompanyRealmProxy.copyOrUpdate(realm, (RequirementCompanyRealmProxy.RequirementCompanyColumnInfo) realmSchema.b(CompanyRealm.class), requirementCompany, true, map, set));
                }
            }
            osObjectBuilder.c(columnInfo.viewerCountColKey, profileEntity.realmGet$viewerCount());
            // The whole string list is handed to the builder in one call.
            osObjectBuilder.m(columnInfo.reportViewerColKey, profileEntity.realmGet$reportViewer());
            PersonProfile ownerPerson = profileEntity.realmGet$ownerPerson();
            if (ownerPerson == null) {
                osObjectBuilder.f(columnInfo.ownerPersonColKey);
            } else {
                PersonProfile personProfile = (PersonProfile) map.get(ownerPerson);
                if (personProfile != null) {
                    osObjectBuilder.h(columnInfo.ownerPersonColKey, personProfile);
                } else {
                    osObjectBuilder.h(columnInfo.ownerPersonColKey, PublicPersonRealmProxy.copyOrUpdate(realm, (PublicPersonRealmProxy.PublicPersonColumnInfo) realmSchema.b(PersonProfile.class), ownerPerson, true, map, set));
                }
            }
            // q() writes the collected values; dravaTorRealmProxy was bound to the found row
            // before this, so it is returned without being rebuilt.
            osObjectBuilder.q();
            return dravaTorRealmProxy;
        }
        RealmObjectProxy existingProxy = (RealmObjectProxy) map.get(profileEntity);
        if (existingProxy != null) {
            return (ProfileEntity) existingProxy;
        }
        // Insert path: scalars and the list go into the builder, o() creates the row, and the two
        // links are set afterwards through the new proxy because they need that proxy to exist.
        Table table = realm.v.e(ProfileEntity.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table, set);
        osObjectBuilder2.d(columnInfo.idColKey, profileEntity.realmGet$id());
        osObjectBuilder2.j(columnInfo.reportTitleColKey, profileEntity.realmGet$reportTitle());
        osObjectBuilder2.j(columnInfo.descriptionColKey, profileEntity.realmGet$description());
        osObjectBuilder2.j(columnInfo.archiveVideoUrlColKey, profileEntity.realmGet$archiveVideoUrl());
        osObjectBuilder2.j(columnInfo.detailUrlColKey, profileEntity.realmGet$detailUrl());
        osObjectBuilder2.j(columnInfo.reportOgpImageUrlColKey, profileEntity.realmGet$reportOgpImageUrl());
        osObjectBuilder2.a(columnInfo.isSponsoredColKey, profileEntity.realmGet$isSponsored());
        osObjectBuilder2.j(columnInfo.privacyPolicyTextColKey, profileEntity.realmGet$privacyPolicyText());
        osObjectBuilder2.c(columnInfo.viewerCountColKey, profileEntity.realmGet$viewerCount());
        osObjectBuilder2.m(columnInfo.reportViewerColKey, profileEntity.realmGet$reportViewer());
        // The row returned here has no links yet; they are set below once the proxy is built.
        UncheckedRow row = osObjectBuilder2.o();
        BaseRealm.RealmObjectContext realmContext2 = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        RealmSchema realmSchema2 = realm.v;
        // Column info here comes from realmSchema2.b rather than the columnInfo argument; the
        // proxy built next reads this context in K3.
        realmContext2.b(realm, row, realmSchema2.b(ProfileEntity.class), false, Collections.emptyList());
        DravaTorRealmProxy dravaTorRealmProxy2 = new DravaTorRealmProxy();
        realmContext2.a();
        // Put into map before the links are copied, so a linked object that points back here
        // resolves to this new proxy instead of inserting a second row.
        map.put(profileEntity, dravaTorRealmProxy2);
        CompanyRealm requirementCompany2 = profileEntity.realmGet$requirementCompany();
        if (requirementCompany2 == null) {
            dravaTorRealmProxy2.realmSet$requirementCompany(null);
        } else {
            CompanyRealm companyRealm2 = (CompanyRealm) map.get(requirementCompany2);
            if (companyRealm2 != null) {
                dravaTorRealmProxy2.realmSet$requirementCompany(companyRealm2);
            } else {
                // z is passed on as received; it can still be true here when the id lookup found
                // no row, so nested objects may be updated even though this one was inserted.
                dravaTorRealmProxy2.realmSet$requirementCompany(RequirementCompanyRealmProxy.copyOrUpdate(realm, (RequirementCompanyRealmProxy.RequirementCompanyColumnInfo) realmSchema2.b(CompanyRealm.class), requirementCompany2, z, map, set));
            }
        }
        PersonProfile ownerPerson2 = profileEntity.realmGet$ownerPerson();
        if (ownerPerson2 == null) {
            dravaTorRealmProxy2.realmSet$ownerPerson(null);
            return dravaTorRealmProxy2;
        }
        // An owner already copied in this call tree is linked directly instead of being copied
        // again.
        PersonProfile personProfile2 = (PersonProfile) map.get(ownerPerson2);
        if (personProfile2 != null) {
            dravaTorRealmProxy2.realmSet$ownerPerson(personProfile2);
            return dravaTorRealmProxy2;
        }
        dravaTorRealmProxy2.realmSet$ownerPerson(PublicPersonRealmProxy.copyOrUpdate(realm, (PublicPersonRealmProxy.PublicPersonColumnInfo) realmSchema2.b(PersonProfile.class), ownerPerson2, z, map, set));
        return dravaTorRealmProxy2;
    }

    /**
     * Builds an unmanaged ProfileEntity from a managed one; i is this object's depth in the copy
     * and both links are copied at i + 1. map holds one CacheData per source object, recording the
     * shallowest depth at which it was copied.
     */
    public static ProfileEntity createDetachedCopy(ProfileEntity profileEntity, int i, HashMap map) {
        ProfileEntity profileEntity2;
        if (i > Integer.MAX_VALUE || profileEntity == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(profileEntity);
        // First visit: a fresh object is cached with depth i before any field is copied, so a
        // cycle back to this source returns the same copy.
        if (cacheData == null) {
            profileEntity2 = new ProfileEntity();
            map.put(profileEntity, new RealmObjectProxy.CacheData<>(i, profileEntity2));
        } else if (i >= cacheData.minDepth) {
            return (ProfileEntity) cacheData.object;
        } else {
            ProfileEntity profileEntity3 = (ProfileEntity) cacheData.object;
            cacheData.minDepth = i;
            profileEntity2 = profileEntity3;
        }
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) profileEntity;
        Realm realm = (Realm) realmObjectProxy.X1().e;
        profileEntity2.realmSet$id(profileEntity.realmGet$id());
        profileEntity2.realmSet$reportTitle(profileEntity.realmGet$reportTitle());
        profileEntity2.realmSet$description(profileEntity.realmGet$description());
        profileEntity2.realmSet$archiveVideoUrl(profileEntity.realmGet$archiveVideoUrl());
        profileEntity2.realmSet$detailUrl(profileEntity.realmGet$detailUrl());
        profileEntity2.realmSet$reportOgpImageUrl(profileEntity.realmGet$reportOgpImageUrl());
        profileEntity2.realmSet$isSponsored(profileEntity.realmGet$isSponsored());
        profileEntity2.realmSet$privacyPolicyText(profileEntity.realmGet$privacyPolicyText());
        CompanyRealm requirementCompany = profileEntity.realmGet$requirementCompany();
        // Both linked objects are copied one level deeper than this one.
        int i2 = i + 1;
        profileEntity2.realmSet$requirementCompany(RequirementCompanyRealmProxy.createDetachedCopy(requirementCompany, i2, map));
        profileEntity2.realmSet$viewerCount(profileEntity.realmGet$viewerCount());
        // The copy gets its own new RealmList filled from the managed list, so it holds the
        // strings rather than the managed list itself.
        profileEntity2.realmSet$reportViewer(new RealmList<>());
        profileEntity2.realmGet$reportViewer().addAll(profileEntity.realmGet$reportViewer());
        profileEntity2.realmSet$ownerPerson(PublicPersonRealmProxy.createDetachedCopy(profileEntity.realmGet$ownerPerson(), i2, Integer.MAX_VALUE, map));
        return profileEntity2;
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$reportOgpImageUrl(String str) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (str != null) {
                this.proxyState.c.setString(this.columnInfo.reportOgpImageUrlColKey, str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'reportOgpImageUrl' to null.");
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (str != null) {
                row.getTable().G(this.columnInfo.reportOgpImageUrlColKey, row.getObjectKey(), str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'reportOgpImageUrl' to null.");
        }
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$reportTitle(String str) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (str != null) {
                this.proxyState.c.setString(this.columnInfo.reportTitleColKey, str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'reportTitle' to null.");
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (str != null) {
                row.getTable().G(this.columnInfo.reportTitleColKey, row.getObjectKey(), str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'reportTitle' to null.");
        }
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$reportViewer(RealmList<String> realmList) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("reportViewer")) {
                return;
            }
        }
        this.proxyState.e.b();
        OsList valueList = this.proxyState.c.getValueList(this.columnInfo.reportViewerColKey, RealmFieldType.STRING_LIST);
        // K runs before the null check, so it is applied even when realmList is null; each element
        // is then passed in order, null entries through i and the rest through m, so duplicates
        // and nulls are kept.
        valueList.K();
        if (realmList == null) {
            return;
        }
        for (String next : realmList) {
            if (next == null) {
                valueList.i();
            } else {
                valueList.m(next);
            }
        }
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$requirementCompany(CompanyRealm companyRealm) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("requirementCompany")) {
                if (!(companyRealm == null || (companyRealm instanceof RealmObjectProxy))) {
                    companyRealm = (CompanyRealm) realm.s(companyRealm);
                }
                ProxyState<ProfileEntity> proxyState2 = this.proxyState;
                io.realm.internal.Row row = proxyState2.c;
                if (companyRealm == null) {
                    row.nullifyLink(this.columnInfo.requirementCompanyColKey);
                    return;
                }
                // proxyState.a is called with the target before its row key is read for the link.
                proxyState2.a(companyRealm);
                row.getTable().D(this.columnInfo.requirementCompanyColKey, row.getObjectKey(), ((RealmObjectProxy) companyRealm).X1().c.getObjectKey());
            }
        } else {
            // In this branch the company is not converted, so a non-null value must already be a
            // RealmObjectProxy for the cast in the key lookup to succeed.
            baseRealm.b();
            if (companyRealm == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.requirementCompanyColKey);
                return;
            }
            proxyState.a(companyRealm);
            this.proxyState.c.setLink(this.columnInfo.requirementCompanyColKey, ((RealmObjectProxy) companyRealm).X1().c.getObjectKey());
        }
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$viewerCount(int i) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            this.proxyState.c.setLong(this.columnInfo.viewerCountColKey, i);
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            row.getTable().E(this.columnInfo.viewerCountColKey, row.getObjectKey(), (long) i);
        }
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final void K3() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
            this.columnInfo = (DravaTorColumnInfo) realmContext.c;
            ProxyState<ProfileEntity> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.e = realmContext.a;
            proxyState.c = realmContext.b;
            proxyState.f = realmContext.d;
            proxyState.g = realmContext.e;
        }
    }

    @Override // cache.model.ProfileEntity
    public final String realmGet$description() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.descriptionColKey);
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final ProxyState<?> X1() {
        return this.proxyState;
    }

    @Override // cache.model.ProfileEntity
    public final long realmGet$id() {
        this.proxyState.e.b();
        return this.proxyState.c.getLong(this.columnInfo.idColKey);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so a plain ProfileEntity never equals a proxy.
        if (obj == null || DravaTorRealmProxy.class != obj.getClass()) {
            return false;
        }
        DravaTorRealmProxy other = (DravaTorRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm baseRealm2 = other.proxyState.e;
        String str = baseRealm.i.c;
        String str2 = baseRealm2.i.c;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        if (baseRealm.j() != baseRealm2.j() || !baseRealm.p.getVersionID().equals(baseRealm2.p.getVersionID())) {
            return false;
        }
        String p = this.proxyState.c.getTable().p();
        String p2 = other.proxyState.c.getTable().p();
        if (p == null ? p2 == null : p.equals(p2)) {
            return this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
        }
        return false;
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$id(long j) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$description(String str) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (str != null) {
                this.proxyState.c.setString(this.columnInfo.descriptionColKey, str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (str != null) {
                row.getTable().G(this.columnInfo.descriptionColKey, row.getObjectKey(), str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        String str = proxyState.e.i.c;
        String p = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        int i = 0;
        int hashCode = (527 + (str != null ? str.hashCode() : 0)) * 31;
        if (p != null) {
            i = p.hashCode();
        }
        // The key's upper and lower 32 bits are XORed before truncation to int, so key 0x100000001
        // folds to 0.
        return ((int) (objectKey ^ (objectKey >>> 32))) + ((hashCode + i) * 31);
    }

    @Override // cache.model.ProfileEntity
    public final String realmGet$archiveVideoUrl() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.archiveVideoUrlColKey);
    }

    @Override // cache.model.ProfileEntity
    public final String realmGet$detailUrl() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.detailUrlColKey);
    }

    @Override // cache.model.ProfileEntity
    public final boolean realmGet$isSponsored() {
        this.proxyState.e.b();
        // Booleans are stored natively, so no null case exists for this column.
        return this.proxyState.c.getBoolean(this.columnInfo.isSponsoredColKey);
    }

    @Override // cache.model.ProfileEntity
    public final PersonProfile realmGet$ownerPerson() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(this.columnInfo.ownerPersonColKey)) {
            return null;
        }
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        return (PersonProfile) proxyState.e.d(PersonProfile.class, proxyState.c.getLink(this.columnInfo.ownerPersonColKey), Collections.emptyList());
    }

    @Override // cache.model.ProfileEntity
    public final String realmGet$privacyPolicyText() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.privacyPolicyTextColKey);
    }

    @Override // cache.model.ProfileEntity
    public final String realmGet$reportOgpImageUrl() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.reportOgpImageUrlColKey);
    }

    @Override // cache.model.ProfileEntity
    public final String realmGet$reportTitle() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.reportTitleColKey);
    }

    @Override // cache.model.ProfileEntity
    public final RealmList<String> realmGet$reportViewer() {
        this.proxyState.e.b();
        RealmList<String> realmList = this.reportViewerList;
        if (realmList != null) {
            return realmList;
        }
        RealmList<String> realmList2 = new RealmList<>(this.proxyState.e, this.proxyState.c.getValueList(this.columnInfo.reportViewerColKey, RealmFieldType.STRING_LIST), String.class);
        this.reportViewerList = realmList2;
        return realmList2;
    }

    @Override // cache.model.ProfileEntity
    public final CompanyRealm realmGet$requirementCompany() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(this.columnInfo.requirementCompanyColKey)) {
            return null;
        }
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        return (CompanyRealm) proxyState.e.d(CompanyRealm.class, proxyState.c.getLink(this.columnInfo.requirementCompanyColKey), Collections.emptyList());
    }

    @Override // java.lang.Object
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmDravaTor = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{reportTitle:");
        sb.append(realmGet$reportTitle());
        sb.append("}");
        sb.append(",");
        sb.append("{description:");
        sb.append(realmGet$description());
        sb.append("}");
        sb.append(",");
        sb.append("{archiveVideoUrl:");
        sb.append(realmGet$archiveVideoUrl());
        sb.append("}");
        sb.append(",");
        sb.append("{detailUrl:");
        sb.append(realmGet$detailUrl());
        sb.append("}");
        sb.append(",");
        sb.append("{reportOgpImageUrl:");
        sb.append(realmGet$reportOgpImageUrl());
        sb.append("}");
        sb.append(",");
        sb.append("{isSponsored:");
        sb.append(realmGet$isSponsored());
        sb.append("}");
        sb.append(",");
        sb.append("{privacyPolicyText:");
        sb.append(realmGet$privacyPolicyText());
        sb.append("}");
        sb.append(",");
        sb.append("{requirementCompany:");
        sb.append(realmGet$requirementCompany() != null ? "RealmRequirementCompany" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{viewerCount:");
        sb.append(realmGet$viewerCount());
        sb.append("}");
        sb.append(",");
        sb.append("{reportViewer:");
        sb.append("RealmList<String>[");
        sb.append(realmGet$reportViewer().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{ownerPerson:");
        sb.append(realmGet$ownerPerson() != null ? "PublicPerson" : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override // cache.model.ProfileEntity
    public final int realmGet$viewerCount() {
        this.proxyState.e.b();
        // The stored long is narrowed to int; values written by realmSet$viewerCount start as int,
        // so they fit.
        return (int) this.proxyState.c.getLong(this.columnInfo.viewerCountColKey);
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$archiveVideoUrl(String str) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (str != null) {
                this.proxyState.c.setString(this.columnInfo.archiveVideoUrlColKey, str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'archiveVideoUrl' to null.");
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (str != null) {
                row.getTable().G(this.columnInfo.archiveVideoUrlColKey, row.getObjectKey(), str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'archiveVideoUrl' to null.");
        }
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$detailUrl(String str) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (str != null) {
                this.proxyState.c.setString(this.columnInfo.detailUrlColKey, str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'detailUrl' to null.");
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (str != null) {
                row.getTable().G(this.columnInfo.detailUrlColKey, row.getObjectKey(), str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'detailUrl' to null.");
        }
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$isSponsored(boolean z) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            this.proxyState.c.setBoolean(this.columnInfo.isSponsoredColKey, z);
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            row.getTable().B(this.columnInfo.isSponsoredColKey, row.getObjectKey(), z);
        }
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$ownerPerson(PersonProfile personProfile) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("ownerPerson")) {
                if (!(personProfile == null || (personProfile instanceof RealmObjectProxy))) {
                    personProfile = (PersonProfile) realm.s(personProfile);
                }
                ProxyState<ProfileEntity> proxyState2 = this.proxyState;
                io.realm.internal.Row row = proxyState2.c;
                if (personProfile == null) {
                    row.nullifyLink(this.columnInfo.ownerPersonColKey);
                    return;
                }
                proxyState2.a(personProfile);
                row.getTable().D(this.columnInfo.ownerPersonColKey, row.getObjectKey(), ((RealmObjectProxy) personProfile).X1().c.getObjectKey());
            }
        } else {
            // As with the company link, a non-null value here must already be a RealmObjectProxy
            // for the key lookup's cast to succeed.
            baseRealm.b();
            if (personProfile == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.ownerPersonColKey);
                return;
            }
            proxyState.a(personProfile);
            this.proxyState.c.setLink(this.columnInfo.ownerPersonColKey, ((RealmObjectProxy) personProfile).X1().c.getObjectKey());
        }
    }

    @Override // cache.model.ProfileEntity
    public final void realmSet$privacyPolicyText(String str) {
        ProxyState<ProfileEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (str != null) {
                this.proxyState.c.setString(this.columnInfo.privacyPolicyTextColKey, str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'privacyPolicyText' to null.");
        } else if (proxyState.f) {
            io.realm.internal.Row row = proxyState.c;
            if (str != null) {
                row.getTable().G(this.columnInfo.privacyPolicyTextColKey, row.getObjectKey(), str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'privacyPolicyText' to null.");
        }
    }
}
