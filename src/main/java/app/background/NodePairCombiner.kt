package app.background

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import option.Option

/**
 * Joins the photo URL and the cards JSON into one pair, in that order.
 */
class NodePairCombiner : mc.b<Option<Uri>, JsonNode, Pair<Option<Uri>, JsonNode>> {
    override fun apply(photoUrl: Option<Uri>, json: JsonNode) = Pair(photoUrl, json)
}
