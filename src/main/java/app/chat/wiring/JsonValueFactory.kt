package app.chat.wiring

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import flags.FlagBits
import jsonvalue.JsonValueCreator

class JsonValueFactory : JsonValueCreator, mc.b<Unit, Unit, Unit> {
    override fun apply(t1: Unit, t2: Unit) = Unit

    // The map is ignored; only the code decides whether the string is wrapped.
    @Throws(JsonException::class)
    override fun create(code: Int, values: LinkedHashMap<*, *>, value: String): JsonValue =
        if (!FlagBits.isSet(code)) JsonValue.NULL else JsonValue.wrap(value)
}
