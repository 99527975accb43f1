/*
 * Holds a person profile API builder and a live Realm handle, with no behaviour of its own.
 */
package app.background

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.PersonProfileApi
import app.realm.LiveRealm

@StabilityInferred(parameters = 0)
class ApiRealmRepository(val apiProvider: ApiBuilder<PersonProfileApi>, val realmManager: LiveRealm) {

}
