/*
 * Keeps the latest skill-tagged people parsed from a JSON payload and streams it to readers.
 * update reads the ids of the network people, the profiles of the collaboratable people with their
 * mutual acquaintance counts, and both count fields. It then replaces the stored value. read first
 * replays the current value and then every later emission, as a Flowable that keeps only the
 * latest item under backpressure.
 */
package app.galrilia

import app.person.basic.PublicPersonBasic
import rxutil.mapValues
import app.tagging.CollaboratablePerson
import app.tagging.SkillTaggedPeople
import app.tagging.SkillTaggedPeopleRepository
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import json.getRequiredArray
import json.getRequiredInt
import json.getRequiredLong
import json.getRequiredNode
import json.getRequiredString
import net.dorviria.domain.person.PersonId
import observable.store.BehaviorStore
import option.NoneOption
import option.Option
import option.SomeOption
import enums.UserRelation

internal class NetworkPeopleSource : SkillTaggedPeopleRepository {
    /**
     * Holds NoneOption.NONE until the first update emits a SomeOption.
     */
    val peopleState =
        BehaviorStore<Option<SkillTaggedPeople>>(
            NoneOption.NONE
        )

    override fun update(jsonNode: JsonNode) {
        // Both counts come from their own fields and are stored as given, without being checked
        // against the array lengths.
        val networkPeopleCount = getRequiredInt("my_network_people_count", jsonNode)
        // For each network person, only the person_id of the nested person node is kept.
        val networkPeople =
            getRequiredArray("my_network_people", jsonNode)
                .map { node ->
                    PersonId(getRequiredLong("person_id", getRequiredNode("person", node)))
                }

        val acquainancesCount = getRequiredInt("collaboratable_people_count", jsonNode)
        val acquainances =
            getRequiredArray("collaboratable_people", jsonNode)
                .map { node ->
                    val mutualAcquaintanceCount = getRequiredInt("mutual_acquaintance_count", node)
                    // The integer person_kind becomes a UserRelation through UserRelation.of.
                    val personKind = getRequiredInt("person_kind", node)
                    val person = getRequiredNode("person", node)
                    // isLinked is always false here because the payload has no such field.
                    CollaboratablePerson(
                        PublicPersonBasic(
                            personId = PersonId(getRequiredLong("person_id", person)),
                            photoURL = getRequiredString("photo_url", person),
                            name = getRequiredString("name", person),
                            company = getRequiredString("company", person),
                            department = getRequiredString("department", person),
                            title = getRequiredString("title", person),
                            personKind = UserRelation.of(personKind),
                            isLinked = false
                        ),
                        mutualAcquaintanceCount
                    )
                }
        val people = SkillTaggedPeople(networkPeople, acquainances, networkPeopleCount, acquainancesCount)
        // Each emit replaces the previous people as a whole; nothing from earlier payloads is
        // merged in.
        peopleState.emit(SomeOption(people))
    }

    /**
     * startWithItem gives a new subscriber the current value at once, even while it is still NONE;
     * getOrNull turns that case into null, and mapValues decides what passes on to the Flowable.
     */
    override fun read(): Flowable<SkillTaggedPeople> =
        peopleState.observe()
            .startWithItem(peopleState.value)
            .mapValues { it.getOrNull() }
            .toFlowable(BackpressureStrategy.LATEST)
}
