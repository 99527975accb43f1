/*
 * Maps a managed "ChatRoom" row onto ConversationEntity by overriding its accessors, each of which
 * reads or writes one column of the row held in proxyState, using the column keys kept in
 * ChatRoomColumnInfo. The static block declares the 17 schema properties, and createColumnInfo
 * resolves their keys by name. realm$injectObjectContext is the only place that assigns columnInfo
 * and proxyState, so it has to run before any field accessor is used. copyOrUpdate turns an object
 * into a managed row, either by rewriting the row whose id matches or by inserting a new one, and
 * it recurses into linked objects through a shared cache; createDetachedCopy goes the other way
 * and builds unmanaged copies depth by depth. toString, hashCode and equals identify a proxy by
 * realm path, table name and object key, and equals also compares versions.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import listhelper.ModelListAppender;
import net.dorviria.datasource.realm.entity.ConversationEntity;
import net.dorviria.datasource.realm.entity.EntityMeta;
import net.dorviria.datasource.realm.entity.MemberEntity;
import net.dorviria.datasource.realm.entity.MessageEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy for the "ChatRoom" schema object, backed by {@link ConversationEntity}.
 */
public final class s1_2 extends ConversationEntity
        implements RealmObjectProxy {

    /**
     * Column keys of all fields of the "ChatRoom" schema object.
     */
    public static final class ChatRoomColumnInfo extends ColumnInfo {
        /**
         * One key per schema property, filled in createColumnInfo by looking each property up by
         * name and copied as a group by c. Several keys back accessors whose names differ from the
         * column: kindRawIndex backs getVersion/setVersion, nameIndex getUsername,
         * latestMessageIndex getTitle, latestMessageKindRawIndex getScore,
         * latestMessageContentTypeRawIndex getLevelValue/setLevel, latestPostAtIndex
         * getCreatedAt/setUpdatedAt, loadingStatusRawIndex getRank, isVisibleIndex
         * isVerified/setActive, inputTextIndex getDescription/setNickname and
         * corporationRoomStatusRawIndex getCount.
         */
        public long idIndex, kindRawIndex, nameIndex, photoUrlIndex, latestMessageIndex, latestMessageKindRawIndex, latestMessageContentTypeRawIndex, latestPostVisitorIndex, latestPostAtIndex, visitorsIndex, allVisitorsIndex, loadingStatusRawIndex, messagesIndex, isVisibleIndex, inputTextIndex, hiringReactionIndex, corporationRoomStatusRawIndex;

        /**
         * createColumnInfo passes 17 here, one for each key field above and each property declared
         * in the static block, with mutable set to true.
         */
        public ChatRoomColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException when either argument is another ColumnInfo
            // subclass; the assignments below have to stay in step with the key fields, or a key
            // left out keeps its old value in dst.
            final ChatRoomColumnInfo srcInfo = (ChatRoomColumnInfo) src;
            final ChatRoomColumnInfo dstInfo = (ChatRoomColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.kindRawIndex = srcInfo.kindRawIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.photoUrlIndex = srcInfo.photoUrlIndex;
            dstInfo.latestMessageIndex = srcInfo.latestMessageIndex;
            dstInfo.latestMessageKindRawIndex = srcInfo.latestMessageKindRawIndex;
            dstInfo.latestMessageContentTypeRawIndex = srcInfo.latestMessageContentTypeRawIndex;
            dstInfo.latestPostVisitorIndex = srcInfo.latestPostVisitorIndex;
            dstInfo.latestPostAtIndex = srcInfo.latestPostAtIndex;
            dstInfo.visitorsIndex = srcInfo.visitorsIndex;
            dstInfo.allVisitorsIndex = srcInfo.allVisitorsIndex;
            dstInfo.loadingStatusRawIndex = srcInfo.loadingStatusRawIndex;
            dstInfo.messagesIndex = srcInfo.messagesIndex;
            dstInfo.isVisibleIndex = srcInfo.isVisibleIndex;
            dstInfo.inputTextIndex = srcInfo.inputTextIndex;
            dstInfo.hiringReactionIndex = srcInfo.hiringReactionIndex;
            dstInfo.corporationRoomStatusRawIndex = srcInfo.corporationRoomStatusRawIndex;
        }
    }

    /**
     * Built once in the static block; createColumnInfo later resolves keys in the same property
     * order used there.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;

    /**
     * Assigned only by realm$injectObjectContext from the context returned by BaseRealm.u.get();
     * every field accessor takes its column keys from here.
     */
    public ChatRoomColumnInfo columnInfo;
    /**
     * Holds the realm e, the row c and the values f and g that the setters test; it stays null
     * until realm$injectObjectContext runs, and that null is also what lets the method run only
     * once.
     */
    public ProxyState<ConversationEntity> proxyState;
    /**
     * Lazily created wrapper for the visitors list column, which getTagList returns on each later
     * call; allVisitors and messages2 do the same for getTagItems and getSkills.
     */
    public RealmList<MemberEntity> visitors;
    public RealmList<MemberEntity> allVisitors;
    public RealmList<MessageEntity> messages2;

    static {
        // Passes the name, 17 and 0; the 17 matches the number of b and a calls below. Properties
        // added through b carry three boolean flags. id is the only one with the first flag true,
        // latestPostAt the only one with the second flag true, and inputText the only one with the
        // third flag false, which lines up with setNickname being the only string setter that
        // accepts null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatRoom", 17, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("kindRaw", RealmFieldType.INTEGER, false, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, true);
        builder.b("photoUrl", RealmFieldType.STRING, false, false, true);
        builder.b("latestMessage", RealmFieldType.STRING, false, false, true);
        builder.b("latestMessageKindRaw", RealmFieldType.INTEGER, false, false, true);
        builder.b("latestMessageContentTypeRaw", RealmFieldType.INTEGER, false, false, true);
        // a adds a link property and names its target schema object; latestPostVisitor and
        // hiringReaction are single links, while visitors, allVisitors and messages use LIST.
        builder.a("latestPostVisitor", RealmFieldType.OBJECT, "ChatRoomVisitor");
        builder.b("latestPostAt", RealmFieldType.INTEGER, false, true, true);
        builder.a("visitors", RealmFieldType.LIST, "ChatRoomVisitor");
        builder.a("allVisitors", RealmFieldType.LIST, "ChatRoomVisitor");
        builder.b("loadingStatusRaw", RealmFieldType.INTEGER, false, false, true);
        builder.a("messages", RealmFieldType.LIST, "ChatMessage");
        builder.b("isVisible", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("inputText", RealmFieldType.STRING, false, false, false);
        builder.a("hiringReaction", RealmFieldType.OBJECT, "RealmChatRoomHiringReaction");
        builder.b("corporationRoomStatusRaw", RealmFieldType.INTEGER, false, false, true);
        SCHEMA_INFO = builder.c();
    }

    public s1_2() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returning early keeps the first injected state, so a second call never swaps the row or
        // column info that an existing proxy points at.
        if (this.proxyState != null) {
            return;
        }

        // Take the realm, row and column info prepared by the caller.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // context.a becomes the realm e, context.b the row c, context.c the column info, context.d
        // the value f, and context.e the collection g, which the setters search for property
        // names.
        this.columnInfo = (ChatRoomColumnInfo) context.c;
        ProxyState<ConversationEntity> state = new ProxyState<ConversationEntity>(this);
        this.proxyState = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public final long getRowId() {
        // Like every field getter, this calls e.b() on the realm before it reads the row; the
        // primary key is stored as a long and returned unchanged.
        this.proxyState.e.b();
        return this.proxyState.c.getLong(columnInfo.idIndex);
    }

    @Override
    public final void setRowId(long value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        // With b unset, any call throws the exception returned by a_2.c for the realm. With b set,
        // the value is dropped and the id column keeps what the builder wrote.
        if (!state.b) {
            throw androidx.compose.foundation.layout.a_2.c(state.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
        // default value of the primary key is always ignored.
    }

    @Override
    public final int getVersion() {
        this.proxyState.e.b();
        // The column is a long and the cast keeps its low 32 bits, so a stored 4294967297 (2^32 +
        // 1) reads back as 1; the other int getters below behave the same way.
        return (int) this.proxyState.c.getLong(columnInfo.kindRawIndex);
    }

    @Override
    public final void setVersion(int value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        // The scalar and single-link setters share one shape. When b is set, they return at once
        // unless f is also set, and they then write through the table's E, G, B, D or F with the
        // row's object key. Otherwise they call e.b() and write through the row itself.
        if (state.b) {
            // While under construction only accepted default values are written.
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().E(columnInfo.kindRawIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        this.proxyState.c.setLong(columnInfo.kindRawIndex, value);
    }

    @Override
    public final String getUsername() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(columnInfo.nameIndex);
    }

    @Override
    public final void setUsername(String value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        // Null is rejected with IllegalArgumentException in both branches. With b set and f unset,
        // however, the method returns before the null check, so a null passes silently;
        // setPhotoUrl and setTitle check in the same order.
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().G(columnInfo.nameIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.proxyState.c.setString(columnInfo.nameIndex, value);
    }

    @Override
    public final String getPhotoUrl() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(columnInfo.photoUrlIndex);
    }

    @Override
    public final void setPhotoUrl(String value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
            }
            row.getTable().G(columnInfo.photoUrlIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
        }
        this.proxyState.c.setString(columnInfo.photoUrlIndex, value);
    }

    @Override
    public final String getTitle() {
        this.proxyState.e.b();
        // Reads the latestMessage column, and setTitle writes that same column.
        return this.proxyState.c.getString(columnInfo.latestMessageIndex);
    }

    @Override
    public final void setTitle(String value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latestMessage' to null.");
            }
            row.getTable().G(columnInfo.latestMessageIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'latestMessage' to null.");
        }
        this.proxyState.c.setString(columnInfo.latestMessageIndex, value);
    }

    @Override
    public final int getScore() {
        this.proxyState.e.b();
        // Reads latestMessageKindRaw, and setScore writes it.
        return (int) this.proxyState.c.getLong(columnInfo.latestMessageKindRawIndex);
    }

    @Override
    public final void setScore(int value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().E(columnInfo.latestMessageKindRawIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        this.proxyState.c.setLong(columnInfo.latestMessageKindRawIndex, value);
    }

    @Override
    public final int getLevelValue() {
        this.proxyState.e.b();
        // Reads latestMessageContentTypeRaw, which setLevel writes.
        return (int) this.proxyState.c.getLong(columnInfo.latestMessageContentTypeRawIndex);
    }

    @Override
    public final void setLevel(int value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().E(columnInfo.latestMessageContentTypeRawIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        this.proxyState.c.setLong(columnInfo.latestMessageContentTypeRawIndex, value);
    }

    @Override
    public final MemberEntity getPrimaryTag() {
        this.proxyState.e.b();
        // isNullLink is checked first, so an unset latestPostVisitor gives null. Otherwise the
        // object key from getLink is passed with MemberEntity.class to the realm's d, and its
        // result is cast to MemberEntity.
        if (this.proxyState.c.isNullLink(columnInfo.latestPostVisitorIndex)) {
            return null;
        }
        ProxyState<ConversationEntity> state = this.proxyState;
        return (MemberEntity) state.e.d(MemberEntity.class, state.c.getLink(columnInfo.latestPostVisitorIndex), Collections.<String>emptyList());
    }

    @Override
    public final void setTag(MemberEntity value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        BaseRealm baseRealm = state.e;
        // This cast runs before either branch, so a proxy whose realm e is not a Realm throws
        // ClassCastException even on the plain path, which never uses realm.
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            // With b set, the link is left untouched when g names "latestPostVisitor". A value
            // that is not yet a RealmObjectProxy is replaced by the result of realm.s before its
            // object key is read.
            if (state.g.contains("latestPostVisitor")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            ProxyState<ConversationEntity> currentState = this.proxyState;
            Row row = currentState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.latestPostVisitorIndex);
                return;
            }
            currentState.a(value);
            // D receives the key of the link column, this row's object key and the linked proxy's
            // object key, taken from that proxy's own row.
            row.getTable().D(columnInfo.latestPostVisitorIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            return;
        }
        baseRealm.b();
        if (value == null) {
            this.proxyState.c.nullifyLink(columnInfo.latestPostVisitorIndex);
            return;
        }
        // This path does not convert the value, so anything other than a RealmObjectProxy fails at
        // the cast unless proxyState.a throws first. The stored link is the linked row's object
        // key.
        this.proxyState.a(value);
        this.proxyState.c.setLink(columnInfo.latestPostVisitorIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
    }

    @Override
    public final long getCreatedAt() {
        this.proxyState.e.b();
        // Reads latestPostAt, the column that setUpdatedAt writes.
        return this.proxyState.c.getLong(columnInfo.latestPostAtIndex);
    }

    @Override
    public final void setUpdatedAt(long value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().E(columnInfo.latestPostAtIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        this.proxyState.c.setLong(columnInfo.latestPostAtIndex, value);
    }

    @Override
    public final RealmList<MemberEntity> getTagList() {
        // e.b() runs on every call, including calls answered from the cached field.
        this.proxyState.e.b();
        // use the cached value if available
        if (visitors != null) {
            return visitors;
        } else {
            // The RealmList built here wraps the OsList of the visitors column and is kept in
            // visitors, so all callers share one instance for the life of this proxy.
            OsList osList = proxyState.c.getModelList(columnInfo.visitorsIndex);
            visitors = new RealmList<MemberEntity>(proxyState.e, osList, MemberEntity.class);
            return visitors;
        }
    }

    @Override
    public final void setTags(RealmList<MemberEntity> value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("visitors")) {
                return;
            }
            // The list is rebuilt only when value.n() returns false. Null elements and elements
            // that are already RealmObjectProxy instances keep their place, and other elements are
            // replaced by realm.s results, so positions stay aligned with the input.
            if (value != null && !value.n()) {
                final Realm realm = (Realm) this.proxyState.e;
                final RealmList<MemberEntity> original = value;
                value = new RealmList<MemberEntity>();
                for (MemberEntity item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.s(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        // There is no return after the conversion above, so the b path falls through and both
        // paths reach this write.
        this.proxyState.e.b();
        OsList links = this.proxyState.c.getModelList(columnInfo.visitorsIndex);
        // When the new list has as many entries as Z() reports for the stored list, entries are
        // overwritten by position through g_2.b. Otherwise K() is called and the elements are
        // appended one by one. A null value stops right after K().
        if (value != null && value.size() == links.Z()) {
            // Same length: overwrite the existing entries in place.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                MemberEntity linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                // The loop has no increment of its own: i advances only by what g_2.b returns, so
                // the loop ends only if that value grows each time. A null element reaches
                // realmGet$proxyState and raises NullPointerException unless proxyState.a throws
                // first.
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, i, 1);
            }
        } else {
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                MemberEntity linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                // appendRow's return value is the next index here as well, and the loop ends once
                // it reaches value.size().
                i = ModelListAppender.appendRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, 1);
            }
        }
    }

    @Override
    public final RealmList<MemberEntity> getTagItems() {
        this.proxyState.e.b();
        // use the cached value if available
        if (allVisitors != null) {
            return allVisitors;
        } else {
            // Same lazy wrapping as getTagList, against the allVisitors column, and cached in
            // allVisitors.
            OsList osList = proxyState.c.getModelList(columnInfo.allVisitorsIndex);
            allVisitors = new RealmList<MemberEntity>(proxyState.e, osList, MemberEntity.class);
            return allVisitors;
        }
    }

    @Override
    public final void setTagItems(RealmList<MemberEntity> value) {
        // Same steps as setTags, including the fall-through and the same-length overwrite, applied
        // to the allVisitors column and skipped when g names "allVisitors".
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("allVisitors")) {
                return;
            }
            if (value != null && !value.n()) {
                final Realm realm = (Realm) this.proxyState.e;
                final RealmList<MemberEntity> original = value;
                value = new RealmList<MemberEntity>();
                for (MemberEntity item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.s(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        this.proxyState.e.b();
        OsList links = this.proxyState.c.getModelList(columnInfo.allVisitorsIndex);
        if (value != null && value.size() == links.Z()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                MemberEntity linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, i, 1);
            }
        } else {
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                MemberEntity linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = ModelListAppender.appendRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, 1);
            }
        }
    }

    @Override
    public final int getRank() {
        this.proxyState.e.b();
        // Reads loadingStatusRaw, which setRank writes, with the same 32-bit cast.
        return (int) this.proxyState.c.getLong(columnInfo.loadingStatusRawIndex);
    }

    @Override
    public final void setRank(int value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().E(columnInfo.loadingStatusRawIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        this.proxyState.c.setLong(columnInfo.loadingStatusRawIndex, value);
    }

    @Override
    public final RealmList<MessageEntity> getSkills() {
        this.proxyState.e.b();
        // use the cached value if available
        if (messages2 != null) {
            return messages2;
        } else {
            // The result is cached in messages2, while the column itself is messages.
            OsList osList = proxyState.c.getModelList(columnInfo.messagesIndex);
            messages2 = new RealmList<MessageEntity>(proxyState.e, osList, MessageEntity.class);
            return messages2;
        }
    }

    @Override
    public final void setSkills(RealmList<MessageEntity> value) {
        // Same steps as setTags, applied to the messages column and to MessageEntity elements, and
        // skipped when g names "messages".
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("messages")) {
                return;
            }
            if (value != null && !value.n()) {
                final Realm realm = (Realm) this.proxyState.e;
                final RealmList<MessageEntity> original = value;
                value = new RealmList<MessageEntity>();
                for (MessageEntity item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.s(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        this.proxyState.e.b();
        OsList links = this.proxyState.c.getModelList(columnInfo.messagesIndex);
        if (value != null && value.size() == links.Z()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                MessageEntity linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, i, 1);
            }
        } else {
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                MessageEntity linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = ModelListAppender.appendRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, 1);
            }
        }
    }

    @Override
    public final boolean isVerified() {
        this.proxyState.e.b();
        // Reads the isVisible column, which setActive writes.
        return this.proxyState.c.getBoolean(columnInfo.isVisibleIndex);
    }

    @Override
    public final void setActive(boolean value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().B(columnInfo.isVisibleIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        this.proxyState.c.setBoolean(columnInfo.isVisibleIndex, value);
    }

    @Override
    public final String getDescription() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(columnInfo.inputTextIndex);
    }

    @Override
    public final void setNickname(String value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                // inputText is the one nullable string column, so null clears it through F on the
                // table or setNull on the row instead of throwing.
                row.getTable().F(columnInfo.inputTextIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.inputTextIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        if (value == null) {
            this.proxyState.c.setNull(columnInfo.inputTextIndex);
            return;
        }

        this.proxyState.c.setString(columnInfo.inputTextIndex, value);
    }

    @Override
    public final EntityMeta getOwner() {
        this.proxyState.e.b();
        // Same null-link check as getPrimaryTag, but building an EntityMeta from the
        // hiringReaction link.
        if (this.proxyState.c.isNullLink(columnInfo.hiringReactionIndex)) {
            return null;
        }
        ProxyState<ConversationEntity> state = this.proxyState;
        return (EntityMeta) state.e.d(EntityMeta.class, state.c.getLink(columnInfo.hiringReactionIndex), Collections.<String>emptyList());
    }

    @Override
    public final void setOwner(EntityMeta value) {
        // Follows setTag step by step for the hiringReaction link and EntityMeta values, including
        // the early return when g holds "hiringReaction".
        ProxyState<ConversationEntity> state = this.proxyState;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("hiringReaction")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            ProxyState<ConversationEntity> currentState = this.proxyState;
            Row row = currentState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.hiringReactionIndex);
                return;
            }
            currentState.a(value);
            row.getTable().D(columnInfo.hiringReactionIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            return;
        }
        baseRealm.b();
        if (value == null) {
            this.proxyState.c.nullifyLink(columnInfo.hiringReactionIndex);
            return;
        }
        this.proxyState.a(value);
        this.proxyState.c.setLink(columnInfo.hiringReactionIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
    }

    @Override
    public final int getCount() {
        this.proxyState.e.b();
        // Reads corporationRoomStatusRaw with the same 32-bit cast as the other int getters.
        return (int) this.proxyState.c.getLong(columnInfo.corporationRoomStatusRawIndex);
    }

    @Override
    public final void setCount(int value) {
        ProxyState<ConversationEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().E(columnInfo.corporationRoomStatusRawIndex, row.getObjectKey(), value);
            return;
        }
        state.e.b();
        this.proxyState.c.setLong(columnInfo.corporationRoomStatusRawIndex, value);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Returns the state set by realm$injectObjectContext. copyOrUpdate and the link and list
        // setters reach other proxies' rows and realms through this method.
        return proxyState;
    }

    /**
     * Resolves each of the 17 keys by passing the property name twice to b, together with the
     * "ChatRoom" schema obtained from schemaInfo.a, using the same names the static block
     * declared.
     */
    public static ChatRoomColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ChatRoomColumnInfo columnInfo = new ChatRoomColumnInfo(17, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ChatRoom");
        columnInfo.idIndex = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.kindRawIndex = columnInfo.b("kindRaw", "kindRaw", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.b("name", "name", objectSchemaInfo);
        columnInfo.photoUrlIndex = columnInfo.b("photoUrl", "photoUrl", objectSchemaInfo);
        columnInfo.latestMessageIndex = columnInfo.b("latestMessage", "latestMessage", objectSchemaInfo);
        columnInfo.latestMessageKindRawIndex = columnInfo.b("latestMessageKindRaw", "latestMessageKindRaw", objectSchemaInfo);
        columnInfo.latestMessageContentTypeRawIndex = columnInfo.b("latestMessageContentTypeRaw", "latestMessageContentTypeRaw", objectSchemaInfo);
        columnInfo.latestPostVisitorIndex = columnInfo.b("latestPostVisitor", "latestPostVisitor", objectSchemaInfo);
        columnInfo.latestPostAtIndex = columnInfo.b("latestPostAt", "latestPostAt", objectSchemaInfo);
        columnInfo.visitorsIndex = columnInfo.b("visitors", "visitors", objectSchemaInfo);
        columnInfo.allVisitorsIndex = columnInfo.b("allVisitors", "allVisitors", objectSchemaInfo);
        columnInfo.loadingStatusRawIndex = columnInfo.b("loadingStatusRaw", "loadingStatusRaw", objectSchemaInfo);
        columnInfo.messagesIndex = columnInfo.b("messages", "messages", objectSchemaInfo);
        columnInfo.isVisibleIndex = columnInfo.b("isVisible", "isVisible", objectSchemaInfo);
        columnInfo.inputTextIndex = columnInfo.b("inputText", "inputText", objectSchemaInfo);
        columnInfo.hiringReactionIndex = columnInfo.b("hiringReaction", "hiringReaction", objectSchemaInfo);
        columnInfo.corporationRoomStatusRawIndex = columnInfo.b("corporationRoomStatusRaw", "corporationRoomStatusRaw", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns a managed ConversationEntity for object. cache maps each source object already
     * handled in this copy to its managed result and is shared with the nested copyOrUpdate calls,
     * so an object reachable twice is copied once. limitFields goes to every OsObjectBuilder and
     * every nested call. With update true, the row whose id equals object.getRowId() is rewritten
     * in place; otherwise a new row is inserted.
     */
    public static ConversationEntity copyOrUpdate(Realm realm, ChatRoomColumnInfo columnInfo, ConversationEntity object, boolean update, HashMap cache, Set limitFields) {
        // A proxy for which RealmObject.j5 returns false, and whose realm has the same e and the
        // same path i.c as this one, is returned as is. A realm with a different e throws
        // IllegalArgumentException before anything is written.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A cache hit returns the earlier result without touching the table, which ends the
        // recursion when linked objects point back at an object already being copied.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ConversationEntity) cachedRealmObject;
        }

        s1_2 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.v.e(ConversationEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            // -1 means no row holds this id. canUpdate then stays false and the insert path runs,
            // while nested copies still receive update. Example: with update true and id 42
            // absent, the room is inserted and its members are still copied with update true.
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, object.getRowId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // b is called with the found row and column info right before the proxy is
                    // constructed, and a runs in finally, so it also runs if construction throws.
                    // The proxy is cached before any column is written.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new s1_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // All columns, links and lists included, go into one builder, and q() is called once after
        // the last of them. Nested objects here are always copied with update true before they are
        // handed to h or i.
        if (canUpdate) {
            // Overwrite the existing row that has the same primary key.
            Table table = realm.v.e(ConversationEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, limitFields);
            builder.d(columnInfo.idIndex, object.getRowId());
            builder.c(columnInfo.kindRawIndex, object.getVersion());
            builder.j(columnInfo.nameIndex, object.getUsername());
            builder.j(columnInfo.photoUrlIndex, object.getPhotoUrl());
            builder.j(columnInfo.latestMessageIndex, object.getTitle());
            builder.c(columnInfo.latestMessageKindRawIndex, object.getScore());
            builder.c(columnInfo.latestMessageContentTypeRawIndex, object.getLevelValue());

            MemberEntity tagObj = object.getPrimaryTag();
            RealmSchema schema = realm.v;
            // A null link is passed to f. A linked member already in the cache is reused;
            // otherwise it is copied first, so the builder always receives the result of a
            // copyOrUpdate or a cached copy.
            if (tagObj == null) {
                builder.f(columnInfo.latestPostVisitorIndex);
            } else {
                MemberEntity cachelatestPostVisitor = (MemberEntity) cache.get(tagObj);
                if (cachelatestPostVisitor != null) {
                    builder.h(columnInfo.latestPostVisitorIndex, cachelatestPostVisitor);
                } else {
                    builder.h(columnInfo.latestPostVisitorIndex, u1_2.copyOrUpdate(realm, (u1_2.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class), tagObj, true, cache, limitFields));
                }
            }

            // latestPostAt, a long like id, goes through d, while the int columns go through c,
            // the strings through j and the boolean through a.
            builder.d(columnInfo.latestPostAtIndex, object.getCreatedAt());

            RealmList<MemberEntity> visitorsList = object.getTagList();
            // A null source list still gets an entry for its column through o_2.addEmptyList. A
            // non-null list is rebuilt element by element in order, with cached copies preferred.
            if (visitorsList != null) {
                RealmList<MemberEntity> managedvisitorsList = new RealmList<MemberEntity>();
                for (int i = 0; i < visitorsList.size(); i++) {
                    final MemberEntity item = visitorsList.get(i);
                    MemberEntity cachevisitors = (MemberEntity) cache.get(item);
                    if (cachevisitors != null) {
                        managedvisitorsList.add(cachevisitors);
                    } else {
                        managedvisitorsList.add(u1_2.copyOrUpdate(realm, (u1_2.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class), item, true, cache, limitFields));
                    }
                }
                builder.i(columnInfo.visitorsIndex, managedvisitorsList);
            } else {
                o_2.addEmptyList(builder, columnInfo.visitorsIndex);
            }

            RealmList<MemberEntity> allVisitorsList = object.getTagItems();
            if (allVisitorsList != null) {
                RealmList<MemberEntity> managedallVisitorsList = new RealmList<MemberEntity>();
                for (int i = 0; i < allVisitorsList.size(); i++) {
                    final MemberEntity item = allVisitorsList.get(i);
                    MemberEntity cacheallVisitors = (MemberEntity) cache.get(item);
                    if (cacheallVisitors != null) {
                        managedallVisitorsList.add(cacheallVisitors);
                    } else {
                        managedallVisitorsList.add(u1_2.copyOrUpdate(realm, (u1_2.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class), item, true, cache, limitFields));
                    }
                }
                builder.i(columnInfo.allVisitorsIndex, managedallVisitorsList);
            } else {
                o_2.addEmptyList(builder, columnInfo.allVisitorsIndex);
            }

            builder.c(columnInfo.loadingStatusRawIndex, object.getRank());

            RealmList<MessageEntity> messagesList = object.getSkills();
            if (messagesList != null) {
                RealmList<MessageEntity> managedmessagesList = new RealmList<MessageEntity>();
                for (int i = 0; i < messagesList.size(); i++) {
                    final MessageEntity item = messagesList.get(i);
                    MessageEntity cachemessages = (MessageEntity) cache.get(item);
                    if (cachemessages != null) {
                        managedmessagesList.add(cachemessages);
                    } else {
                        managedmessagesList.add(q1_2.copyOrUpdate(realm, (io.realm.ChatMessageColumnInfo) schema.b(MessageEntity.class), item, true, cache, limitFields));
                    }
                }
                builder.i(columnInfo.messagesIndex, managedmessagesList);
            } else {
                o_2.addEmptyList(builder, columnInfo.messagesIndex);
            }

            builder.a(columnInfo.isVisibleIndex, object.isVerified());
            // getDescription may return null here, matching the nullable inputText column.
            builder.j(columnInfo.inputTextIndex, object.getDescription());

            EntityMeta tagObj2 = object.getOwner();
            if (tagObj2 == null) {
                builder.f(columnInfo.hiringReactionIndex);
            } else {
                EntityMeta cachehiringReaction = (EntityMeta) cache.get(tagObj2);
                if (cachehiringReaction != null) {
                    builder.h(columnInfo.hiringReactionIndex, cachehiringReaction);
                } else {
                    builder.h(columnInfo.hiringReactionIndex, p2_2.copyOrUpdate(realm, (io.realm.ChatRoomHiringReactionColumnInfo) schema.b(EntityMeta.class), tagObj2, true, cache, limitFields));
                }
            }

            builder.c(columnInfo.corporationRoomStatusRawIndex, object.getCount());

            builder.q();
            // The result is the proxy created for the found row in the try block above, not a new
            // object.
            return realmObject;
        }

        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (ConversationEntity) cachedCopy;
        }

        // The insert path is reached when update is false or when no row had the id. Scalar
        // columns come first, then o() yields the new row, and links and lists are then set
        // through the new proxy's own setters.
        Table table = realm.v.e(ConversationEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, limitFields);

        // Add all non-"object reference" fields
        builder.d(columnInfo.idIndex, object.getRowId());
        builder.c(columnInfo.kindRawIndex, object.getVersion());
        builder.j(columnInfo.nameIndex, object.getUsername());
        builder.j(columnInfo.photoUrlIndex, object.getPhotoUrl());
        builder.j(columnInfo.latestMessageIndex, object.getTitle());
        builder.c(columnInfo.latestMessageKindRawIndex, object.getScore());
        builder.c(columnInfo.latestMessageContentTypeRawIndex, object.getLevelValue());
        builder.d(columnInfo.latestPostAtIndex, object.getCreatedAt());
        builder.c(columnInfo.loadingStatusRawIndex, object.getRank());
        builder.a(columnInfo.isVisibleIndex, object.isVerified());
        builder.j(columnInfo.inputTextIndex, object.getDescription());
        // No link or list column is passed to the builder before o().
        builder.c(columnInfo.corporationRoomStatusRawIndex, object.getCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.o();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        RealmSchema schema = realm.v;
        // On this path the column info for ConversationEntity comes from the realm's schema rather
        // than from the columnInfo argument.
        copyContext.b(realm, row, schema.b(ConversationEntity.class), false, Collections.<String>emptyList());
        s1_2 realmObjectCopy = new s1_2();
        copyContext.a();
        cache.put(object, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        MemberEntity linkedObject = object.getPrimaryTag();
        if (linkedObject == null) {
            realmObjectCopy.setTag(null);
        } else {
            MemberEntity cachedlatestPostVisitor = (MemberEntity) cache.get(linkedObject);

            if (cachedlatestPostVisitor != null) {
                realmObjectCopy.setTag(cachedlatestPostVisitor);
            } else {
                // Nested copies on this path receive the caller's update flag instead of the fixed
                // true used on the update path.
                realmObjectCopy.setTag(u1_2.copyOrUpdate(realm, (u1_2.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class), linkedObject, update, cache, limitFields));
            }
        }

        RealmList<MemberEntity> visitorsList = object.getTagList();
        if (visitorsList != null) {
            // The list comes from getTagList of the new proxy, so it is the cached wrapper for the
            // new row's column. clear() empties it before the source elements are added in order.
            // A null source list leaves the column as the builder created it.
            RealmList<MemberEntity> visitorsRealmList = realmObjectCopy.getTagList();
            visitorsRealmList.clear();
            for (int i = 0; i < visitorsList.size(); i++) {
                MemberEntity visitorsItem = visitorsList.get(i);
                MemberEntity cachevisitors = (MemberEntity) cache.get(visitorsItem);
                if (cachevisitors != null) {
                    visitorsRealmList.add(cachevisitors);
                } else {
                    visitorsRealmList.add(u1_2.copyOrUpdate(realm, (u1_2.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class), visitorsItem, update, cache, limitFields));
                }
            }
        }

        // Same steps for allVisitors, filling the new proxy's cached allVisitors wrapper.
        RealmList<MemberEntity> allVisitorsList = object.getTagItems();
        if (allVisitorsList != null) {
            RealmList<MemberEntity> allVisitorsRealmList = realmObjectCopy.getTagItems();
            allVisitorsRealmList.clear();
            for (int i = 0; i < allVisitorsList.size(); i++) {
                MemberEntity allVisitorsItem = allVisitorsList.get(i);
                MemberEntity cacheallVisitors = (MemberEntity) cache.get(allVisitorsItem);
                if (cacheallVisitors != null) {
                    allVisitorsRealmList.add(cacheallVisitors);
                } else {
                    allVisitorsRealmList.add(u1_2.copyOrUpdate(realm, (u1_2.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class), allVisitorsItem, update, cache, limitFields));
                }
            }
        }

        // Same steps for messages, with elements copied through q1_2.copyOrUpdate.
        RealmList<MessageEntity> messagesList = object.getSkills();
        if (messagesList != null) {
            RealmList<MessageEntity> messagesRealmList = realmObjectCopy.getSkills();
            messagesRealmList.clear();
            for (int i = 0; i < messagesList.size(); i++) {
                MessageEntity messagesItem = messagesList.get(i);
                MessageEntity cachemessages = (MessageEntity) cache.get(messagesItem);
                if (cachemessages != null) {
                    messagesRealmList.add(cachemessages);
                } else {
                    messagesRealmList.add(q1_2.copyOrUpdate(realm, (io.realm.ChatMessageColumnInfo) schema.b(MessageEntity.class), messagesItem, update, cache, limitFields));
                }
            }
        }

        // hiringReaction is set last, after all three lists, with the same cache-then-copy order
        // as latestPostVisitor.
        EntityMeta linkedObject2 = object.getOwner();
        if (linkedObject2 == null) {
            realmObjectCopy.setOwner(null);
        } else {
            EntityMeta cachedhiringReaction = (EntityMeta) cache.get(linkedObject2);

            if (cachedhiringReaction != null) {
                realmObjectCopy.setOwner(cachedhiringReaction);
            } else {
                realmObjectCopy.setOwner(p2_2.copyOrUpdate(realm, (io.realm.ChatRoomHiringReactionColumnInfo) schema.b(EntityMeta.class), linkedObject2, update, cache, limitFields));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged ConversationEntity from a managed one, going one level deeper for each
     * link or list element. cache maps each managed object to a CacheData that holds the depth it
     * was copied at (a) and the unmanaged copy (b), and it is shared with the nested
     * createDetachedCopy calls. A null realmObject gives null.
     */
    public static ConversationEntity createDetachedCopy(ConversationEntity realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData realmObjectDataCache = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ConversationEntity unmanagedObject;
        // There are three cases. An object not seen yet gets a new copy, cached at this depth. One
        // seen at this depth or a shallower one gets its earlier copy back untouched. One seen
        // only deeper reuses its copy, has its depth lowered, and has its fields copied again.
        // Example: first reached at depth 3 and then at depth 1, the fields are recopied and a
        // becomes 1; a later visit at depth 2 returns the copy as it is.
        if (realmObjectDataCache == null) {

            // If the cache is not populated yet, then create the unmanaged object and add it to the cache.
            unmanagedObject = new ConversationEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<ConversationEntity>(currentDepth, unmanagedObject));
        } else if (currentDepth >= realmObjectDataCache.a) {
            return (ConversationEntity) realmObjectDataCache.b;
        } else {

            // Reuse the cached object because it was encountered at a lower depth. This check should
            // also make sure any cycles will be broken.
            unmanagedObject = (ConversationEntity) realmObjectDataCache.b;
            realmObjectDataCache.a = currentDepth;
        }
        // The cast requires a proxy, so a plain ConversationEntity throws ClassCastException here
        // before any field is copied.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;

        // Copy rowId value
        unmanagedObject.setRowId(realmObject.getRowId());

        // Copy version value
        unmanagedObject.setVersion(realmObject.getVersion());

        // Copy username value
        unmanagedObject.setUsername(realmObject.getUsername());

        // Copy photoUrl value
        unmanagedObject.setPhotoUrl(realmObject.getPhotoUrl());

        // Copy title value
        unmanagedObject.setTitle(realmObject.getTitle());

        // Copy score value
        unmanagedObject.setScore(realmObject.getScore());

        // Copy levelValue value
        unmanagedObject.setLevel(realmObject.getLevelValue());

        // Linked objects and list elements are copied at currentDepth + 1, which is the depth
        // their own CacheData records.
        int nextDepth = currentDepth + 1;

        // Deep copy of primaryTag
        unmanagedObject.setTag(u1_2.createDetachedCopy(realmObject.getPrimaryTag(), nextDepth, cache));

        // Copy createdAt value
        unmanagedObject.setUpdatedAt(realmObject.getCreatedAt());

        // Deep copy of tagList
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setTags(null);
        } else {
            RealmList<MemberEntity> managedtagListList = realmObject.getTagList();
            RealmList<MemberEntity> unmanagedtagListList = new RealmList<MemberEntity>();
            // The new list is passed to setTags before it is filled, and the elements are then
            // added to that same list object in source order, each copied at nextDepth.
            unmanagedObject.setTags(unmanagedtagListList);
            int size = managedtagListList.size();
            for (int i = 0; i < size; i++) {
                MemberEntity item = u1_2.createDetachedCopy(managedtagListList.get(i), nextDepth, cache);
                unmanagedtagListList.add(item);
            }
        }

        // Deep copy of tagItems
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setTagItems(null);
        } else {
            RealmList<MemberEntity> managedtagItemsList = realmObject.getTagItems();
            RealmList<MemberEntity> unmanagedtagItemsList = new RealmList<MemberEntity>();
            // Same order as for the tag list: the list is passed to setTagItems first and then
            // filled from getTagItems.
            unmanagedObject.setTagItems(unmanagedtagItemsList);
            int size = managedtagItemsList.size();
            for (int i = 0; i < size; i++) {
                MemberEntity item = u1_2.createDetachedCopy(managedtagItemsList.get(i), nextDepth, cache);
                unmanagedtagItemsList.add(item);
            }
        }

        // Copy rank value
        unmanagedObject.setRank(realmObject.getRank());

        // Deep copy of skills
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setSkills(null);
        } else {
            RealmList<MessageEntity> managedskillsList = realmObject.getSkills();
            RealmList<MessageEntity> unmanagedskillsList = new RealmList<MessageEntity>();
            // Same order again for messages, with the elements copied through
            // q1_2.createDetachedCopy.
            unmanagedObject.setSkills(unmanagedskillsList);
            int size = managedskillsList.size();
            for (int i = 0; i < size; i++) {
                MessageEntity item = q1_2.createDetachedCopy(managedskillsList.get(i), nextDepth, cache);
                unmanagedskillsList.add(item);
            }
        }

        // Copy isVisible value
        unmanagedObject.setActive(realmObject.isVerified());

        // Copy inputText value
        unmanagedObject.setNickname(realmObject.getDescription());

        // Deep copy of hiringReaction
        unmanagedObject.setOwner(p2_2.createDetachedCopy(realmObject.getOwner(), nextDepth, cache));

        // Copy corporationRoomStatusRaw value
        unmanagedObject.setCount(realmObject.getCount());

        // A copy reused from the cache is returned as well, so the same unmanaged instance can
        // appear at several places in the copied graph.
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // When RealmObject.k5 returns false, the fixed string is returned and no column is read.
        // Otherwise the output looks like ChatRoom = proxy[{id:5},{kindRaw:1},...]. The labels are
        // schema property names, links show their target schema name or "null", and lists show
        // only their size, for example {visitors:RealmList<ChatRoomVisitor>[3]}.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatRoom = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getRowId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kindRaw:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getUsername());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoUrl:");
        stringBuilder.append(getPhotoUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestMessage:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestMessageKindRaw:");
        stringBuilder.append(getScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestMessageContentTypeRaw:");
        stringBuilder.append(getLevelValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestPostVisitor:");
        stringBuilder.append(getPrimaryTag() != null ? "ChatRoomVisitor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestPostAt:");
        stringBuilder.append(getCreatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visitors:");
        // Calling getTagList here also creates and caches the list wrapper if it did not exist
        // yet; the same holds for getTagItems and getSkills below.
        stringBuilder.append("RealmList<ChatRoomVisitor>[").append(getTagList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allVisitors:");
        stringBuilder.append("RealmList<ChatRoomVisitor>[").append(getTagItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loadingStatusRaw:");
        stringBuilder.append(getRank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messages:");
        stringBuilder.append("RealmList<ChatMessage>[").append(getSkills().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVisible:");
        stringBuilder.append(isVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputText:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hiringReaction:");
        stringBuilder.append(getOwner() != null ? "RealmChatRoomHiringReaction" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corporationRoomStatusRaw:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the realm path, the table name and the object key with the 17/31 scheme. These
        // are values that equals also requires to match, so equal proxies hash alike. The key is
        // folded to 32 bits: 4294967298 (2^32 + 2) gives 2 ^ 1 = 3.
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another s1_2 can match, never a plain ConversationEntity.
        if (o == null || this.getClass() != o.getClass()) return false;

        s1_2 aConversationEntity = (s1_2) o;

        BaseRealm currentRealm = proxyState.e;
        BaseRealm otherRealm = aConversationEntity.proxyState.e;
        String path1 = currentRealm.i.c;
        String path2 = otherRealm.i.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Besides the path, j() and the version id from p must match, so two proxies for the same
        // row in realms at different versions are unequal. hashCode leaves these two out, which
        // still keeps it consistent with equals.
        if (currentRealm.j() != otherRealm.j()) return false;
        if (currentRealm.p.getVersionID().equals(otherRealm.p.getVersionID()) == false) return false;

        String tableName1 = proxyState.c.getTable().p();
        String tableName2 = aConversationEntity.proxyState.c.getTable().p();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // After that, the same table name and the same object key mean the same row.
        return proxyState.c.getObjectKey() == aConversationEntity.proxyState.c.getObjectKey();
    }

}
