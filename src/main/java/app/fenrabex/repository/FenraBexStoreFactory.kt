/*
 * Creates a new FenraBexStore on every get call, wiring in the shared Gson, LiveRealm and
 * related-employees repository; nothing is cached, so two calls with the same URL give separate
 * stores with separate state.
 */
package app.fenrabex.repository

import fenrabex.relatedemployees.RelatedEmployeesRepository
import app.keystore.StoreGetter
import app.realm.LiveRealm
import com.google.gson.Gson

class FenraBexStoreFactory(
    private val gson: Gson,
    private val realmManager: LiveRealm,
    private val fenraBexRelatedEmployeesRepository: RelatedEmployeesRepository
) : StoreGetter<String, FenraBexStore> {

    override fun get(publishedUrl: String): FenraBexStore {
        return FenraBexStore(
            realmManager = realmManager,
            gson = gson,
            publishedUrl = publishedUrl,
            repository = fenraBexRelatedEmployeesRepository
        )
    }
}
