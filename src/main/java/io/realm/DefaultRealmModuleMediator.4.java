/*
 * Makes an unmanaged, in-memory copy of a stored model object. It picks a copy routine from the
 * object's direct superclass, and for several model types it builds the copy right here. Most
 * types go to their proxy class's createDetachedCopy with a starting depth of 0 and the shared
 * map. The inline branches look the source up in that map, reuse or create the copy, and record it
 * before going deeper. They then copy plain fields through getter and setter pairs, and copy each
 * list element or linked object at depth 1 with the same map. That map is the one piece of state
 * passed to every nested copy made during a single call, and a class with no matching branch ends
 * in an exception from RealmProxyMediator.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;

import net.dorviria.datasource.realm.entity.RealmNewsItem;

/**
 * The class's only member overrides c from RealmProxyMediator, so each model type's copy logic is
 * reached through that one method and its long chain of class checks.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Makes an unmanaged copy of a model object, picking the proxy by the object's model class.
    // The map holds the copies made so far, so an object reached twice is copied once.
    @Override
    public final a1_2 c(a1_2 realmObject, HashMap map) {
        // Dispatch uses the direct superclass, not the object's own class. Each branch compares it
        // against a model class, so the argument must be an instance of a class that directly
        // extends one of the listed model types, or the chain falls through to the exception at
        // the end. A null argument fails right here with a NullPointerException, before the map is
        // touched.
        Class superclass = realmObject.getClass().getSuperclass();
        boolean equals = superclass.equals(grouping.Marker.class);
        // Loop counter for the list branches below. Every branch that loops also returns, so at
        // most one loop runs per call and it always starts from 0.
        int i = 0;
        if (equals) {
            // Marker is handed to its proxy at depth 0, the top of this copy. superclass.cast
            // checks at run time that the result is an instance of the model class before it is
            // returned as a1_2.
            return (a1_2) superclass.cast(MarkerRealmProxy.createDetachedCopy((grouping.Marker) realmObject, 0, map));
        }
        // ItemGroup is copied inline rather than through a proxy createDetachedCopy call.
        // EntryList, Catalog, StepList and the other list- or link-holding types further down
        // repeat the same steps with their own fields.
        if (superclass.equals(net.dorviria.datasource.realm.entity.ItemGroup.class)) {
            // Treating the source as a RealmObjectProxy elsewhere in this branch means an object
            // that only extends ItemGroup but is not such a proxy would fail with
            // ClassCastException.
            net.dorviria.datasource.realm.entity.ItemGroup source = (net.dorviria.datasource.realm.entity.ItemGroup) realmObject;
            OsObjectSchemaInfo schemaInfo = ItemGroupRealmProxy.expectedObjectSchemaInfo;
            // The map is keyed by the source object itself. A hit means this source was already
            // copied earlier with the same map, for example as an element reached through another
            // list.
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            net.dorviria.datasource.realm.entity.ItemGroup unmanagedCopy;
            // On a miss the new copy is registered with minDepth 0 before any field or list is
            // filled, so the nested copies made below with the same map can already find this
            // entry.
            if (cacheData == null) {
                unmanagedCopy = new net.dorviria.datasource.realm.entity.ItemGroup();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                // A copy made at this depth or shallower can be reused as it is.
                if (minDepth <= 0) {
                    unmanagedCopy = (net.dorviria.datasource.realm.entity.ItemGroup) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                // A cached entry whose minDepth is above 0, say 1, keeps the same copy object but
                // falls through to have its fields and list filled again. Its minDepth is lowered
                // to 0 so that a later hit at depth 0 takes the early return above.
                unmanagedCopy = (net.dorviria.datasource.realm.entity.ItemGroup) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setName(source.getName());
            // A fresh list is created and set on the copy before it is filled. The copy therefore
            // holds its own list, not the source's, and an empty source list leaves an empty list
            // on the copy.
            RealmList sourceList = source.getItems();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setItems(copyList);
            // Size is read once and elements are fetched by index. Each element is copied at depth
            // 1, one level below this object, with the same map passed on. For a group of three
            // items the loop copies indices 0, 1 and 2 and adds them in that order, so the copy
            // keeps the source ordering.
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(GroupItemRealmProxy.createDetachedCopy((grouping.GroupItem) sourceList.get(i), 1, map));
            }
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(grouping.GroupItem.class)) {
            // GroupItem, the element type of ItemGroup's list, starts at depth 0 here when it is
            // the top object, rather than the 1 used inside that list loop.
            return (a1_2) superclass.cast(GroupItemRealmProxy.createDetachedCopy((grouping.GroupItem) realmObject, 0, map));
        }
        if (superclass.equals(listing.Entry.class)) {
            return (a1_2) superclass.cast(EntryRealmProxy.createDetachedCopy((listing.Entry) realmObject, 0, map));
        }
        if (superclass.equals(listing.Notice.class)) {
            return (a1_2) superclass.cast(NoticeRealmProxy.createDetachedCopy((listing.Notice) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.EntryList.class)) {
            net.dorviria.datasource.realm.entity.EntryList source = (net.dorviria.datasource.realm.entity.EntryList) realmObject;
            OsObjectSchemaInfo schemaInfo = EntryListRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            net.dorviria.datasource.realm.entity.EntryList unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new net.dorviria.datasource.realm.entity.EntryList();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                // Same rule as in the ItemGroup branch: an entry with minDepth at or below 0
                // returns the cached copy as it is, without reading the source again.
                if (minDepth <= 0) {
                    unmanagedCopy = (net.dorviria.datasource.realm.entity.EntryList) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (net.dorviria.datasource.realm.entity.EntryList) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setKey(source.getKey());
            unmanagedCopy.setHeading(source.getHeading());
            // The entries list on the copy is a new RealmList filled element by element. An
            // EntryList with five entries ends with five copies in the same positions.
            RealmList sourceList = source.getEntries();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setEntries(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(EntryRealmProxy.createDetachedCopy((listing.Entry) sourceList.get(i), 1, map));
            }
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(listing.Element.class)) {
            return (a1_2) superclass.cast(ElementRealmProxy.createDetachedCopy((listing.Element) realmObject, 0, map));
        }
        if (superclass.equals(listing.Snapshot.class)) {
            return (a1_2) superclass.cast(SnapshotRealmProxy.createDetachedCopy((listing.Snapshot) realmObject, 0, map));
        }
        if (superclass.equals(listing.Catalog.class)) {
            listing.Catalog source = (listing.Catalog) realmObject;
            OsObjectSchemaInfo schemaInfo = CatalogRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            listing.Catalog unmanagedCopy;
            // The miss and hit handling is identical to the earlier inline branches, so any change
            // to the caching rule has to be made in each of them.
            if (cacheData == null) {
                unmanagedCopy = new listing.Catalog();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (listing.Catalog) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (listing.Catalog) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setKey(source.getKey());
            unmanagedCopy.setLabel(source.getLabel());
            unmanagedCopy.setDescription(source.getDescription());
            unmanagedCopy.setSubtitle(source.getSubtitle());
            unmanagedCopy.setNote(source.getNote());
            unmanagedCopy.setGenre(source.getGenre());
            unmanagedCopy.setComment(source.getComment());
            RealmList sourceList = source.getElements();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setElements(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(ElementRealmProxy.createDetachedCopy((listing.Element) sourceList.get(i), 1, map));
            }
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        // StepList holds an id and a list of steps. Each step is copied at depth 1, while a
        // StepList reached as the top object is itself at depth 0.
        if (superclass.equals(records.StepList.class)) {
            records.StepList source = (records.StepList) realmObject;
            OsObjectSchemaInfo schemaInfo = StepListRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.StepList unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.StepList();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.StepList) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.StepList) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setId(source.getId());
            RealmList sourceList = source.getSteps();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setSteps(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(StepRealmProxy.createDetachedCopy((records.Step) sourceList.get(i), 1, map));
            }
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        // ReferenceList copies its references list at depth 1 and then copies total. Total is
        // taken from the source after the loop rather than counted from the copied list.
        if (superclass.equals(records.ReferenceList.class)) {
            records.ReferenceList source = (records.ReferenceList) realmObject;
            OsObjectSchemaInfo schemaInfo = ReferenceListRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.ReferenceList unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.ReferenceList();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.ReferenceList) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.ReferenceList) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setId(source.getId());
            RealmList sourceList = source.getReferences();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setReferences(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(RealmReferenceRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmReference) sourceList.get(i), 1, map));
            }
            unmanagedCopy.setTotal(source.getTotal());
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(records.OptionList.class)) {
            records.OptionList source = (records.OptionList) realmObject;
            OsObjectSchemaInfo schemaInfo = OptionListRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.OptionList unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.OptionList();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.OptionList) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.OptionList) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setId(source.getId());
            RealmList sourceList = source.getOptions();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setOptions(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(OptionRealmProxy.createDetachedCopy((zalnemex.Option) sourceList.get(i), 1, map));
            }
            unmanagedCopy.setSelection(source.getSelection());
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(zalnemex.Option.class)) {
            return (a1_2) superclass.cast(OptionRealmProxy.createDetachedCopy((zalnemex.Option) realmObject, 0, map));
        }
        // DetailLink has no list. Its detail and column links are each copied through their own
        // proxy at depth 1 with the shared map, and the copy's link fields are set to whatever
        // those calls return.
        if (superclass.equals(records.DetailLink.class)) {
            records.DetailLink source = (records.DetailLink) realmObject;
            OsObjectSchemaInfo schemaInfo = DetailLinkRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.DetailLink unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.DetailLink();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.DetailLink) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.DetailLink) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setId(source.getId());
            // Detail is copied before column. Both calls share the map, so anything recorded in
            // the map by the first call is visible to the second.
            unmanagedCopy.setDetail(RealmDetailRealmProxy.createDetachedCopy(source.getDetail(), 1, map));
            unmanagedCopy.setColumn(RealmColumnRealmProxy.createDetachedCopy(source.getColumn(), 1, map));
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        // Digest has only plain fields, so after the cache step this is a straight field-by-field
        // copy with no nested calls. The map entry still stops the same source from being filled
        // twice at depth 0.
        if (superclass.equals(records.Digest.class)) {
            records.Digest source = (records.Digest) realmObject;
            OsObjectSchemaInfo schemaInfo = DigestRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.Digest unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.Digest();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.Digest) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.Digest) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setId(source.getId());
            unmanagedCopy.setTitle(source.getTitle());
            unmanagedCopy.setSummary(source.getSummary());
            unmanagedCopy.setHeadline(source.getHeadline());
            unmanagedCopy.setLink(source.getLink());
            unmanagedCopy.setSource(source.getSource());
            unmanagedCopy.setCategory(source.getCategory());
            unmanagedCopy.setStatus(source.getStatus());
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(records.Step.class)) {
            return (a1_2) superclass.cast(StepRealmProxy.createDetachedCopy((records.Step) realmObject, 0, map));
        }
        if (superclass.equals(records.Ticket.class)) {
            return (a1_2) superclass.cast(TicketRealmProxy.createDetachedCopy((records.Ticket) realmObject, 0, map));
        }
        // Topic copies eight plain fields, then its attachments list at depth 1, then position and
        // createdAt. This is the longest inline branch with a list.
        if (superclass.equals(records.Topic.class)) {
            records.Topic source = (records.Topic) realmObject;
            OsObjectSchemaInfo schemaInfo = TopicRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.Topic unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.Topic();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.Topic) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.Topic) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setSubject(source.getSubject());
            unmanagedCopy.setId(source.getId());
            unmanagedCopy.setType(source.getType());
            unmanagedCopy.setText(source.getText());
            unmanagedCopy.setBody(source.getBody());
            unmanagedCopy.setDisplayName(source.getDisplayName());
            unmanagedCopy.setUrl(source.getUrl());
            unmanagedCopy.setImageUrl(source.getImageUrl());
            RealmList sourceList = source.getAttachments();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setAttachments(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(RealmAttachmentRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmAttachment) sourceList.get(i), 1, map));
            }
            unmanagedCopy.setPosition(source.getPosition());
            unmanagedCopy.setCreatedAt(source.getCreatedAt());
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(app.model.Badge.class)) {
            return (a1_2) superclass.cast(BadgeRealmProxy.createDetachedCopy((app.model.Badge) realmObject, 0, map));
        }
        if (superclass.equals(records.Token.class)) {
            return (a1_2) superclass.cast(TokenRealmProxy.createDetachedCopy((records.Token) realmObject, 0, map));
        }
        if (superclass.equals(records.AttributeList.class)) {
            records.AttributeList source = (records.AttributeList) realmObject;
            OsObjectSchemaInfo schemaInfo = AttributeListRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.AttributeList unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.AttributeList();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.AttributeList) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.AttributeList) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setId(source.getId());
            RealmList sourceList = source.getAttributes();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setAttributes(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(AttributeRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.Attribute) sourceList.get(i), 1, map));
            }
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.Attribute.class)) {
            return (a1_2) superclass.cast(AttributeRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.Attribute) realmObject, 0, map));
        }
        // SectionHolder arranges the cache handling differently. The fields are filled inside both
        // the miss path and the stale-hit path, and a fresh hit simply reaches the single return
        // at the end. The result matches the other inline branches: a new or stale copy is filled,
        // a fresh one is returned untouched.
        if (superclass.equals(records.SectionHolder.class)) {
            records.SectionHolder source = (records.SectionHolder) realmObject;
            OsObjectSchemaInfo schemaInfo = SectionHolderRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.SectionHolder unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.SectionHolder();
                // The entry is recorded before the section is copied, so the nested section copy
                // already sees this holder in the map.
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
                p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
                unmanagedCopy.setId(source.getId());
                unmanagedCopy.setSection(SectionRealmProxy.createDetachedCopy(source.getSection(), 1, map));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                // A fresh hit leaves unmanagedCopy as the cached object and skips every source
                // read.
                if (minDepth <= 0) {
                    unmanagedCopy = (records.SectionHolder) cachedObject;
                } else {
                    unmanagedCopy = (records.SectionHolder) cachedObject;
                    // A stale entry is lowered to 0 and then refilled with the same two calls used
                    // on a miss.
                    cacheData.minDepth = 0;
                    p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
                    unmanagedCopy.setId(source.getId());
                    unmanagedCopy.setSection(SectionRealmProxy.createDetachedCopy(source.getSection(), 1, map));
                }
            }
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(records.Counter.class)) {
            return (a1_2) superclass.cast(CounterRealmProxy.createDetachedCopy((records.Counter) realmObject, 0, map));
        }
        if (superclass.equals(records.Score.class)) {
            return (a1_2) superclass.cast(ScoreRealmProxy.createDetachedCopy((records.Score) realmObject, 0, map));
        }
        if (superclass.equals(records.Row.class)) {
            return (a1_2) superclass.cast(RowRealmProxy.createDetachedCopy((records.Row) realmObject, 0, map));
        }
        if (superclass.equals(records.Flag.class)) {
            return (a1_2) superclass.cast(FlagRealmProxy.createDetachedCopy((records.Flag) realmObject, 0, map));
        }
        if (superclass.equals(records.Section.class)) {
            return (a1_2) superclass.cast(SectionRealmProxy.createDetachedCopy((records.Section) realmObject, 0, map));
        }
        // Overview has plain fields only. Once the cache step creates or reuses the copy, the nine
        // setters run in sequence and the copy is returned.
        if (superclass.equals(records.Overview.class)) {
            records.Overview source = (records.Overview) realmObject;
            OsObjectSchemaInfo schemaInfo = OverviewRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.Overview unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.Overview();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.Overview) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.Overview) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setId(source.getId());
            unmanagedCopy.setTitle(source.getTitle());
            unmanagedCopy.setLead(source.getLead());
            unmanagedCopy.setBodyText(source.getBodyText());
            unmanagedCopy.setThumbnail(source.getThumbnail());
            unmanagedCopy.setAuthor(source.getAuthor());
            unmanagedCopy.setPublisher(source.getPublisher());
            unmanagedCopy.setLocale(source.getLocale());
            unmanagedCopy.setStatus(source.getStatus());
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(records.Reaction.class)) {
            return (a1_2) superclass.cast(ReactionRealmProxy.createDetachedCopy((records.Reaction) realmObject, 0, map));
        }
        if (superclass.equals(records.Mention.class)) {
            return (a1_2) superclass.cast(MentionRealmProxy.createDetachedCopy((records.Mention) realmObject, 0, map));
        }
        if (superclass.equals(records.Note.class)) {
            // Note and Label, and several types further down, call a createDetachedCopy that takes
            // only the object and the map, with no starting depth argument.
            return (a1_2) superclass.cast(NoteRealmProxy.createDetachedCopy((records.Note) realmObject, map));
        }
        if (superclass.equals(records.Label.class)) {
            return (a1_2) superclass.cast(LabelRealmProxy.createDetachedCopy((records.Label) realmObject, map));
        }
        if (superclass.equals(records.Period.class)) {
            return (a1_2) superclass.cast(PeriodRealmProxy.createDetachedCopy((records.Period) realmObject, 0, map));
        }
        // SlotList copies its slots at depth 1 and then copies capacity. It follows the
        // ReferenceList and OptionList layout, with one scalar field after the list.
        if (superclass.equals(records.SlotList.class)) {
            records.SlotList source = (records.SlotList) realmObject;
            OsObjectSchemaInfo schemaInfo = SlotListRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.SlotList unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.SlotList();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.SlotList) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.SlotList) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setId(source.getId());
            RealmList sourceList = source.getSlots();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setSlots(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(SlotRealmProxy.createDetachedCopy((app.model.Slot) sourceList.get(i), 1, map));
            }
            unmanagedCopy.setCapacity(source.getCapacity());
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(app.model.Slot.class)) {
            return (a1_2) superclass.cast(SlotRealmProxy.createDetachedCopy((app.model.Slot) realmObject, 0, map));
        }
        if (superclass.equals(records.RowList.class)) {
            records.RowList source = (records.RowList) realmObject;
            OsObjectSchemaInfo schemaInfo = RowListRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            records.RowList unmanagedCopy;
            if (cacheData == null) {
                unmanagedCopy = new records.RowList();
                map.put(source, new RealmObjectProxy.CacheData<>(0, unmanagedCopy));
            } else {
                int minDepth = cacheData.minDepth;
                d1_2 cachedObject = cacheData.object;
                if (minDepth <= 0) {
                    unmanagedCopy = (records.RowList) cachedObject;
                    return (a1_2) superclass.cast(unmanagedCopy);
                }
                unmanagedCopy = (records.RowList) cachedObject;
                cacheData.minDepth = 0;
            }
            p0_2 realm = (p0_2) ((RealmObjectProxy) source).realmGet$proxyState().e;
            unmanagedCopy.setId(source.getId());
            RealmList sourceList = source.getRows();
            RealmList copyList = new RealmList<>();
            unmanagedCopy.setRows(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(RowRealmProxy.createDetachedCopy((records.Row) sourceList.get(i), 1, map));
            }
            return (a1_2) superclass.cast(unmanagedCopy);
        }
        if (superclass.equals(records.Link.class)) {
            // From here on, most branches are plain one-line delegations. The two-argument and
            // three-argument proxy forms are mixed according to each type, so changing a type's
            // proxy signature means changing its call here.
            return (a1_2) superclass.cast(LinkRealmProxy.createDetachedCopy((records.Link) realmObject, map));
        }
        if (superclass.equals(records.Tag.class)) {
            return (a1_2) superclass.cast(TagRealmProxy.createDetachedCopy((records.Tag) realmObject, map));
        }
        if (superclass.equals(records.Level.class)) {
            return (a1_2) superclass.cast(LevelRealmProxy.createDetachedCopy((records.Level) realmObject, map));
        }
        if (superclass.equals(records.Stage.class)) {
            return (a1_2) superclass.cast(StageRealmProxy.createDetachedCopy((records.Stage) realmObject, map));
        }
        if (superclass.equals(records.Phase.class)) {
            return (a1_2) superclass.cast(PhaseRealmProxy.createDetachedCopy((records.Phase) realmObject, 0, map));
        }
        if (superclass.equals(records.Setting.class)) {
            return (a1_2) superclass.cast(SettingRealmProxy.createDetachedCopy((records.Setting) realmObject, map));
        }
        if (superclass.equals(zalnemex.Choice.class)) {
            return (a1_2) superclass.cast(ChoiceRealmProxy.createDetachedCopy((zalnemex.Choice) realmObject, map));
        }
        if (superclass.equals(records.Revision.class)) {
            return (a1_2) superclass.cast(RevisionRealmProxy.createDetachedCopy((records.Revision) realmObject, map));
        }
        if (superclass.equals(records.Draft.class)) {
            return (a1_2) superclass.cast(DraftRealmProxy.createDetachedCopy((records.Draft) realmObject, map));
        }
        if (superclass.equals(records.Payload.class)) {
            return (a1_2) superclass.cast(PayloadRealmProxy.createDetachedCopy((records.Payload) realmObject, 0, map));
        }
        if (superclass.equals(records.Anchor.class)) {
            return (a1_2) superclass.cast(AnchorRealmProxy.createDetachedCopy((records.Anchor) realmObject, map));
        }
        if (superclass.equals(records.Chunk.class)) {
            return (a1_2) superclass.cast(ChunkRealmProxy.createDetachedCopy((records.Chunk) realmObject, 0, map));
        }
        if (superclass.equals(records.Bundle.class)) {
            return (a1_2) superclass.cast(BundleRealmProxy.createDetachedCopy((records.Bundle) realmObject, map));
        }
        if (superclass.equals(records.Batch.class)) {
            return (a1_2) superclass.cast(BatchRealmProxy.createDetachedCopy((records.Batch) realmObject, map));
        }
        if (superclass.equals(records.Fragment.class)) {
            return (a1_2) superclass.cast(FragmentRealmProxy.createDetachedCopy((records.Fragment) realmObject, 0, map));
        }
        if (superclass.equals(records.Segment.class)) {
            return (a1_2) superclass.cast(SegmentRealmProxy.createDetachedCopy((records.Segment) realmObject, map));
        }
        if (superclass.equals(records.Block.class)) {
            return (a1_2) superclass.cast(BlockRealmProxy.createDetachedCopy((records.Block) realmObject, map));
        }
        if (superclass.equals(records.Cell.class)) {
            return (a1_2) superclass.cast(CellRealmProxy.createDetachedCopy((records.Cell) realmObject, 0, map));
        }
        // The types checked from here to 580 follow the same delegation pattern. Only the argument
        // shape of each proxy call differs.
        if (superclass.equals(details.Header.class)) {
            return (a1_2) superclass.cast(HeaderRealmProxy.createDetachedCopy((details.Header) realmObject, map));
        }
        if (superclass.equals(details.Footer.class)) {
            return (a1_2) superclass.cast(FooterRealmProxy.createDetachedCopy((details.Footer) realmObject, map));
        }
        if (superclass.equals(details.Caption.class)) {
            return (a1_2) superclass.cast(CaptionRealmProxy.createDetachedCopy((details.Caption) realmObject, 0, map));
        }
        if (superclass.equals(app.model.Document.class)) {
            return (a1_2) superclass.cast(DocumentRealmProxy.createDetachedCopy((app.model.Document) realmObject, 0, map));
        }
        if (superclass.equals(details.Page.class)) {
            return (a1_2) superclass.cast(PageRealmProxy.createDetachedCopy((details.Page) realmObject, 0, map));
        }
        if (superclass.equals(details.Form.class)) {
            return (a1_2) superclass.cast(FormRealmProxy.createDetachedCopy((details.Form) realmObject, 0, map));
        }
        // Report, Metric and Result each delegate to their own proxy. Metric uses the form without
        // a depth.
        if (superclass.equals(summary.Report.class)) {
            return (a1_2) superclass.cast(ReportRealmProxy.createDetachedCopy((summary.Report) realmObject, 0, map));
        }
        if (superclass.equals(summary.Metric.class)) {
            return (a1_2) superclass.cast(MetricRealmProxy.createDetachedCopy((summary.Metric) realmObject, map));
        }
        if (superclass.equals(summary.Result.class)) {
            return (a1_2) superclass.cast(ResultRealmProxy.createDetachedCopy((summary.Result) realmObject, 0, map));
        }
        // The remaining entity types are matched by fully qualified class name. As before, only
        // the direct superclass is compared.
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmRecord.class)) {
            return (a1_2) superclass.cast(RealmRecordRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmRecord) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmReference.class)) {
            return (a1_2) superclass.cast(RealmReferenceRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmReference) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmPointer.class)) {
            return (a1_2) superclass.cast(RealmPointerRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmPointer) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmMessage.class)) {
            return (a1_2) superclass.cast(RealmMessageRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmMessage) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmReply.class)) {
            return (a1_2) superclass.cast(RealmReplyRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmReply) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmMember.class)) {
            // Unlike most branches, this call adds Integer.MAX_VALUE after the starting depth of
            // 0. Template, Group, Team and User use the same four-argument form.
            return (a1_2) superclass.cast(RealmMemberRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmMember) realmObject, 0,
                    Integer.MAX_VALUE, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmHistory.class)) {
            return (a1_2) superclass.cast(RealmHistoryRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmHistory) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmBookmark.class)) {
            return (a1_2) superclass.cast(RealmBookmarkRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmBookmark) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmInvite.class)) {
            return (a1_2) superclass.cast(RealmInviteRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmInvite) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmRequest.class)) {
            return (a1_2) superclass.cast(RealmRequestRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmRequest) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmResponse.class)) {
            return (a1_2) superclass.cast(RealmResponseRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmResponse) realmObject, map));
        }
        // RealmNewsItem is written by its imported short name. The comparison works the same as
        // for the fully qualified classes around it.
        if (superclass.equals(RealmNewsItem.class)) {
            return (a1_2) superclass.cast(RealmNewsItemRealmProxy.createDetachedCopy((RealmNewsItem) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmTemplate.class)) {
            return (a1_2) superclass.cast(RealmTemplateRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmTemplate) realmObject, 0,
                    Integer.MAX_VALUE, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmAddress.class)) {
            return (a1_2) superclass.cast(RealmAddressRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmAddress) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmLocation.class)) {
            return (a1_2) superclass.cast(RealmLocationRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmLocation) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmSchedule.class)) {
            return (a1_2) superclass.cast(RealmScheduleRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmSchedule) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmGroup.class)) {
            return (a1_2) superclass.cast(RealmGroupRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmGroup) realmObject, 0,
                    Integer.MAX_VALUE, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmImage.class)) {
            return (a1_2) superclass.cast(RealmImageRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmImage) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmMedia.class)) {
            return (a1_2) superclass.cast(RealmMediaRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmMedia) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmFile.class)) {
            return (a1_2) superclass.cast(RealmFileRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmFile) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmColumn.class)) {
            return (a1_2) superclass.cast(RealmColumnRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmColumn) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmTable.class)) {
            return (a1_2) superclass.cast(RealmTableRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmTable) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmIndex.class)) {
            return (a1_2) superclass.cast(RealmIndexRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmIndex) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmTeam.class)) {
            // Team, like Member, passes Integer.MAX_VALUE alongside depth 0 and the shared map.
            return (a1_2) superclass.cast(RealmTeamRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmTeam) realmObject, 0, Integer.MAX_VALUE,
                    map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmUser.class)) {
            return (a1_2) superclass.cast(RealmUserRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmUser) realmObject, 0, Integer.MAX_VALUE,
                    map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmFilter.class)) {
            return (a1_2) superclass.cast(RealmFilterRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmFilter) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmCursor.class)) {
            return (a1_2) superclass.cast(RealmCursorRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmCursor) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmSource.class)) {
            return (a1_2) superclass.cast(RealmSourceRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmSource) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmTarget.class)) {
            return (a1_2) superclass.cast(RealmTargetRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmTarget) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmOrigin.class)) {
            return (a1_2) superclass.cast(RealmOriginRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmOrigin) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmJournal.class)) {
            return (a1_2) superclass.cast(RealmJournalRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmJournal) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmLedger.class)) {
            return (a1_2) superclass.cast(RealmLedgerRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmLedger) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmDetail.class)) {
            return (a1_2) superclass.cast(RealmDetailRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmDetail) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmEnvelope.class)) {
            return (a1_2) superclass.cast(RealmEnvelopeRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmEnvelope) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmAttachment.class)) {
            // This is the same proxy that Topic's attachment loop calls at depth 1. Here it starts
            // at depth 0 because the attachment is the top object.
            return (a1_2) superclass.cast(RealmAttachmentRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmAttachment) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmVersion.class)) {
            return (a1_2) superclass.cast(RealmVersionRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmVersion) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmProperty.class)) {
            return (a1_2) superclass.cast(RealmPropertyRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmProperty) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmStatus.class)) {
            return (a1_2) superclass.cast(RealmStatusRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmStatus) realmObject, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmValue.class)) {
            return (a1_2) superclass.cast(RealmValueRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmValue) realmObject, map));
        }
        // RealmCategory comes from a different package than the surrounding entity types, but it
        // is dispatched the same way.
        if (superclass.equals(app.model.RealmCategory.class)) {
            return (a1_2) superclass.cast(RealmCategoryRealmProxy.createDetachedCopy((app.model.RealmCategory) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmTopic.class)) {
            return (a1_2) superclass.cast(RealmTopicRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmTopic) realmObject, 0, map));
        }
        if (superclass.equals(net.dorviria.datasource.realm.entity.RealmCard.class)) {
            return (a1_2) superclass.cast(RealmCardRealmProxy.createDetachedCopy((net.dorviria.datasource.realm.entity.RealmCard) realmObject, 0, map));
        }
        // Preference is copied through the two-argument form with no depth.
        if (superclass.equals(settings.Preference.class)) {
            return (a1_2) superclass.cast(PreferenceRealmProxy.createDetachedCopy((settings.Preference) realmObject, map));
        }
        // Configuration is the last known type, so any superclass still unmatched makes
        // getMissingProxyClassException produce the exception that is thrown. An unregistered
        // model class therefore fails with an exception instead of returning null or an uncopied
        // object.
        if (!superclass.equals(settings.Configuration.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        // The last case is reached only when the superclass equals Configuration. It copies at
        // depth 0 like the other top-level delegations.
        return (a1_2) superclass.cast(ConfigurationRealmProxy.createDetachedCopy((settings.Configuration) realmObject, 0, map));
    }
}
