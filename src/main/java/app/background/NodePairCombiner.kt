/*
 * Pairs a person's optional photo URI with its card-list JSON, so that both reach a single map
 * step after zipping.
 */
package app.background

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.BiFunction
import option.Option

class NodePairCombiner : BiFunction<Option<Uri>, JsonNode, Pair<Option<Uri>, JsonNode>> {
    override fun apply(photoUrl: Option<Uri>, json: JsonNode) = Pair(photoUrl, json)
}
