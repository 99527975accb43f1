/*
 * Maps each element of a response's stamps array to a RealmStamp, keeping their order; a response
 * without a stamps field throws NullPointerException.
 */
package app.stamp.repository

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.RealmStamp

internal object StampsExtractor : Function<JsonNode, List<RealmStamp>> {
    override fun apply(t: JsonNode): List<RealmStamp> {
        return t["stamps"].map {
            RealmStamp.fromJson(it)
        }
    }
}
