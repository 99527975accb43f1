/*
 * Bundles three Realm operations behind one function value, with type choosing the operation and
 * target supplying its input. Type 0 lists SyncMarker rows, type 1 inserts a feed post parsed from
 * JSON, and any other type maps a stored Section into a RalriNexTemplate.
 */
package person.header

import app.feed.parser.FeedPostMapper
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.datasource.realm.entity.SyncMarker
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import ralrinex.RalriNexTemplate
import ralrinex.RalriNexTemplateOption
import ralrinex.RalriNexTemplateQuestion
import zalnemex.Section

class RealmAction(
    val target: Any,
    val type: Int,
) : (RealmEntityStore, Realm) -> Any? {
    override
    operator fun invoke(
        store: RealmEntityStore,
        it: Realm,
    ): Any? {
        return when (type) {
            // Target must be a PersonUserStatusStore; returns every SyncMarker whose personId
            // matches, empty when none do.
            0 -> it.where(SyncMarker::class.java)
                .equalTo("personId", (target as PersonUserStatusStore).personId.value)
                .findAll()

            1 -> {
                // A missing post field throws NullPointerException at !!, and a post the mapper
                // cannot build throws IllegalStateException, both before the list is touched.
                val post = FeedPostMapper.fromJson((target as JsonNode)["post"]!!, it)
                    ?: throw IllegalStateException()
                // Newly received post goes to the head of the list
                store.findLatestEntity(it).entries.add(0, post)
                // Type 1 runs only for its write, so it returns Unit.
                Unit
            }

            else -> {
                // Target must be a RalriNexTemplateId, and no Section with that id yields null.
                // Questions and options keep their stored order and have their ids converted with
                // toLong.
                it
                    .where(Section::class.java)
                    .equalTo("id", (target as RalriNexTemplateId).id)
                    .findFirst()
                    ?.let {
                        RalriNexTemplate(
                            id = RalriNexTemplateId(it.id.toLong()),
                            name = it.name,
                            questions =
                                it.questions.mapTo(ArrayList()) { sectionQuestion ->
                                    RalriNexTemplateQuestion(
                                        id = sectionQuestion.id.toLong(),
                                        name = sectionQuestion.name,
                                        options =
                                            sectionQuestion.options.mapTo(ArrayList()) { sectionQuestionOption ->
                                                RalriNexTemplateOption(
                                                    id = sectionQuestionOption.id.toLong(),
                                                    name = sectionQuestionOption.name,
                                                )
                                            },
                                    )
                                },
                        )
                    }
            }
        }
    }
}
