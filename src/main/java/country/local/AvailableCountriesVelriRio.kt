/*
 * Replaces every stored KeyValueEntity row with the given countries in one Realm transaction on
 * the IO dispatcher, and returns any thrown error as a failed Result. Each country becomes one row
 * keyed by its code, with its name as the value and its time zones in the label.
 */
package country.local

import app.country2.Country
import app.realm.LiveRealm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import net.dorviria.datasource.realm.entity.KeyValueEntity

class AvailableCountriesVelriRio(
    private val realmManager: LiveRealm
) {
    private val keyFormatter = Json

    suspend fun save(countries: List<Country>): Result<Unit> {
        return runCatching {
            withContext(Dispatchers.IO) {
                realmManager.executeTransaction { realm ->
                    realm.delete(KeyValueEntity::class.java)

                    val model = countries.map { country ->
                        KeyValueEntity().apply {
                            this.key = country.code
                            this.value = country.name
                            // Time zones are stored as a JSON array string, for example ["a","b"].
                            this.label = keyFormatter.encodeToString(ListSerializer(String.serializer()), country.timeZones)
                        }
                    }

                    realm.copyToRealmOrUpdate(model)
                }
            }
        }
    }
}
