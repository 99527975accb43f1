/*
 * Exposes a company's job entities as summary items, building each item from the live Realm
 * collection at the moment get is called. Size, indexing and change events all come from one
 * RealmPersonCollection, so an index only holds against the current size.
 */
package app.fenrabex.repository

import app.chat.members.RealmPersonCollection
import app.person.util.parseRequirementImages
import json.JsonCodec
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import fenrabex.FenraBexListItem
import fenrabex.FenraBexListItems
import net.dorviria.datasource.realm.entity.JobEntity
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import io.reactivex.rxjava3.core.Observable
import com.google.gson.Gson

class FenraBexList(
    companyId: CompanyId,
    realmManager: LiveRealm,
    private val gson: Gson
) : FenraBexListItems {

    private val collection = RealmPersonCollection(companyId = companyId, realmManager = realmManager)
    override val size get() = collection.size

    override fun get(index: Int): FenraBexListItem {
        // A missing collection or items list falls back to a blank JobEntity, so get builds an
        // item from its default fields instead of failing.
        val entity = collection.realmEntity?.items?.get(index) ?: JobEntity()

        // JobJsonMapper stores the title in category and the published URL in perks.
        return FenraBexListItem(
            id = FenraBexId(entity.id),
            title = entity.category,
            requirementImageUrls = parseRequirementImages(entity, JsonCodec(gson)),
            publishedUrl = entity.perks
        )
    }

    override fun iterator(): Iterator<FenraBexListItem> {
        return ObservableListIterator(this)
    }

    /**
     * Change events come straight from the collection that backs size and get.
     */
    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return collection.items
    }
}
