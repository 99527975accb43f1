/*
 * Maps MessageEntity objects onto rows of the "ChatMessage" table, with twelve columns declared
 * once in the static block. K3 builds the per-object state: it takes the column keys and row from
 * the thread-local context in BaseRealm.u. Each getter and setter then reads or writes through
 * that state by column key, and both fields stay null until K3 has run. copyOrUpdate moves a plain
 * or foreign object into a Realm, either updating the row found by primary key or building a new
 * one, and recurses into the linked visitor, stamp and preview objects. createDetachedCopy goes
 * the other way, producing plain MessageEntity objects down to a given depth.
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
import net.dorviria.datasource.realm.entity.LabelEntity;
import net.dorviria.datasource.realm.entity.MemberEntity;
import net.dorviria.datasource.realm.entity.MessageEntity;
import net.dorviria.datasource.realm.entity.RealmStamp;
import helpers.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Every accessor reads proxyState and columnInfo. The two lazily filled list fields cache the
 * wrappers handed out by getCompanies and getTags.
 */
public final class ChatMessageRealmProxy extends MessageEntity implements RealmObjectProxy {
    /**
     * Built once when the class loads, by the static block below, and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Holds the column key of each property. It is assigned only in K3, from the thread-local
     * context, and is never recomputed afterwards.
     */
    public ChatMessageColumnInfo columnInfo;
    public ProxyState<MessageEntity> proxyState;
    /**
     * Starts null; the first getCompanies call fills it, and every later call returns this same
     * RealmList instance.
     */
    public RealmList<MemberEntity> alreadyReadsList;
    /**
     * Starts null; the first getTags call fills it and later calls reuse it, in the same way as
     * alreadyReadsList.
     */
    public RealmList<LabelEntity> urlPreviewsList;

    static {
        // The 12 here equals the number of properties added below, so adding or removing a
        // property means changing this count as well.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatMessage", 12, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // "id" is the only entry whose first flag is true. copyOrUpdate looks rows up by this
        // column, and setId refuses to change it.
        builder.b("id", stringType, true, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("kindRaw", integerType, false, false, true);
        builder.b("contentTypeRaw", integerType, false, false, true);
        // "postedAt" is the only entry whose second flag is true. It is read and written as a full
        // long, unlike the other integer columns, which the accessors narrow to int.
        builder.b("postedAt", integerType, false, true, true);
        // The setter for this column, setSortKey, rejects null with IllegalArgumentException.
        builder.b("body", stringType, false, false, true);
        builder.b("statusRaw", integerType, false, false, true);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Entries added with a() name a target schema: "ChatRoomVisitor" for sender and
        // alreadyReads, "Stamp" for stamp and "RealmURLPreview" for urlPreviews. The first
        // argument's type picks a single link (OBJECT) or a list (LIST).
        builder.a("sender", objectType, "ChatRoomVisitor");
        RealmFieldType listType = RealmFieldType.LIST;
        builder.a("alreadyReads", listType, "ChatRoomVisitor");
        // Among the b() entries, "stampCode" is the only one whose third flag is false. Its
        // setter, setDisplayName, stores null rather than throwing, and toString checks it for
        // null.
        builder.b("stampCode", stringType, false, false, false);
        builder.b("showImageAnimation", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("stamp", objectType, "Stamp");
        builder.a("urlPreviews", listType, "RealmURLPreview");
        schemaInfo = builder.c();
    }

    /**
     * Holds one long key per property, named after the column it resolves. createColumnInfo fills
     * every key by name lookup, and c copies all of them from one instance to another.
     */
    public static final class ChatMessageColumnInfo extends ColumnInfo {
        public long idIndex;
        public long kindRawIndex;
        public long contentTypeRawIndex;
        public long postedAtIndex;
        public long bodyIndex;
        public long statusRawIndex;
        public long senderIndex;
        public long alreadyReadsIndex;
        public long stampCodeIndex;
        public long showImageAnimationIndex;
        public long stampIndex;
        public long urlPreviewsIndex;

        /**
         * createColumnInfo passes 12 and true, the same count as in the static block.
         */
        public ChatMessageColumnInfo(int i, boolean z) {
            super(i, z);
        }

        @Override
        public final void c(ColumnInfo aVar, ColumnInfo aVar2) {
            ChatMessageColumnInfo chatMessageColumnInfo = (ChatMessageColumnInfo) aVar;
            ChatMessageColumnInfo chatMessageColumnInfo2 = (ChatMessageColumnInfo) aVar2;
            chatMessageColumnInfo2.idIndex = chatMessageColumnInfo.idIndex;
            chatMessageColumnInfo2.kindRawIndex = chatMessageColumnInfo.kindRawIndex;
            chatMessageColumnInfo2.contentTypeRawIndex = chatMessageColumnInfo.contentTypeRawIndex;
            chatMessageColumnInfo2.postedAtIndex = chatMessageColumnInfo.postedAtIndex;
            chatMessageColumnInfo2.bodyIndex = chatMessageColumnInfo.bodyIndex;
            chatMessageColumnInfo2.statusRawIndex = chatMessageColumnInfo.statusRawIndex;
            chatMessageColumnInfo2.senderIndex = chatMessageColumnInfo.senderIndex;
            chatMessageColumnInfo2.alreadyReadsIndex = chatMessageColumnInfo.alreadyReadsIndex;
            chatMessageColumnInfo2.stampCodeIndex = chatMessageColumnInfo.stampCodeIndex;
            chatMessageColumnInfo2.showImageAnimationIndex = chatMessageColumnInfo.showImageAnimationIndex;
            chatMessageColumnInfo2.stampIndex = chatMessageColumnInfo.stampIndex;
            chatMessageColumnInfo2.urlPreviewsIndex = chatMessageColumnInfo.urlPreviewsIndex;
        }
    }

    public ChatMessageRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void K3() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (ChatMessageColumnInfo) realmContext.c;
        ProxyState newProxyState = new ProxyState<>(this);
        proxyState = newProxyState;
        newProxyState.e = realmContext.a;
        newProxyState.c = realmContext.b;
        newProxyState.f = realmContext.d;
        newProxyState.g = realmContext.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return proxyState;
    }

    @Override
    public final String getId() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public final void setId(String str) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        if (!proxyState2.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState2.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final int getVersion() {
        proxyState.e.b();
        return (int) proxyState.c.getLong(columnInfo.kindRawIndex);
    }

    @Override
    public final void setVersion(int i) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (!proxyState2.f) {
                return;
            }
            Row row = proxyState2.c;
            row.getTable().E(columnInfo.kindRawIndex, row.getObjectKey(), i);
            return;
        }
        proxyState2.e.b();
        this.proxyState.c.setLong(columnInfo.kindRawIndex, i);
    }

