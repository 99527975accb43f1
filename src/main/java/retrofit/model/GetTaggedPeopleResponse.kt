/*
 * Decodes the tagged-people JSON body: a list whose entries each wrap one tagging under
 * tagged_person, pairing a tag id with a person id.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The people a tag is on (/tags/{tag_id}/tagged_people.json): one tagging per person.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.GetTaggedPeopleResponse")
data class GetTaggedPeopleResponse(
    @SerialName("tagged_people") val taggedPeople: List<TaggedPersonContainer>,
) {
    /**
     * One list entry; its only field is the nested object, so readers go through taggedPerson.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.GetTaggedPeopleResponse.TaggedPersonContainer")
    data class TaggedPersonContainer(
        @SerialName("tagged_person") val taggedPerson: TaggedPerson,
    )

    /**
     * Both ids are required and must decode as numbers, or decoding fails.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.GetTaggedPeopleResponse.TaggedPerson")
    data class TaggedPerson(
        @SerialName("tag_id") val tagId: Long,
        @SerialName("object_person_id") val objectPersonId: Long,
    )
}
