// Stand-in names: f6 = minified com.google.gson (Gson), joined to the real types by typealias.
package f6

typealias j_2 = com.google.gson.Gson
typealias p_2 = com.google.gson.JsonElement
typealias q_2 = com.google.gson.JsonNull
typealias r_2 = com.google.gson.JsonObject
typealias m_2 = com.google.gson.JsonArray
typealias s_2 = com.google.gson.JsonPrimitive
typealias t_2 = com.google.gson.JsonSerializationContext
typealias u_2 = com.google.gson.JsonSerializer<Any?>
typealias n_2 = com.google.gson.JsonDeserializationContext
typealias o_2<T> = com.google.gson.JsonDeserializer<T>
