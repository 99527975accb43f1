/*
 * Parses skill tag summaries from a JSON payload and keeps the latest list for readers, each
 * summary being a tag with the number of people tagged with it. update replaces the whole list.
 * read emits the current list first and then each later one, as a Flowable that keeps only the
 * latest item under backpressure.
 */
package app.galrilia

import app.tagging.GalriLiaSummary
import app.tagging.GalriLiaSummaryRepository
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import json.getRequiredInt
import json.getRequiredLong
import json.getStringOr
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName
import observable.store.BehaviorStore

internal class SkillTagSummarySource : GalriLiaSummaryRepository {
    /**
     * Starts as an empty list, so a reader gets an empty list before the first update.
     */
    val summaries =
        BehaviorStore<List<GalriLiaSummary>>(emptyList())

    override fun update(jsonNode: JsonNode) {
        summaries.emit(
            jsonNode["skill_tagging_summaries"]
                .map { node ->
                    val tag = node["skill_tag"]
                    // A missing ja or en name becomes an empty string, while the tag id, group id
                    // and tagged_count are read with the required helpers.
                    GalriLiaSummary(
                        skillTag = SkillTag(
                            id = SkillTagID(getRequiredLong("id", tag)),
                            name = SkillTagName(
                                japanese = tag["name"].getStringOr("ja", ""),
                                english = tag["name"].getStringOr("en", "")
                            ),
                            groupID = SkillTagGroupID(getRequiredLong("skill_tag_group_id", tag))
                        ),
                        peopleCount = getRequiredInt("tagged_count", node)
                    )
                }
        )
    }

    override fun read(): Flowable<List<GalriLiaSummary>> = summaries.observe()
        .startWithItem(summaries.value)
        .toFlowable(BackpressureStrategy.LATEST)
}
