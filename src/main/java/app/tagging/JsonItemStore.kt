package app.tagging

import com.fasterxml.jackson.databind.JsonNode
import java.util.ArrayList

interface JsonItemStore {
    fun restoreFromJson(json: JsonNode)
    /**
     * Takes and returns mutable ArrayLists of JSON nodes.
     */
    fun mergeItems(json: ArrayList<JsonNode>): ArrayList<JsonNode>
    fun isEmpty(): Boolean
}
