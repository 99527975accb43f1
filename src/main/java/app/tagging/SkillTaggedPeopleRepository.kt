/*
 * Contract pairing a JSON update with a Flowable of tagged-people snapshots.
 */
package app.tagging

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Flowable

interface SkillTaggedPeopleRepository {
    fun update(json: JsonNode): Unit

    fun read(): Flowable<SkillTaggedPeople>
}