    @Override
    public final int getCount() {
        proxyState.e.b();
        return (int) proxyState.c.getLong(columnInfo.contentTypeRawIndex);
    }

    @Override
    public final void setCount(int i) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (!proxyState2.f) {
                return;
            }
            Row row = proxyState2.c;
            row.getTable().E(columnInfo.contentTypeRawIndex, row.getObjectKey(), i);
            return;
        }
        proxyState2.e.b();
        this.proxyState.c.setLong(columnInfo.contentTypeRawIndex, i);
    }

    @Override
    public final long getUpdatedAt() {
        proxyState.e.b();
        return proxyState.c.getLong(columnInfo.postedAtIndex);
    }

    @Override
    public final void setUpdatedAt(long j) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (!proxyState2.f) {
                return;
            }
            Row row = proxyState2.c;
            row.getTable().E(columnInfo.postedAtIndex, row.getObjectKey(), j);
            return;
        }
        proxyState2.e.b();
        this.proxyState.c.setLong(columnInfo.postedAtIndex, j);
    }

    @Override
    public final String getDisplayName() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.bodyIndex);
    }

    @Override
    public final void setSortKey(String str) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (!proxyState2.f) {
                return;
            }
            Row row = proxyState2.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
            }
            row.getTable().G(columnInfo.bodyIndex, row.getObjectKey(), str);
            return;
        }
        proxyState2.e.b();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
        }
        this.proxyState.c.setString(columnInfo.bodyIndex, str);
    }

    @Override
    public final int getRevision() {
        proxyState.e.b();
        return (int) proxyState.c.getLong(columnInfo.statusRawIndex);
    }

    @Override
    public final void setRevision(int i) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (!proxyState2.f) {
                return;
            }
            Row row = proxyState2.c;
            row.getTable().E(columnInfo.statusRawIndex, row.getObjectKey(), i);
            return;
        }
        proxyState2.e.b();
        this.proxyState.c.setLong(columnInfo.statusRawIndex, i);
    }

    @Override
    public final MemberEntity getCompanyInfo() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(columnInfo.senderIndex)) {
            return null;
        }
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        return (MemberEntity) proxyState2.e.d(
                MemberEntity.class,
                proxyState2.c.getLink(columnInfo.senderIndex),
                Collections.emptyList()
        );
    }

    @Override
    public final void setCompanyInfo(MemberEntity memberEntity) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        BaseRealm baseRealm = proxyState2.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState2.b) {
            if (!proxyState2.f) {
                return;
            }
            if (proxyState2.g.contains("sender")) {
                return;
            }
            if (memberEntity != null && !(memberEntity instanceof RealmObjectProxy)) {
                memberEntity = realm.s(memberEntity);
            }
            ProxyState<MessageEntity> proxyState3 = this.proxyState;
            Row row = proxyState3.c;
            if (memberEntity == null) {
                row.nullifyLink(columnInfo.senderIndex);
                return;
            }
            proxyState3.a(memberEntity);
            row.getTable().D(columnInfo.senderIndex, row.getObjectKey(), ((RealmObjectProxy) memberEntity).X1().c.getObjectKey());
            return;
        }
        // On this path the argument is cast to RealmObjectProxy without conversion, so it must
        // already be a proxy unless it is null.
        baseRealm.b();
        if (memberEntity == null) {
            this.proxyState.c.nullifyLink(columnInfo.senderIndex);
            return;
        }
        this.proxyState.a(memberEntity);
        this.proxyState.c.setLink(columnInfo.senderIndex, ((RealmObjectProxy) memberEntity).X1().c.getObjectKey());
    }

    @Override
    public final RealmList<MemberEntity> getCompanies() {
        proxyState.e.b();
        RealmList<MemberEntity> realmList = alreadyReadsList;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = proxyState.c.getModelList(columnInfo.alreadyReadsIndex);
        return alreadyReadsList = new RealmList<>(proxyState.e, modelList, MemberEntity.class);
    }

    @Override
    public final void setCompanies(RealmList<MemberEntity> realmList) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        boolean underConstruction = proxyState2.b;
        int i = 0;
        if (underConstruction) {
            if (!proxyState2.f) {
                return;
            }
            if (proxyState2.g.contains("alreadyReads")) {
                return;
            }
            if (realmList != null && !realmList.n()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList<MemberEntity> realmList2 = new RealmList<>();
                for (MemberEntity next : realmList) {
                    if (next != null && !(next instanceof RealmObjectProxy)) {
                        realmList2.add(realm.s(next));
                        continue;
                    }
                    realmList2.add(next);
                }
                realmList = realmList2;
            }
        }
        this.proxyState.e.b();
        OsList modelList = this.proxyState.c.getModelList(columnInfo.alreadyReadsIndex);
        // A list whose size equals modelList.Z() takes the first loop. For example, 3 elements
        // against Z() of 3 use g_2.b, while 3 against 2 go through K() and the second loop. A null
        // list always takes the else branch, so K() runs and the method returns.
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            MemberEntity memberEntity;
            // The index moves on by the value g_2.b returns. It receives the element's row, the
            // OsList and the index twice.
            for (int i1 = 0; i1 < size; i1 = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) memberEntity).X1().c,
                    modelList, i1, i1, 1)) {
                // Every element is cast to RealmObjectProxy and read through X1(), so null
                // elements are not skipped in either loop.
                memberEntity = realmList.get(i1);
                this.proxyState.a(memberEntity);
            }
        } else {
            modelList.K();
            if (realmList == null) {
                return;
            }
            int size = realmList.size();
            MemberEntity memberEntity;
            // The index moves on by the value ListIndexAdvancer.addRowAndAdvance returns, starting
            // from the i declared before the branch.
            for (; i < size; i = ListIndexAdvancer.addRowAndAdvance(((RealmObjectProxy) memberEntity).X1().c, modelList, i, 1)) {
                memberEntity = realmList.get(i);
                this.proxyState.a(memberEntity);
            }
        }
    }

    @Override
    public final String getLabel() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.stampCodeIndex);
    }

    @Override
    public final void setDisplayName(String str) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (!proxyState2.f) {
                return;
            }
            Row row = proxyState2.c;
            if (str == null) {
                row.getTable().F(columnInfo.stampCodeIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.stampCodeIndex, row.getObjectKey(), str);
            return;
        }
        proxyState2.e.b();
        if (str == null) {
            this.proxyState.c.setNull(columnInfo.stampCodeIndex);
            return;
        }
        this.proxyState.c.setString(columnInfo.stampCodeIndex, str);
    }

    @Override
    public final boolean isActive() {
        proxyState.e.b();
        return proxyState.c.getBoolean(columnInfo.showImageAnimationIndex);
    }

    @Override
    public final void setActive(boolean z) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (!proxyState2.f) {
                return;
            }
            Row row = proxyState2.c;
            row.getTable().B(columnInfo.showImageAnimationIndex, row.getObjectKey(), z);
            return;
        }
        proxyState2.e.b();
        this.proxyState.c.setBoolean(columnInfo.showImageAnimationIndex, z);
    }

    @Override
    public final RealmStamp getStatus() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(columnInfo.stampIndex)) {
            return null;
        }
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        return (RealmStamp) proxyState2.e.d(
                RealmStamp.class,
                proxyState2.c.getLink(columnInfo.stampIndex),
                Collections.emptyList()
        );
    }

    @Override
    public final void setStatus(RealmStamp realmStamp) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        BaseRealm baseRealm = proxyState2.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState2.b) {
            if (!proxyState2.f) {
                return;
            }
            if (proxyState2.g.contains("stamp")) {
                return;
            }
            if (realmStamp != null && !(realmStamp instanceof RealmObjectProxy)) {
                realmStamp = realm.s(realmStamp);
            }
            ProxyState<MessageEntity> proxyState3 = this.proxyState;
            Row row = proxyState3.c;
            if (realmStamp == null) {
                row.nullifyLink(columnInfo.stampIndex);
                return;
            }
            proxyState3.a(realmStamp);
            row.getTable().D(columnInfo.stampIndex, row.getObjectKey(), ((RealmObjectProxy) realmStamp).X1().c.getObjectKey());
            return;
        }
        baseRealm.b();
        if (realmStamp == null) {
            this.proxyState.c.nullifyLink(columnInfo.stampIndex);
            return;
        }
        this.proxyState.a(realmStamp);
        this.proxyState.c.setLink(columnInfo.stampIndex, ((RealmObjectProxy) realmStamp).X1().c.getObjectKey());
    }

    @Override
    public final RealmList<LabelEntity> getTags() {
        proxyState.e.b();
        RealmList<LabelEntity> realmList = this.urlPreviewsList;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = proxyState.c.getModelList(columnInfo.urlPreviewsIndex);
        return this.urlPreviewsList = new RealmList<>(proxyState.e, modelList, LabelEntity.class);
    }

    @Override
    public final void setTags(RealmList<LabelEntity> realmList) {
        ProxyState<MessageEntity> proxyState2 = this.proxyState;
        boolean underConstruction = proxyState2.b;
        int i = 0;
        if (underConstruction) {
            if (!proxyState2.f) {
                return;
            }
            if (proxyState2.g.contains("urlPreviews")) {
                return;
            }
            if (realmList != null && !realmList.n()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList<LabelEntity> realmList2 = new RealmList<>();
                for (LabelEntity next : realmList) {
                    if (next != null && !(next instanceof RealmObjectProxy)) {
                        realmList2.add(realm.s(next));
                        continue;
                    }
                    realmList2.add(next);
                }
                realmList = realmList2;
            }
        }
        this.proxyState.e.b();
        OsList modelList = this.proxyState.c.getModelList(columnInfo.urlPreviewsIndex);
        // A size equal to modelList.Z() takes the g_2.b loop. Otherwise K() runs first, and a null
        // argument stops there.
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            LabelEntity labelEntity;
            for (int i1 = 0; i1 < size; i1 = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) labelEntity).X1().c,
                    modelList, i1, i1, 1)) {
                labelEntity = realmList.get(i1);
                this.proxyState.a(labelEntity);
            }
        } else {
            modelList.K();
            if (realmList == null) {
                return;
            }
            int size = realmList.size();
            LabelEntity labelEntity;
            for (; i < size; i = ListIndexAdvancer.addRowAndAdvance(((RealmObjectProxy) labelEntity).X1().c, modelList, i, 1)) {
                labelEntity = realmList.get(i);
                this.proxyState.a(labelEntity);
            }
        }
    }

    public static ChatMessageColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        // The 12 matches the number of keys filled below. Each key is resolved from the schema
        // returned for "ChatMessage", with the property name passed twice.
        ChatMessageColumnInfo chatMessageColumnInfo = new ChatMessageColumnInfo(12, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("ChatMessage");
        chatMessageColumnInfo.idIndex = chatMessageColumnInfo.b("id", "id", objectSchemaInfo);
        chatMessageColumnInfo.kindRawIndex = chatMessageColumnInfo.b("kindRaw", "kindRaw", objectSchemaInfo);
        chatMessageColumnInfo.contentTypeRawIndex = chatMessageColumnInfo.b("contentTypeRaw", "contentTypeRaw", objectSchemaInfo);
        chatMessageColumnInfo.postedAtIndex = chatMessageColumnInfo.b("postedAt", "postedAt", objectSchemaInfo);
        chatMessageColumnInfo.bodyIndex = chatMessageColumnInfo.b("body", "body", objectSchemaInfo);
        chatMessageColumnInfo.statusRawIndex = chatMessageColumnInfo.b("statusRaw", "statusRaw", objectSchemaInfo);
        chatMessageColumnInfo.senderIndex = chatMessageColumnInfo.b("sender", "sender", objectSchemaInfo);
        chatMessageColumnInfo.alreadyReadsIndex = chatMessageColumnInfo.b("alreadyReads", "alreadyReads", objectSchemaInfo);
        chatMessageColumnInfo.stampCodeIndex = chatMessageColumnInfo.b("stampCode", "stampCode", objectSchemaInfo);
        chatMessageColumnInfo.showImageAnimationIndex = chatMessageColumnInfo.b("showImageAnimation", "showImageAnimation", objectSchemaInfo);
        chatMessageColumnInfo.stampIndex = chatMessageColumnInfo.b("stamp", "stamp", objectSchemaInfo);
        chatMessageColumnInfo.urlPreviewsIndex = chatMessageColumnInfo.b("urlPreviews", "urlPreviews", objectSchemaInfo);
        return chatMessageColumnInfo;
    }

    /**
     * Returns a managed MessageEntity for the given one. With z true the row is looked up by id;
     * with z false, or if the lookup misses, a new row is built. map records source objects
     * against their copies for the whole recursive call, and set is handed to every
     * OsObjectBuilder and every nested copyOrUpdate.
     */
    public static MessageEntity copyOrUpdate(Realm realm, ChatMessageColumnInfo chatMessageColumnInfo,
            MessageEntity messageEntity, boolean z, HashMap map, Set set) {
        // A proxy that passes the d1_2.j5 check and has a realm is compared with the target. A
        // different e value throws; an equal i.c path returns the object itself with nothing
        // copied.
        if (messageEntity instanceof RealmObjectProxy && !d1_2.j5(messageEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) messageEntity;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm baseRealm = realmObjectProxy.X1().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.i.c.equals(realm.i.c)) {
                    return messageEntity;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) objectContext.get();
        // Each object copied earlier in this call tree is found here, so an object reached twice
        // gets one copy and links point to that copy.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) map.get(messageEntity);
        if (realmObjectProxy2 != null) {
            return (MessageEntity) realmObjectProxy2;
        }
        boolean z2;
        ChatMessageRealmProxy chatMessageRealmProxy;
        if (z) {
            Table table = realm.v.e(MessageEntity.class);
            // table.g finds the row whose id equals the object's id; -1 means none. For example,
            // with z true and an id that is absent, z2 ends false and the create path below runs.
            long objectKey = table.g(chatMessageColumnInfo.idIndex, messageEntity.getId());
            if (objectKey == -1L) {
                chatMessageRealmProxy = null;
                z2 = false;
            } else {
                try {
                    // The proxy is constructed between realmContext.b and realmContext.a. The
                    // finally block makes a() run even if the constructor throws, and the new
                    // proxy is stored in map before any nested copy.
                    realmContext.b(realm, table.r(objectKey), chatMessageColumnInfo, false, Collections.emptyList());
                    chatMessageRealmProxy = new ChatMessageRealmProxy();
                    map.put(messageEntity, chatMessageRealmProxy);
                } finally {
                    realmContext.a();
                }
                z2 = z;
            }
        } else {
            z2 = z;
            chatMessageRealmProxy = null;
        }
        MessageEntity result;
        if (z2) {
            // Update the existing row with the values of the given object
            Table table = realm.v.e(MessageEntity.class);
            // Update path. Every column is written into the builder, including id and every link
            // and list. Nested objects are copied with z fixed to true, so they are updated by
            // their own keys as well.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.j(chatMessageColumnInfo.idIndex, messageEntity.getId());
            osObjectBuilder.c(chatMessageColumnInfo.kindRawIndex, messageEntity.getVersion());
            osObjectBuilder.c(chatMessageColumnInfo.contentTypeRawIndex, messageEntity.getCount());
            osObjectBuilder.d(chatMessageColumnInfo.postedAtIndex, messageEntity.getUpdatedAt());
            osObjectBuilder.j(chatMessageColumnInfo.bodyIndex, messageEntity.getDisplayName());
            osObjectBuilder.c(chatMessageColumnInfo.statusRawIndex, messageEntity.getRevision());
            MemberEntity companyInfo = messageEntity.getCompanyInfo();
            RealmSchema schema = realm.v;
            if (companyInfo == null) {
                osObjectBuilder.f(chatMessageColumnInfo.senderIndex);
            } else {
                MemberEntity memberEntity = (MemberEntity) map.get(companyInfo);
                if (memberEntity != null) {
                    osObjectBuilder.h(chatMessageColumnInfo.senderIndex, memberEntity);
                } else {
                    osObjectBuilder.h(chatMessageColumnInfo.senderIndex, ChatRoomVisitorRealmProxy.copyOrUpdate(
                            realm,
                            (ChatRoomVisitorRealmProxy.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class),
                            companyInfo,
                            true,
                            map,
                            set
                    ));
                }
            }
            RealmList companies = messageEntity.getCompanies();
            if (companies != null) {
                RealmList realmList = new RealmList<>();
                for (int i = 0; i < companies.size(); i++) {
                    MemberEntity memberEntity2 = (MemberEntity) companies.get(i);
                    MemberEntity memberEntity3 = (MemberEntity) map.get(memberEntity2);
                    if (memberEntity3 != null) {
                        realmList.add(memberEntity3);
                    } else {
                        realmList.add(ChatRoomVisitorRealmProxy.copyOrUpdate(
                                realm,
                                (ChatRoomVisitorRealmProxy.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class),
                                memberEntity2,
                                true,
                                map,
                                set
                        ));
                    }
                }
                osObjectBuilder.i(chatMessageColumnInfo.alreadyReadsIndex, realmList);
            } else {
                // A null alreadyReads list is handed to o_2.a with the column key instead of an
                // empty RealmList.
                o_2.a(osObjectBuilder, chatMessageColumnInfo.alreadyReadsIndex);
            }
            osObjectBuilder.j(chatMessageColumnInfo.stampCodeIndex, messageEntity.getLabel());
            osObjectBuilder.a(chatMessageColumnInfo.showImageAnimationIndex, messageEntity.isActive());
            RealmStamp status = messageEntity.getStatus();
            if (status == null) {
                osObjectBuilder.f(chatMessageColumnInfo.stampIndex);
            } else {
                RealmStamp realmStamp = (RealmStamp) map.get(status);
                if (realmStamp != null) {
                    osObjectBuilder.h(chatMessageColumnInfo.stampIndex, realmStamp);
                } else {
                    osObjectBuilder.h(chatMessageColumnInfo.stampIndex, StampRealmProxy.copyOrUpdate(
                            realm,
                            (StampRealmProxy.StampColumnInfo) schema.b(RealmStamp.class),
                            status,
                            true,
                            map,
                            set
                    ));
                }
            }
            RealmList tags = messageEntity.getTags();
            if (tags != null) {
                RealmList realmList2 = new RealmList<>();
                for (int i2 = 0; i2 < tags.size(); i2++) {
                    LabelEntity labelEntity = (LabelEntity) tags.get(i2);
                    LabelEntity labelEntity2 = (LabelEntity) map.get(labelEntity);
                    if (labelEntity2 != null) {
                        realmList2.add(labelEntity2);
                    } else {
                        realmList2.add(RealmURLPreviewProxy.copyOrUpdate(
                                realm,
                                (RealmURLPreviewProxy.RealmURLPreviewColumnInfo) schema.b(LabelEntity.class),
                                labelEntity,
                                true,
                                map,
                                set
                        ));
                    }
                }
                osObjectBuilder.i(chatMessageColumnInfo.urlPreviewsIndex, realmList2);
            } else {
                o_2.a(osObjectBuilder, chatMessageColumnInfo.urlPreviewsIndex);
            }
            // The row is changed only when q() runs, after all twelve columns have been staged.
            // The proxy returned is the one built during the lookup.
            osObjectBuilder.q();
            result = chatMessageRealmProxy;
        } else {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(messageEntity);
            if (cachedProxy != null) {
                result = (MessageEntity) cachedProxy;
            } else {
                // Create a new row and copy the given object into it
                Table table = realm.v.e(MessageEntity.class);
                // Create path. Only the eight scalar columns go through the builder, and o()
                // returns the new row. Links and lists are set afterwards through the new proxy's
                // setters.
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.j(chatMessageColumnInfo.idIndex, messageEntity.getId());
                osObjectBuilder.c(chatMessageColumnInfo.kindRawIndex, messageEntity.getVersion());
                osObjectBuilder.c(chatMessageColumnInfo.contentTypeRawIndex, messageEntity.getCount());
                osObjectBuilder.d(chatMessageColumnInfo.postedAtIndex, messageEntity.getUpdatedAt());
                osObjectBuilder.j(chatMessageColumnInfo.bodyIndex, messageEntity.getDisplayName());
                osObjectBuilder.c(chatMessageColumnInfo.statusRawIndex, messageEntity.getRevision());
                osObjectBuilder.j(chatMessageColumnInfo.stampCodeIndex, messageEntity.getLabel());
                osObjectBuilder.a(chatMessageColumnInfo.showImageAnimationIndex, messageEntity.isActive());
                UncheckedRow row = osObjectBuilder.o();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
                RealmSchema schema = realm.v;
                // Column info for the new proxy comes from the schema via
                // schema.b(MessageEntity.class), not from the chatMessageColumnInfo argument.
                newObjectContext.b(realm, row, schema.b(MessageEntity.class), false, Collections.emptyList());
                ChatMessageRealmProxy newProxyInstance = new ChatMessageRealmProxy();
                newObjectContext.a();
                // The proxy goes into map before any link is copied, so a nested copy that reaches
                // this same message gets this proxy instead of creating a second row.
                map.put(messageEntity, newProxyInstance);
                MemberEntity companyInfo = messageEntity.getCompanyInfo();
                if (companyInfo == null) {
                    newProxyInstance.setCompanyInfo(null);
                } else {
                    MemberEntity memberEntity = (MemberEntity) map.get(companyInfo);
                    if (memberEntity != null) {
                        newProxyInstance.setCompanyInfo(memberEntity);
                    } else {
                        // Nested copies here receive the caller's z. That is true when the lookup
                        // above missed, so linked objects may still be updated by key even though
                        // this message is new.
                        newProxyInstance.setCompanyInfo(ChatRoomVisitorRealmProxy.copyOrUpdate(
                                realm,
                                (ChatRoomVisitorRealmProxy.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class),
                                companyInfo,
                                z,
                                map,
                                set
                        ));
                    }
                }
                RealmList companies = messageEntity.getCompanies();
                if (companies != null) {
                    // getCompanies returns the live list of the new row. clear() empties it before
                    // the source elements are appended in order.
                    RealmList<MemberEntity> companies2 = newProxyInstance.getCompanies();
                    companies2.clear();
                    for (int i = 0; i < companies.size(); i++) {
                        MemberEntity memberEntity2 = (MemberEntity) companies.get(i);
                        MemberEntity memberEntity3 = (MemberEntity) map.get(memberEntity2);
                        if (memberEntity3 != null) {
                            companies2.add(memberEntity3);
                        } else {
                            companies2.add(ChatRoomVisitorRealmProxy.copyOrUpdate(
                                    realm,
                                    (ChatRoomVisitorRealmProxy.ChatRoomVisitorColumnInfo) schema.b(MemberEntity.class),
                                    memberEntity2,
                                    z,
                                    map,
                                    set
                            ));
                        }
                    }
                }
                RealmStamp status = messageEntity.getStatus();
                if (status == null) {
                    newProxyInstance.setStatus(null);
                } else {
                    RealmStamp realmStamp = (RealmStamp) map.get(status);
                    if (realmStamp != null) {
                        newProxyInstance.setStatus(realmStamp);
                    } else {
                        newProxyInstance.setStatus(StampRealmProxy.copyOrUpdate(
                                realm,
                                (StampRealmProxy.StampColumnInfo) schema.b(RealmStamp.class),
                                status,
                                z,
                                map,
                                set
                        ));
                    }
                }
                RealmList tags = messageEntity.getTags();
                if (tags != null) {
                    // Same as the alreadyReads step: the new row's urlPreviews list is cleared,
                    // then refilled from the source list.
                    RealmList<LabelEntity> tags2 = newProxyInstance.getTags();
                    tags2.clear();
                    for (int i2 = 0; i2 < tags.size(); i2++) {
                        LabelEntity labelEntity = (LabelEntity) tags.get(i2);
                        LabelEntity labelEntity2 = (LabelEntity) map.get(labelEntity);
                        if (labelEntity2 != null) {
                            tags2.add(labelEntity2);
                        } else {
                            tags2.add(RealmURLPreviewProxy.copyOrUpdate(
                                    realm,
                                    (RealmURLPreviewProxy.RealmURLPreviewColumnInfo) schema.b(LabelEntity.class),
                                    labelEntity,
                                    z,
                                    map,
                                    set
                            ));
                        }
                    }
                }
                result = newProxyInstance;
            }
        }
        return result;
    }

    /**
     * Builds a plain MessageEntity from a managed one, recursing to depth i+1. Null input returns
     * null. map stores CacheData holding the lowest depth seen and the copy, so each source object
     * yields one detached instance per call.
     */
    public static MessageEntity createDetachedCopy(MessageEntity messageEntity, int i, HashMap map) {
        if (i <= Integer.MAX_VALUE && messageEntity != null) {
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(messageEntity);
            MessageEntity messageEntity2;
            if (cacheData == null) {
                messageEntity2 = new MessageEntity();
                map.put(messageEntity, new RealmObjectProxy.CacheData<>(i, messageEntity2));
            } else {
                int minDepth = cacheData.a;
                d1_2 cachedObject = cacheData.b;
                // A cached copy made at the same or a shallower depth is returned as it is. A copy
                // first made at depth 3 and reached again at depth 1 is refilled instead, with its
                // recorded depth lowered to 1.
                if (i >= minDepth) {
                    return (MessageEntity) cachedObject;
                }
                messageEntity2 = (MessageEntity) cachedObject;
                cacheData.a = i;
            }
            // The cast needs messageEntity to be a RealmObjectProxy, so only managed objects may
            // be passed in.
            Realm realm = (Realm) ((RealmObjectProxy) messageEntity).X1().e;
            messageEntity2.setId(messageEntity.getId());
            messageEntity2.setVersion(messageEntity.getVersion());
            messageEntity2.setCount(messageEntity.getCount());
            messageEntity2.setUpdatedAt(messageEntity.getUpdatedAt());
            // Copies go through cross-named pairs: getDisplayName feeds setSortKey (both "body"),
            // and further down, getLabel feeds setDisplayName (both "stampCode").
            messageEntity2.setSortKey(messageEntity.getDisplayName());
            messageEntity2.setRevision(messageEntity.getRevision());
            MemberEntity companyInfo = messageEntity.getCompanyInfo();
            int nextDepth = i + 1;
            messageEntity2.setCompanyInfo(ChatRoomVisitorRealmProxy.createDetachedCopy(companyInfo, nextDepth, map));
            int i3 = 0;
            // At depth Integer.MAX_VALUE both lists are set to null instead of copied. At any
            // other depth a new RealmList is set first, then filled element by element.
            if (i == Integer.MAX_VALUE) {
                messageEntity2.setCompanies(null);
            } else {
                RealmList companies = messageEntity.getCompanies();
                RealmList<MemberEntity> realmList = new RealmList<>();
                messageEntity2.setCompanies(realmList);
                int size = companies.size();
                for (int i2 = 0; i2 < size; i2++) {
                    realmList.add(ChatRoomVisitorRealmProxy.createDetachedCopy((MemberEntity) companies.get(i2), nextDepth, map));
                }
            }
            messageEntity2.setDisplayName(messageEntity.getLabel());
            messageEntity2.setActive(messageEntity.isActive());
            // The stamp is handed to StampRealmProxy.createDetachedCopy even when it is null, at
            // the same next depth as the sender.
            messageEntity2.setStatus(StampRealmProxy.createDetachedCopy(messageEntity.getStatus(), nextDepth, map));
            if (i == Integer.MAX_VALUE) {
                messageEntity2.setTags(null);
            } else {
                RealmList tags = messageEntity.getTags();
                RealmList<LabelEntity> realmList2 = new RealmList<>();
                messageEntity2.setTags(realmList2);
                int size2 = tags.size();
                for (; i3 < size2; i3++) {
                    realmList2.add(RealmURLPreviewProxy.createDetachedCopy((LabelEntity) tags.get(i3), nextDepth, map));
                }
            }
            return messageEntity2;
        }
        return null;
    }

    @Override
    public final String toString() {
        // When d1_2.k5 is false, the text is "Invalid object" and no column is read.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("ChatMessage = proxy[");
        sb.append("{id:");
        sb.append(getId());
        sb.append("}");
        sb.append(",");
        sb.append("{kindRaw:");
        sb.append(getVersion());
        sb.append("}");
        sb.append(",");
        sb.append("{contentTypeRaw:");
        sb.append(getCount());
        sb.append("}");
        sb.append(",");
        sb.append("{postedAt:");
        sb.append(getUpdatedAt());
        sb.append("}");
        sb.append(",");
        sb.append("{body:");
        sb.append(getDisplayName());
        sb.append("}");
        sb.append(",");
        sb.append("{statusRaw:");
        sb.append(getRevision());
        sb.append("}");
        sb.append(",");
        sb.append("{sender:");
        // Links print their schema name or "null", and lists print only their size. For example,
        // two read entries appear as {alreadyReads:RealmList<ChatRoomVisitor>[2]}.
        sb.append(getCompanyInfo() != null ? "ChatRoomVisitor" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{alreadyReads:");
        sb.append("RealmList<ChatRoomVisitor>[");
        sb.append(getCompanies().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{stampCode:");
        sb.append(getLabel() != null ? getLabel() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{showImageAnimation:");
        sb.append(isActive());
        sb.append("}");
        sb.append(",");
        sb.append("{stamp:");
        sb.append(getStatus() != null ? "Stamp" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{urlPreviews:");
        sb.append("RealmList<RealmURLPreview>[");
        sb.append(getTags().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChatMessageRealmProxy chatMessageRealmProxy = (ChatMessageRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm baseRealm2 = chatMessageRealmProxy.proxyState.e;
        String path = baseRealm.i.c;
        String path2 = baseRealm2.i.c;
        if (path == null) {
            if (path2 != null) {
                return false;
            }
        } else if (!path.equals(path2)) {
            return false;
        }
        if (baseRealm.j() != baseRealm2.j() || !baseRealm.p.getVersionID().equals(baseRealm2.p.getVersionID())) {
            return false;
        }
        String name = this.proxyState.c.getTable().p();
        String name2 = chatMessageRealmProxy.proxyState.c.getTable().p();
        if (name == null) {
            if (name2 != null) {
                return false;
            }
        } else if (!name.equals(name2)) {
            return false;
        }
        if (this.proxyState.c.getObjectKey() != chatMessageRealmProxy.proxyState.c.getObjectKey()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String path = this.proxyState.e.i.c;
        String name = this.proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        // The key's upper and lower 32 bits are combined with XOR before the int cast, so a key of
        // 5 contributes 5.
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32))));
    }
}
