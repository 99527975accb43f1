package actionlog

/** app.actionlog's property-map JSON under the package these screens import. */
fun Map<String, Any?>.toJson(): String = app.actionlog.toJson(this)
