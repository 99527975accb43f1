/*
 * Builds the property strings that action logs carry, and adds two shortcuts to ActionLogSink.
 * Each builder fills a map and hands it to toJson, which writes the entries as JSON members with
 * no outer braces. The extensions unwrap Option or ActionId and then call the sink's own methods.
 */
package app.actionlog

import app.feed.post.JsonNodeWrapper
import app.feed.post.RawStringValue
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId
import option.Option
import option.SomeOption

/**
 * A null tag becomes an empty string. A non-String node is written unquoted.
 */
fun articlePropsJson(articleUUID: RawStringValue, trackingTag: JsonNodeWrapper?): String {
    return toJson(
        mapOf(
            "tracking_tag" to (trackingTag?.node ?: ""),
            "article_uuid" to articleUUID.rawValue
        )
    )
}

fun articleListPropsJson(
    articleUUIDs: ArrayList<RawStringValue>,
    trackingTag: JsonNodeWrapper?
): String {
    // The list is not a String, so toJson writes it with List.toString. For uuids a and b it gives
    // "company_news_list":[{"company_news_article_identifier":"a"},
    // {"company_news_article_identifier":"b"}], and an empty list gives [].
    return toJson(
        mapOf(
            "tracking_tag" to (trackingTag?.node ?: ""),
            "company_news_list" to articleUUIDs.map { it.rawValue }.map {
                "{\"company_news_article_identifier\":\"$it\"}"
            }
        )
    )
}

fun requirementPropsJson(
    personId: PersonId,
    requirementId: FenraBexId,
    targetPersonId: PersonId?
): String {
    // mutableMapOf keeps insertion order, so the output is person_id, requirement_id and then
    // target_person_id when that is present.
    val props = mutableMapOf(
        "person_id" to personId.value.toString(),
        "requirement_id" to requirementId.value.toString()
    )
    targetPersonId?.let {
        props.put("target_person_id", it.value.toString())
    }
    return toJson(props)
}

// Joins the entries as JSON members without the surrounding braces; only String values are quoted.
fun toJson(props: Map<String, Any?>): String = props.map { entry ->
    val (k, v) = entry
    // For example, mapOf("a" to "x", "n" to 3) gives "a":"x","n":3. A null value gives "k":null,
    // and an empty map gives an empty string.
    if (v is String) {
        "\"$k\":\"$v\""
    } else {
        "\"$k\":$v"
    }
}.joinToString(",")

/**
 * The extension compiles to the same static JVM signature as the top-level toJson(Map) above, so
 * it needs a different JVM name.
 */
@JvmName("mapToJson")
fun Map<String, Any?>.toJson(): String = toJson(this)

/**
 * Any Option other than SomeOption logs nothing.
 */
fun ActionLogSink.logIfPresent(actionId: Option<ActionId>) {
    if (actionId is SomeOption<ActionId>) {
        log(actionId.value)
    }
}

fun ActionLogSink.logActionProperty(actionId: ActionId, property: String) {
    logIdProperty(actionId.value, property)
}
