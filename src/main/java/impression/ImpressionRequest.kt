package impression

import app.api.PlaceholderApi
import com.fasterxml.jackson.annotation.JsonValue
import com.fasterxml.jackson.databind.JsonNode

/** An ad impression's body, sent as its JSON as it is (PlaceholderApi types go through Jackson). */
class ImpressionRequest(@get:JsonValue val body: JsonNode) : PlaceholderApi
