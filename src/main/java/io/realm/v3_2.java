/*
 * Maps one persisted object type, named "RealmEventContextInfo" in the schema, onto the
 * ItemListEntity model through a managed proxy whose getters and setters read and write the row
 * held in proxyState. The columns are three link lists plus four integer and four boolean columns.
 * The nested a_2 class holds the column keys, which createColumnInfo resolves from the schema by
 * property name. The proxy methods look up columns through those keys. The static helpers move
 * whole objects between the unmanaged and managed forms. copyOrUpdate picks between copy, which
 * inserts a new row, and update, which rewrites the row matched by primary key, while
 * createDetachedCopy builds an unmanaged copy up to a depth limit. All of these share one identity
 * cache so that an object reached twice is handled once. Proxies are built only after the shared
 * object context has been set with the target row and column info, and that context is cleared
 * right after construction.
 */
package io.realm;

import cache.model.ItemListEntity;
import cache.model.UserPreferenceEntity;
import util.ListIndexAdvancer;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class v3_2 extends ItemListEntity
    implements RealmObjectProxy {

    /**
     * Column-key holder for this type: each long field stores the key that createColumnInfo
     * resolved for the schema property of the same name, and every proxy accessor reads its column
     * through one of these keys.
     */
    public static final class a_2 extends ColumnInfo {
        public long idColKey;
        public long ownerAndSpeakerParticipantsColKey;
        public long ownerAndSpeakersCountColKey;
        public long linkedParticipantsColKey;
        public long linkedParticipantsCountColKey;
        public long participantsColKey;
        public long participantsCountColKey;
        public long willRemindColKey;
        public long likedColKey;
        public long asOwnerColKey;
        public long asSpeakerColKey;

        /**
         * Copies all eleven column keys from one instance to another; both arguments must really
         * be a_2 instances, or the casts below throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idColKey = src.idColKey;
            dst.ownerAndSpeakerParticipantsColKey = src.ownerAndSpeakerParticipantsColKey;
            dst.ownerAndSpeakersCountColKey = src.ownerAndSpeakersCountColKey;
            dst.linkedParticipantsColKey = src.linkedParticipantsColKey;
            dst.linkedParticipantsCountColKey = src.linkedParticipantsCountColKey;
            dst.participantsColKey = src.participantsColKey;
            dst.participantsCountColKey = src.participantsCountColKey;
            dst.willRemindColKey = src.willRemindColKey;
            dst.likedColKey = src.likedColKey;
            dst.asOwnerColKey = src.asOwnerColKey;
            dst.asSpeakerColKey = src.asSpeakerColKey;
        }

        /**
         * createColumnInfo passes a map size of 11, one slot per persisted property, and true for
         * mutable.
         */
        public a_2(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }

    /**
     * Built once in the static block below, with eleven persisted properties and no computed ones,
     * matching the eleven keys in a_2.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set by realm$injectObjectContext from the shared object context; the accessors depend on it
     * to find their columns.
     */
    public v3_2.a_2 columnInfo;
    /**
     * Holds the realm, row, construction flags and excluded fields for this proxy; it is null
     * until realm$injectObjectContext runs.
     */
    public ProxyState<ItemListEntity> proxyState;
    /**
     * Lazily built by getItems and reused on later calls, so callers share one RealmList view of
     * the same OsList.
     */
    public RealmList<UserPreferenceEntity> ownerAndSpeakerParticipantsList;
    public RealmList<UserPreferenceEntity> linkedParticipantsList;
    public RealmList<UserPreferenceEntity> participantsList;

    static {
        // The builder is given the class name, 11 persisted properties and 0 computed properties,
        // and the counts must match the calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmEventContextInfo", 11, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The first boolean flags "id" as the primary key, which fits setRowId refusing changes to
        // 'id' after creation; the last boolean marks the column as required.
        builder.addPersistedProperty("id", integerType, true, false, true);
        RealmFieldType listType = RealmFieldType.LIST;
        // Each of the three list properties links to the "RealmEventParticipant" type, which
        // UserPreferenceEntity items are resolved against.
        builder.addPersistedLinkProperty("ownerAndSpeakerParticipants", listType, "RealmEventParticipant");
        builder.addPersistedProperty("ownerAndSpeakersCount", integerType, false, false, true);
        builder.addPersistedLinkProperty("linkedParticipants", listType, "RealmEventParticipant");
        builder.addPersistedProperty("linkedParticipantsCount", integerType, false, false, true);
        builder.addPersistedLinkProperty("participants", listType, "RealmEventParticipant");
        builder.addPersistedProperty("participantsCount", integerType, false, false, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.addPersistedProperty("willRemind", booleanType, false, false, true);
        builder.addPersistedProperty("liked", booleanType, false, false, true);
        builder.addPersistedProperty("asOwner", booleanType, false, false, true);
        builder.addPersistedProperty("asSpeaker", booleanType, false, false, true);
        // The schema is fixed at class load time, before any proxy or column info is created.
        expectedObjectSchemaInfo = builder.build();
    }

    public v3_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from the shared object context, which copyOrUpdate and copy
     * set just before constructing a proxy; once proxyState is set, later calls return without
     * doing anything.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context only holds meaningful values between objectContext.set and
        // objectContext.clear, so a proxy built outside that window gets whatever is there at that
        // moment.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (v3_2.a_2) objectContext.columnInfo;
        // A fresh ProxyState is tied to this proxy and then given the realm, row, default-value
        // flag and excluded-field set captured in the context.
        this.proxyState = new ProxyState<ItemListEntity>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    /**
     * Checks that the realm is still usable, then reads the primary key straight from the row's
     * "id" column.
     */
    @Override
    @SuppressWarnings("cast")
    public final long getRowId() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.idColKey);
    }

    /**
     * Once construction has finished, any call throws with the primary-key message. During
     * construction the call does nothing, because copy already passed the id to the object
     * builder.
     */
    @Override
    public final void setRowId(long value) {
        if (!proxyState.underConstruction) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the "ownerAndSpeakersCount" column and narrows the stored long to int, so only the low
     * 32 bits survive; for example, a stored 4294967303 (2^32 + 7) comes back as 7.
     */
    @Override
    @SuppressWarnings("cast")
    public final int getRank() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.ownerAndSpeakersCountColKey);
    }

    /**
     * Writes to "ownerAndSpeakersCount". During construction the value is dropped unless
     * acceptDefaultValue is set, and when it is set the write goes through the row's table by
     * object key instead of the row setter.
     */
    @Override
    public final void setRank(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.ownerAndSpeakersCountColKey, row.getObjectKey(), value);
            return;
        }
        // Outside construction the realm is checked first, so a closed realm or a write from the
        // wrong thread fails before anything is stored.
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.ownerAndSpeakersCountColKey, value);
    }

    /**
     * Reads "linkedParticipantsCount" and narrows it to int in the same way as getRank.
     */
    @Override
    @SuppressWarnings("cast")
    public final int getDepth() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.linkedParticipantsCountColKey);
    }

    /**
     * Writes "linkedParticipantsCount", following the same construction and default-value rules as
     * setRank.
     */
    @Override
    public final void setDepth(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.linkedParticipantsCountColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.linkedParticipantsCountColKey, value);
    }

    /**
     * Reads "participantsCount" and narrows it to int.
     */
    @Override
    @SuppressWarnings("cast")
    public final int getPosition() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.participantsCountColKey);
    }

    /**
     * Writes "participantsCount", following the same construction and default-value rules as
     * setRank.
     */
    @Override
    public final void setPosition(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.participantsCountColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.participantsCountColKey, value);
    }

    /**
     * Reads the "willRemind" boolean column after the realm check.
     */
    @Override
    public final boolean isSelected() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.willRemindColKey);
    }

    /**
     * Writes "willRemind". During construction it is written by object key only if
     * acceptDefaultValue is set; otherwise the write goes to the row after the realm check.
     */
    @Override
    public final void setSelected(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().B(columnInfo.willRemindColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.willRemindColKey, value);
    }

    /**
     * Reads the "liked" boolean column.
     */
    @Override
    public final boolean isExpanded() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.likedColKey);
    }

    /**
     * Writes "liked", following the same rules as setSelected.
     */
    @Override
    public final void setExpanded(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().B(columnInfo.likedColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.likedColKey, value);
    }

    /**
     * Reads the "asOwner" boolean column.
     */
    @Override
    public final boolean isHidden() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.asOwnerColKey);
    }

    /**
     * Writes "asOwner", following the same rules as setSelected.
     */
    @Override
    public final void setHidden(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().B(columnInfo.asOwnerColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.asOwnerColKey, value);
    }

    /**
     * Reads the "asSpeaker" boolean column.
     */
    @Override
    public final boolean isLocked() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.asSpeakerColKey);
    }

    /**
     * Writes "asSpeaker", following the same rules as setSelected.
     */
    @Override
    public final void setLocked(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().B(columnInfo.asSpeakerColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.asSpeakerColKey, value);
    }

    /**
     * Returns the "ownerAndSpeakerParticipants" list as a RealmList wrapping the row's OsList. The
     * wrapper is created on first call and cached, so later calls return the same instance.
     */
    @Override
    public final RealmList<UserPreferenceEntity> getItems() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (ownerAndSpeakerParticipantsList != null) {
            return ownerAndSpeakerParticipantsList;
        } else {
            final OsList osList = proxyState.row.getModelList(columnInfo.ownerAndSpeakerParticipantsColKey);
            ownerAndSpeakerParticipantsList = new RealmList<UserPreferenceEntity>(proxyState.realm, osList, UserPreferenceEntity.class);
            return ownerAndSpeakerParticipantsList;
        }
    }

    /**
     * Replaces the contents of the "ownerAndSpeakerParticipants" list. During construction it does
     * nothing when defaults are not accepted or when this field is in excludeFields.
     */
    @Override
    public final void setItems(RealmList<UserPreferenceEntity> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            } else if (proxyState.excludeFields.contains("ownerAndSpeakerParticipants")) {
                return;
            }
            // An unmanaged input list is rebuilt first. Null items and items that are already
            // proxies are kept, and every other item is replaced by what the realm's s method
            // returns for it, so the loops below only see proxies or nulls.
            if (value != null && !value.isManaged()) {
                final Realm originalRealm = (Realm) proxyState.realm;
                final RealmList<UserPreferenceEntity> original = value;
                value = new RealmList<UserPreferenceEntity>();
                for (final UserPreferenceEntity item : original) {
                    // Null items are kept as they are here and reach checkValidObject below.
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(originalRealm.s((UserPreferenceEntity) item));
                    }
                }
            }
        }
        // The realm check happens after the construction branch, so both construction-time and
        // normal calls fail on an unusable realm before the list is touched.
        proxyState.realm.checkIfValid();
        final OsList osList = proxyState.row.getModelList(columnInfo.ownerAndSpeakerParticipantsColKey);
        // Equal sizes: rows are written in place; otherwise the list is cleared and refilled
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            // The index comes from the helper's return value rather than being incremented here,
            // so each helper call decides where the next pass starts.
            for (int i = 0; i < objects; ) {
                UserPreferenceEntity linkedObject = value.get(i);
                // Each linked object is validated before its row is used, and the cast to
                // RealmObjectProxy assumes every item is managed by this point.
                proxyState.checkValidObject(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            // The list is cleared before the null check, so passing null empties the stored list
            // instead of leaving it unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                UserPreferenceEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // With sizes 3 in the input and 5 stored, for example, the stored list is emptied
                // and then filled from the 3 input rows in order.
                i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    /**
     * Returns the "linkedParticipants" list, caching the RealmList wrapper in
     * linkedParticipantsList the same way as getItems.
     */
    @Override
    public final RealmList<UserPreferenceEntity> getChildren() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (linkedParticipantsList != null) {
            return linkedParticipantsList;
        } else {
            final OsList osList = proxyState.row.getModelList(columnInfo.linkedParticipantsColKey);
            linkedParticipantsList = new RealmList<UserPreferenceEntity>(proxyState.realm, osList, UserPreferenceEntity.class);
            return linkedParticipantsList;
        }
    }

    /**
     * Replaces the "linkedParticipants" list under the same construction, exclusion,
     * unmanaged-item and size rules as setItems.
     */
    @Override
    public final void setChildren(RealmList<UserPreferenceEntity> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            } else if (proxyState.excludeFields.contains("linkedParticipants")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm originalRealm = (Realm) proxyState.realm;
                final RealmList<UserPreferenceEntity> original = value;
                value = new RealmList<UserPreferenceEntity>();
                for (final UserPreferenceEntity item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(originalRealm.s((UserPreferenceEntity) item));
                    }
                }
            }
        }
        proxyState.realm.checkIfValid();
        final OsList osList = proxyState.row.getModelList(columnInfo.linkedParticipantsColKey);
        // Equal sizes: rows are written in place; otherwise the list is cleared and refilled
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                UserPreferenceEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                UserPreferenceEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    /**
     * Returns the "participants" list, caching the wrapper in participantsList the same way as
     * getItems.
     */
    @Override
    public final RealmList<UserPreferenceEntity> getOptions() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (participantsList != null) {
            return participantsList;
        } else {
            final OsList osList = proxyState.row.getModelList(columnInfo.participantsColKey);
            participantsList = new RealmList<UserPreferenceEntity>(proxyState.realm, osList, UserPreferenceEntity.class);
            return participantsList;
        }
    }

    /**
     * Replaces the "participants" list under the same rules as setItems, using "participants" as
     * the excluded-field name.
     */
    @Override
    public final void setOptions(RealmList<UserPreferenceEntity> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            } else if (proxyState.excludeFields.contains("participants")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm originalRealm = (Realm) proxyState.realm;
                final RealmList<UserPreferenceEntity> original = value;
                value = new RealmList<UserPreferenceEntity>();
                for (final UserPreferenceEntity item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(originalRealm.s((UserPreferenceEntity) item));
                    }
                }
            }
        }
        proxyState.realm.checkIfValid();
        final OsList osList = proxyState.row.getModelList(columnInfo.participantsColKey);
        // Equal sizes: rows are written in place; otherwise the list is cleared and refilled
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                UserPreferenceEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                UserPreferenceEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    /**
     * Returns a managed object for the given input. Managed, non-frozen input from this realm file
     * is returned unchanged, and input already in the cache gets its cached result. When update is
     * requested and a row with the same id exists, that row is overwritten; otherwise a new row is
     * inserted.
     */
    public static ItemListEntity copyOrUpdate(Realm realm, v3_2.a_2 columnInfo, ItemListEntity object, boolean update, HashMap cache, Set flags) {
        // An object already managed by this Realm file is returned as is
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no realm falls through and is copied like an unmanaged object.
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Objects from a realm instance on a different thread are rejected even when both
                // point to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the thread matches but the canonical path differs, the object comes from
                // another realm file and is copied below instead of being returned.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps each input object to its managed result for the whole copy graph, so
        // shared or circular references resolve to one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ItemListEntity) cachedRealmObject;
        }

        ItemListEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(ItemListEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks up the first row whose "id" equals the input's id. A result of -1 means no row
            // matched; for example, updating id 42 when no row has it turns canUpdate off and
            // falls back to copy.
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnKey, object.getRowId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is set to the found row so that the v3_2 constructor's proxy
                    // picks up that row and this column info, with no excluded fields and defaults
                    // not accepted.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new v3_2();
                    cache.put(object, realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving the shared
                    // context pointing at this row.
                    objectContext.clear();
                }
            }
        }
        // update receives the proxy of the found row to overwrite; copy receives the original
        // update flag so nested items can still be matched by primary key.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding all scalar values of newObject, wraps it in a proxy, and then
     * fills the three lists. A cache hit returns the earlier result with no insert.
     */
    private static ItemListEntity copy(Realm realm, v3_2.a_2 columnInfo, ItemListEntity newObject, boolean update, HashMap cache, Set flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ItemListEntity) cachedRealmObject;
        }

        Table table = realm.schema.getTable(ItemListEntity.class);
        // The flags set is passed unchanged to the object builder and is also handed down to
        // nested copies.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(((v3_2.a_2) columnInfo).idColKey, newObject.getRowId());
        builder.addInteger(((v3_2.a_2) columnInfo).ownerAndSpeakersCountColKey, newObject.getRank());
        builder.addInteger(((v3_2.a_2) columnInfo).linkedParticipantsCountColKey, newObject.getDepth());
        builder.addInteger(((v3_2.a_2) columnInfo).participantsCountColKey, newObject.getPosition());
        builder.addBoolean(((v3_2.a_2) columnInfo).willRemindColKey, newObject.isSelected());
        builder.addBoolean(((v3_2.a_2) columnInfo).likedColKey, newObject.isExpanded());
        builder.addBoolean(((v3_2.a_2) columnInfo).asOwnerColKey, newObject.isHidden());
        builder.addBoolean(((v3_2.a_2) columnInfo).asSpeakerColKey, newObject.isLocked());

        // The new object is cached before its lists are filled so that list items can refer back to it
        UncheckedRow row = builder.createNewObject();
        // The context is set to the new row with the schema's column info and defaults not
        // accepted, so the list setters and getters of the new proxy act on that row.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchema schema = realm.schema;
        objectContext.set(realm, row, schema.getColumnInfo(ItemListEntity.class), false, Collections.<String>emptyList());
        v3_2 realmObjectCopy = new v3_2();
        // Cleared right after construction so later proxies are not built against this row.
        objectContext.clear();
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<UserPreferenceEntity> itemList = newObject.getItems();
        // A null list on the source is skipped, leaving the new row's list at whatever
        // createNewObject produced.
        if (itemList != null) {
            RealmList<UserPreferenceEntity> ownerAndSpeakerParticipantsList = realmObjectCopy.getItems();
            // The new list is cleared before filling, so it ends with exactly the source items in
            // source order.
            ownerAndSpeakerParticipantsList.clear();
            for (int i = 0; i < itemList.size(); i++) {
                UserPreferenceEntity ownerAndSpeakerParticipantsItem = itemList.get(i);
                // Items already handled elsewhere in this copy graph are reused from the cache,
                // which is what lets a list point back to an object still being copied.
                UserPreferenceEntity cacheowner0 = (UserPreferenceEntity) cache.get(ownerAndSpeakerParticipantsItem);
                if (cacheowner0 != null) {
                    ownerAndSpeakerParticipantsList.add(cacheowner0);
                } else {
                    // Uncached items go to w3_2.copyOrUpdate with the same realm, update flag,
                    // cache and flags, using the column info the schema holds for
                    // UserPreferenceEntity.
                    ownerAndSpeakerParticipantsList.add(w3_2.copyOrUpdate(realm, (w3_2.a_2) schema.getColumnInfo(UserPreferenceEntity.class), ownerAndSpeakerParticipantsItem, update, cache, flags));
                }
            }
        }
        RealmList<UserPreferenceEntity> children = newObject.getChildren();
        if (children != null) {
            RealmList<UserPreferenceEntity> linkedParticipantsList = realmObjectCopy.getChildren();
            linkedParticipantsList.clear();
            for (int i = 0; i < children.size(); i++) {
                UserPreferenceEntity linkedParticipantsItem = children.get(i);
                UserPreferenceEntity cacheowner1 = (UserPreferenceEntity) cache.get(linkedParticipantsItem);
                if (cacheowner1 != null) {
                    linkedParticipantsList.add(cacheowner1);
                } else {
                    linkedParticipantsList.add(w3_2.copyOrUpdate(realm, (w3_2.a_2) schema.getColumnInfo(UserPreferenceEntity.class), linkedParticipantsItem, update, cache, flags));
                }
            }
        }
        RealmList<UserPreferenceEntity> options = newObject.getOptions();
        if (options != null) {
            RealmList<UserPreferenceEntity> participantsList = realmObjectCopy.getOptions();
            participantsList.clear();
            for (int i = 0; i < options.size(); i++) {
                UserPreferenceEntity participantsItem = options.get(i);
                UserPreferenceEntity cacheowner2 = (UserPreferenceEntity) cache.get(participantsItem);
                if (cacheowner2 != null) {
                    participantsList.add(cacheowner2);
                } else {
                    participantsList.add(w3_2.copyOrUpdate(realm, (w3_2.a_2) schema.getColumnInfo(UserPreferenceEntity.class), participantsItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Rewrites every column of the existing row matched by primary key with the values from
     * newObject, then returns the proxy for that row that copyOrUpdate created.
     */
    @SuppressWarnings("cast")
    private static ItemListEntity update(Realm realm,
        v3_2.a_2 columnInfo,
        ItemListEntity realmObject,
        ItemListEntity newObject,
        HashMap cache,
        Set flags) {
        Table table = realm.schema.getTable(ItemListEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written again so the builder can match the existing top-level row by primary
        // key.
        builder.addInteger(((v3_2.a_2) columnInfo).idColKey, newObject.getRowId());
        RealmList<UserPreferenceEntity> items = newObject.getItems();
        if (items != null) {
            RealmList<UserPreferenceEntity> ownerAndSpeakerParticipantsList = new RealmList<UserPreferenceEntity>();
            RealmSchema schema = realm.schema;
            for (int i = 0; i < items.size(); i++) {
                UserPreferenceEntity itemsItem = items.get(i);
                UserPreferenceEntity owner0 = (UserPreferenceEntity) cache.get(itemsItem);
                if (owner0 != null) {
                    ownerAndSpeakerParticipantsList.add(owner0);
                } else {
                    // Nested uncached items are always passed to w3_2.copyOrUpdate with update set
                    // to true, so linked objects with matching ids are also overwritten.
                    ownerAndSpeakerParticipantsList.add(w3_2.copyOrUpdate(realm, (w3_2.a_2) schema.getColumnInfo(UserPreferenceEntity.class), itemsItem, true, cache, flags));
                }
            }
            // The list built here holds the cached or returned objects in source order, and the
            // builder stores it as the full new contents of the column.
            builder.addObjectList(((v3_2.a_2) columnInfo).ownerAndSpeakerParticipantsColKey, ownerAndSpeakerParticipantsList);
        } else {
            // A null source list is passed to o_2.a with this column key instead of being skipped.
            o_2.a(builder, ((v3_2.a_2) columnInfo).ownerAndSpeakerParticipantsColKey);
        }

        // Scalar and list columns are added in the order of the schema declared in the static
        // block.
        builder.addInteger(((v3_2.a_2) columnInfo).ownerAndSpeakersCountColKey, newObject.getRank());
        RealmList<UserPreferenceEntity> children = newObject.getChildren();
        if (children != null) {
            RealmList<UserPreferenceEntity> linkedParticipantsList = new RealmList<UserPreferenceEntity>();
            RealmSchema schema = realm.schema;
            for (int i = 0; i < children.size(); i++) {
                UserPreferenceEntity childrenItem = children.get(i);
                UserPreferenceEntity owner1 = (UserPreferenceEntity) cache.get(childrenItem);
                if (owner1 != null) {
                    linkedParticipantsList.add(owner1);
                } else {
                    linkedParticipantsList.add(w3_2.copyOrUpdate(realm, (w3_2.a_2) schema.getColumnInfo(UserPreferenceEntity.class), childrenItem, true, cache, flags));
                }
            }
            builder.addObjectList(((v3_2.a_2) columnInfo).linkedParticipantsColKey, linkedParticipantsList);
        } else {
            o_2.a(builder, ((v3_2.a_2) columnInfo).linkedParticipantsColKey);
        }

        builder.addInteger(((v3_2.a_2) columnInfo).linkedParticipantsCountColKey, newObject.getDepth());
        RealmList<UserPreferenceEntity> options = newObject.getOptions();
        if (options != null) {
            RealmList<UserPreferenceEntity> participantsList = new RealmList<UserPreferenceEntity>();
            RealmSchema schema = realm.schema;
            for (int i = 0; i < options.size(); i++) {
                UserPreferenceEntity optionsItem = options.get(i);
                UserPreferenceEntity owner2 = (UserPreferenceEntity) cache.get(optionsItem);
                if (owner2 != null) {
                    participantsList.add(owner2);
                } else {
                    participantsList.add(w3_2.copyOrUpdate(realm, (w3_2.a_2) schema.getColumnInfo(UserPreferenceEntity.class), optionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(((v3_2.a_2) columnInfo).participantsColKey, participantsList);
        } else {
            o_2.a(builder, ((v3_2.a_2) columnInfo).participantsColKey);
        }

        builder.addInteger(((v3_2.a_2) columnInfo).participantsCountColKey, newObject.getPosition());
        builder.addBoolean(((v3_2.a_2) columnInfo).willRemindColKey, newObject.isSelected());
        builder.addBoolean(((v3_2.a_2) columnInfo).likedColKey, newObject.isExpanded());
        builder.addBoolean(((v3_2.a_2) columnInfo).asOwnerColKey, newObject.isHidden());
        builder.addBoolean(((v3_2.a_2) columnInfo).asSpeakerColKey, newObject.isLocked());
        // Nothing is written to the database until this call; every add before it only stages
        // values in the builder.
        builder.updateExistingTopLevelObject();
        // The proxy returned here is the one created in copyOrUpdate for the matched row, so it
        // now shows the updated values.
        return realmObject;
    }

    /**
     * Resolves each of the eleven column keys by property name from the "RealmEventContextInfo"
     * object schema, using the same names as the static schema block.
     */
    public static v3_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The 11 here matches the property count given to the schema builder.
        v3_2.a_2 columnInfo = new v3_2.a_2(11, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmEventContextInfo");
        columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.ownerAndSpeakerParticipantsColKey = columnInfo.addColumnDetails("ownerAndSpeakerParticipants", "ownerAndSpeakerParticipants", objectSchemaInfo);
        columnInfo.ownerAndSpeakersCountColKey = columnInfo.addColumnDetails("ownerAndSpeakersCount", "ownerAndSpeakersCount", objectSchemaInfo);
        columnInfo.linkedParticipantsColKey = columnInfo.addColumnDetails("linkedParticipants", "linkedParticipants", objectSchemaInfo);
        columnInfo.linkedParticipantsCountColKey = columnInfo.addColumnDetails("linkedParticipantsCount", "linkedParticipantsCount", objectSchemaInfo);
        columnInfo.participantsColKey = columnInfo.addColumnDetails("participants", "participants", objectSchemaInfo);
        columnInfo.participantsCountColKey = columnInfo.addColumnDetails("participantsCount", "participantsCount", objectSchemaInfo);
        columnInfo.willRemindColKey = columnInfo.addColumnDetails("willRemind", "willRemind", objectSchemaInfo);
        columnInfo.likedColKey = columnInfo.addColumnDetails("liked", "liked", objectSchemaInfo);
        columnInfo.asOwnerColKey = columnInfo.addColumnDetails("asOwner", "asOwner", objectSchemaInfo);
        columnInfo.asSpeakerColKey = columnInfo.addColumnDetails("asSpeaker", "asSpeaker", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Builds an unmanaged copy of a managed object, recursing into the three lists with depth + 1.
     * It returns null for null input and shares the cache across the whole graph so each object is
     * copied once per smallest depth.
     */
    public static ItemListEntity createDetachedCopy(ItemListEntity from, int currentDepth, HashMap cache) {
        // Because currentDepth is an int, the depth comparison here can never be true, so only the
        // null check decides this early return.
        if (currentDepth > Integer.MAX_VALUE || from == null) {
            return null;
        }
        // The cache entry records the smallest depth at which this object has been copied so far.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(from);
        ItemListEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ItemListEntity();
            cache.put(from, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // An earlier copy made at the same or a smaller depth already went at least as deep,
            // so it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (ItemListEntity) cachedObject.object;
            }
            // Reached at a smaller depth than before, for example 1 after an earlier copy at 3,
            // the existing unmanaged object is reused and refilled. Its lists are then rebuilt
            // from depth 2 instead of 4.
            unmanagedObject = (ItemListEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) from).realmGet$proxyState().realm;
        // The setters called from here run on a plain ItemListEntity, not on a proxy, so the
        // construction and realm checks of this class do not apply.
        unmanagedObject.setRowId(from.getRowId());
        // Lists are left out at the maximum depth
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setItems(null);
        } else {
            RealmList<UserPreferenceEntity> managedownerAndSpeakerParticipantsList = from.getItems();
            RealmList<UserPreferenceEntity> unmanagedownerAndSpeakerParticipantsList = new RealmList<UserPreferenceEntity>();
            unmanagedObject.setItems(unmanagedownerAndSpeakerParticipantsList);
            // The list branch only runs when currentDepth is below Integer.MAX_VALUE, so adding 1
            // cannot overflow.
            int nextDepth = currentDepth + 1;
            int size = managedownerAndSpeakerParticipantsList.size();
            for (int i = 0; i < size; i++) {
                UserPreferenceEntity item = w3_2.createDetachedCopy(managedownerAndSpeakerParticipantsList.get(i), nextDepth, cache);
                unmanagedownerAndSpeakerParticipantsList.add(item);
            }
        }

        // Scalar fields are copied in between the lists in schema order, and every scalar is
        // copied whatever the depth.
        unmanagedObject.setRank(from.getRank());
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setChildren(null);
        } else {
            RealmList<UserPreferenceEntity> managedlinkedParticipantsList = from.getChildren();
            RealmList<UserPreferenceEntity> unmanagedlinkedParticipantsList = new RealmList<UserPreferenceEntity>();
            unmanagedObject.setChildren(unmanagedlinkedParticipantsList);
            int nextDepth = currentDepth + 1;
            int size = managedlinkedParticipantsList.size();
            for (int i = 0; i < size; i++) {
                UserPreferenceEntity item = w3_2.createDetachedCopy(managedlinkedParticipantsList.get(i), nextDepth, cache);
                unmanagedlinkedParticipantsList.add(item);
            }
        }

        unmanagedObject.setDepth(from.getDepth());
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setOptions(null);
        } else {
            RealmList<UserPreferenceEntity> managedparticipantsList = from.getOptions();
            RealmList<UserPreferenceEntity> unmanagedparticipantsList = new RealmList<UserPreferenceEntity>();
            unmanagedObject.setOptions(unmanagedparticipantsList);
            int nextDepth = currentDepth + 1;
            int size = managedparticipantsList.size();
            for (int i = 0; i < size; i++) {
                UserPreferenceEntity item = w3_2.createDetachedCopy(managedparticipantsList.get(i), nextDepth, cache);
                unmanagedparticipantsList.add(item);
            }
        }

        // The remaining integer and boolean values are copied after the last list.
        unmanagedObject.setPosition(from.getPosition());
        unmanagedObject.setSelected(from.isSelected());
        unmanagedObject.setExpanded(from.isExpanded());
        unmanagedObject.setHidden(from.isHidden());
        unmanagedObject.setLocked(from.isLocked());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed proxy. Otherwise it lists each property
     * under its schema name and shows lists only by size.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The labels come from the schema property names, not the getter names, so getRank's value
        // appears under "ownerAndSpeakersCount".
        StringBuilder stringBuilder = new StringBuilder("RealmEventContextInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getRowId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerAndSpeakerParticipants:");
        // A list with 3 items, for example, shows as "RealmList<RealmEventParticipant>[3]".
        stringBuilder.append("RealmList<RealmEventParticipant>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerAndSpeakersCount:");
        stringBuilder.append(getRank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkedParticipants:");
        stringBuilder.append("RealmList<RealmEventParticipant>[").append(getChildren().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkedParticipantsCount:");
        stringBuilder.append(getDepth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{participants:");
        stringBuilder.append("RealmList<RealmEventParticipant>[").append(getOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{participantsCount:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{willRemind:");
        stringBuilder.append(isSelected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liked:");
        stringBuilder.append(isExpanded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{asOwner:");
        stringBuilder.append(isHidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{asSpeaker:");
        stringBuilder.append(isLocked());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the proxy state that realm$injectObjectContext set; before that call it returns
     * null.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they share the realm file path, frozen state, realm version,
     * table name and object key, so two proxy instances for one row compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes exactly means a plain ItemListEntity never equals a proxy, even with
        // matching values.
        if (o == null || getClass() != o.getClass()) return false;

        v3_2 aRealmEventContext = (v3_2)o;

        final io.realm.BaseRealm realm = this.proxyState.realm;
        final io.realm.BaseRealm otherRealm = aRealmEventContext.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        // Null paths on both sides count as equal; a null on one side only makes the objects
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read from different realm versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aRealmEventContext.proxyState.row.getTable().getName();

        // The table name is compared with the same null handling as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as primitive longs, so no boxing is involved.
        if (proxyState.row.getObjectKey() != aRealmEventContext.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes only the path, table name and object key. Objects that are equal under equals share
     * all three, so equal objects get equal hashes even though version and frozen state are left
     * out.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objKey = proxyState.row.getObjectKey();

        int result = 17;
        // Starting from 17 and multiplying by 31 mixes each part in order, and a null name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR of its high and low halves; for example, key
        // 5 adds 5, and key 2^32 adds 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
