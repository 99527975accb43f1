/*
 * Turns one news-list response into RealmNewsItem rows tagged with the filter this mapper was
 * built with. The response must carry a "latest_read_at" date and a "news" array. Each element of
 * that array wraps its item under a nested "news" object. Items that are kept are marked read when
 * their announcement time falls before the response's latest-read time. NewsRepository builds one
 * mapper per ListFilterMode and maps each API single through it.
 */
package app.news

import app.news2.ListFilterMode
import json.getRequiredNode
import json.getRequiredString
import json.parseDateOrThrow
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.datasource.realm.entity.RealmNewsItem
import io.reactivex.rxjava3.functions.Function

class JsonToNewsItemMapper : Function<JsonNode, List<RealmNewsItem>> {
    override fun apply(response: JsonNode): List<RealmNewsItem> {
        // Parsed once per response. A bad or missing date here fails the whole mapping instead of
        // skipping single items.
        val latestReadAt: Long = getRequiredString("latest_read_at", response).parseDateOrThrow().time
        val newsArray = getRequiredNode("news", response)
        val items = ArrayList<RealmNewsItem>()
        for (node in newsArray) {
            val newsNode = node.get("news")
            // The same filter value goes on every item, so rows from the two fetches stay
            // distinguishable after merging.
            val filterValue = filter.value
            val realmNewsItem = RealmNewsItem()
            realmNewsItem.newsId = newsNode.get("id").asText()
            val newsType = newsNode.get("kind").asInt()
            // Items of an unknown kind are skipped.
            if (RealmNewsItem.NotificationType.fromCode(newsType) === RealmNewsItem.NotificationType.UNKNOWN) {
                continue
            }
            realmNewsItem.kind = newsType
            realmNewsItem.filterType = filterValue
            if (newsNode.has("subject_person_id")) {
                realmNewsItem.subjectPersonId = newsNode.get("subject_person_id").asLong()
            }
            if (newsNode.has("object_person_id")) {
                realmNewsItem.objectPersonId = newsNode.get("object_person_id").asLong()
            }
            // A missing update id is stored as an empty string. The person ids above behave
            // differently: when absent they keep the entity's default value.
            realmNewsItem.updateId = if (newsNode.has("update_id")) newsNode.get("update_id").asText() else ""
            realmNewsItem.sourceUpdateId = if (newsNode.has("source_update_id")) newsNode.get("source_update_id").asText() else ""
            // "display_items" is stored as its raw JSON text and is not parsed here.
            realmNewsItem.displayItems = newsNode.get("display_items").toString()
            realmNewsItem.createdAt = newsNode.get("created_at").asText().parseDateOrThrow().time
            realmNewsItem.updatedAt = newsNode.get("updated_at").asText().parseDateOrThrow().time
            val announcedAt: Long = newsNode.get("announced_at").asText().parseDateOrThrow().time
            realmNewsItem.announcedAt = announcedAt
            // The time must be strictly later for an item to count as read. Example:
            // latest_read_at 1000 ms and announced_at 900 ms give true, but announced_at 1000 ms
            // gives false.
            realmNewsItem.read = latestReadAt > announcedAt
            items.add(realmNewsItem)
        }
        return items
    }

    val owner: NewsRepository
    val filter: ListFilterMode

    constructor(owner: NewsRepository, filter: ListFilterMode) {
        this.owner = owner
        this.filter = filter
    }
}
