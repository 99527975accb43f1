// PluginGeneratedSerialDescriptor, UnknownFieldException and throwMissingFieldException are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package retrofit.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import if_.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwArrayMissingFieldException

/**
 * Models one person's card profile as 32 JSON fields and converts it to and from any
 * kotlinx.serialization format through the hand-written Serializer object rather than a
 * plugin-built one. The companion's serializer() hands out that object, so callers and enclosing
 * lists reach it the same way they would reach a generated serializer. Serializer's descriptor
 * fixes each field's key and index (0 to 31), and serialize, childSerializers and deserialize must
 * all follow that same order. Every element is declared required, so decoding fails unless all 32
 * keys appear, even when their values are null. Only personId is non-nullable; every other
 * property may be null.
 */
@Serializable(with = FriendCardProfile.Serializer::class)
data class FriendCardProfile(
    @SerialName("person_id")
    val personId: Long,
    @SerialName("kind")
    val kind: Int?,
    @SerialName("full_name")
    val fullName: String?,
    @SerialName("full_name_reading")
    val fullNameReading: String?,
    @SerialName("company_name")
    val companyName: String?,
    @SerialName("company_name_reading")
    val companyNameReading: String?,
    @SerialName("department")
    val department: String?,
    @SerialName("title")
    val title: String?,
    @SerialName("email")
    val email: String?,
    @SerialName("source")
    val source: Int?,
    @SerialName("company_phone_number")
    val companyPhoneNumber: String?,
    @SerialName("company_fax_number")
    val companyFaxNumber: String?,
    @SerialName("department_number")
    val departmentNumber: String?,
    @SerialName("direct_line_number")
    val directLineNumber: String?,
    @SerialName("mobile_phone_number")
    val mobilePhoneNumber: String?,
    @SerialName("postal_code")
    val postalCode: String?,
    @SerialName("address")
    val address: String?,
    @SerialName("url")
    val url: String?,
    @SerialName("entry_status")
    val entryStatus: Int?,
    @SerialName("mailto_body")
    val mailtoBody: String?,
    @SerialName("raw_mailto_body")
    val rawMailtoBody: String?,
    @SerialName("is_me")
    val isMe: Boolean?,
    @SerialName("is_career_image_opened")
    val isCareerImageOpened: Boolean?,
    @SerialName("is_feed_followed")
    val isFeedFollowed: Boolean?,
    @SerialName("is_following_me")
    val isFollowingMe: Boolean?,
    @SerialName("linked")
    val linked: Boolean?,
    @SerialName("followed")
    val followed: Boolean?,
    @SerialName("followed_person")
    val followedPerson: List<FollowedPerson>?,
    @SerialName("request_accept_type")
    val requestAcceptType: Int?,
    @SerialName("is_premium")
    val isPremium: Boolean?,
    @SerialName("photo_url")
    val photoUrl: String?,
    @SerialName("current_jobs")
    val currentJobs: List<Career>?
) {
    // Gives FriendCardProfile.serializer() the same shape as plugin-built classes, so code such as
    // ListSerializer(FriendCardProfile.serializer()) can use it the same way
    // ListSerializer(Career.serializer()) is used below.
    companion object {
        fun serializer(): KSerializer<FriendCardProfile> = Serializer
    }

    // Implements GeneratedSerializer rather than plain KSerializer so formats can also ask for
    // childSerializers(). The opt-in is needed because that interface and
    // PluginGeneratedSerialDescriptor are marked internal API.
    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<FriendCardProfile> {
        /**
         * Built once when the object is first used. The order of addElement calls assigns the
         * indices, so "person_id" is 0 and "current_jobs" is 31. The 32 passed to the constructor
         * must equal the number of addElement calls. Passing Serializer as the second argument
         * lets the descriptor look up element types through childSerializers().
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.model.FriendCardProfile", Serializer, 32).apply {
                // The false flag marks the element as not optional. This is why deserialize
                // demands every key and does not fill in defaults.
                addElement("person_id", false)
                addElement("kind", false)
                addElement("full_name", false)
                addElement("full_name_reading", false)
                addElement("company_name", false)
                addElement("company_name_reading", false)
                addElement("department", false)
                addElement("title", false)
                addElement("email", false)
                addElement("source", false)
                addElement("company_phone_number", false)
                addElement("company_fax_number", false)
                addElement("department_number", false)
                addElement("direct_line_number", false)
                addElement("mobile_phone_number", false)
                addElement("postal_code", false)
                addElement("address", false)
                addElement("url", false)
                addElement("entry_status", false)
                addElement("mailto_body", false)
                addElement("raw_mailto_body", false)
                addElement("is_me", false)
                addElement("is_career_image_opened", false)
                addElement("is_feed_followed", false)
                addElement("is_following_me", false)
                addElement("linked", false)
                addElement("followed", false)
                addElement("followed_person", false)
                addElement("request_accept_type", false)
                addElement("is_premium", false)
                addElement("photo_url", false)
                // Last element, index 31. Adding a 33rd element would go past the single Int
                // bitmask that deserialize uses to track which keys it has seen.
                addElement("current_jobs", false)
            }

        /**
         * Writes the fields strictly in descriptor index order between beginStructure and
         * endStructure. Null properties are still written, as an explicit null value, so output
         * from this method always carries all 32 keys and can be read back by deserialize.
         */
        override fun serialize(encoder: Encoder, value: FriendCardProfile) {
            val descriptor: SerialDescriptor = descriptor
            // Every element write must go through this composite encoder, and the structure must
            // be closed with endStructure on the same descriptor, or formats such as JSON leave
            // the object unterminated.
            val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
            // personId is the only non-nullable property, so it goes out as a primitive long
            // instead of through a nullable serializable element.
            compositeOutput.encodeLongElement(descriptor, 0, value.personId)
            // The nullable variant writes a null marker when kind is null and otherwise delegates
            // to Int.serializer(). Indices 2 to 30 follow the same pattern, with the element
            // serializer picked to match each property's type.
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.kind)
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.fullName)
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.fullNameReading)
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.companyName)
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.companyNameReading)
            compositeOutput.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.department)
            compositeOutput.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.title)
            compositeOutput.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.email)
            compositeOutput.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.source)
            compositeOutput.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.companyPhoneNumber)
            compositeOutput.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.companyFaxNumber)
            compositeOutput.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.departmentNumber)
            compositeOutput.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.directLineNumber)
            compositeOutput.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.mobilePhoneNumber)
            compositeOutput.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.postalCode)
            compositeOutput.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.address)
            compositeOutput.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.url)
            compositeOutput.encodeNullableSerializableElement(descriptor, 18, Int.serializer(), value.entryStatus)
            compositeOutput.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.mailtoBody)
            compositeOutput.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.rawMailtoBody)
            compositeOutput.encodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), value.isMe)
            compositeOutput.encodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), value.isCareerImageOpened)
            compositeOutput.encodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), value.isFeedFollowed)
            compositeOutput.encodeNullableSerializableElement(descriptor, 24, Boolean.serializer(), value.isFollowingMe)
            compositeOutput.encodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), value.linked)
            compositeOutput.encodeNullableSerializableElement(descriptor, 26, Boolean.serializer(), value.followed)
            // A new ListSerializer wrapper is made on each call. It encodes each FollowedPerson
            // with that class's own serializer, so a null list and an empty list come out
            // differently, as null and as an empty array.
            compositeOutput.encodeNullableSerializableElement(descriptor, 27, ListSerializer(FollowedPerson.serializer()), value.followedPerson)
            compositeOutput.encodeNullableSerializableElement(descriptor, 28, Int.serializer(), value.requestAcceptType)
            compositeOutput.encodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), value.isPremium)
            compositeOutput.encodeNullableSerializableElement(descriptor, 30, String.serializer(), value.photoUrl)
            compositeOutput.encodeNullableSerializableElement(descriptor, 31, ListSerializer(Career.serializer()), value.currentJobs)
            // Closes the structure opened above. For JSON this emits the closing brace after all
            // 32 elements.
            compositeOutput.endStructure(descriptor)
        }

        /**
         * Returns one serializer per element in descriptor index order, with .nullable on every
         * element except index 0 to match the property types. The descriptor reads element types
         * from this array, so a mismatch in order or count would make it report wrong types.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Long.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            ListSerializer(FollowedPerson.serializer()).nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            ListSerializer(Career.serializer()).nullable
        )

        /**
         * Reads elements in whatever order the input gives them, stores each in a local, and
         * builds the object only after every element has been seen at least once. It throws
         * UnknownFieldException for an index outside 0..31 and throws a missing-field exception if
         * any of the 32 keys never appeared.
         */
        override fun deserialize(decoder: Decoder): FriendCardProfile {
            @Suppress("NAME_SHADOWING")
            val descriptor = descriptor
            // All element reads use this composite decoder, and endStructure must be called on it
            // before the object is returned so that the input position moves past the whole
            // structure.
            val compositeInput: CompositeDecoder = decoder.beginStructure(descriptor)

            // Holds the index of the current element after each read, so the bitmask update after
            // the when block can use it.
            var index: Int
            // one bit per element that has been read
            var seen = 0
            // Placeholder only. If "person_id" never appears, bit 0 stays clear and the check
            // after the loop throws before this 0 can reach the constructor.
            var personId = 0L
            var kind: Int? = null
            var fullName: String? = null
            var fullNameReading: String? = null
            var companyName: String? = null
            var companyNameReading: String? = null
            var department: String? = null
            var title: String? = null
            var email: String? = null
            var source: Int? = null
            var companyPhoneNumber: String? = null
            var companyFaxNumber: String? = null
            var departmentNumber: String? = null
            var directLineNumber: String? = null
            var mobilePhoneNumber: String? = null
            var postalCode: String? = null
            var address: String? = null
            var url: String? = null
            var entryStatus: Int? = null
            var mailtoBody: String? = null
            var rawMailtoBody: String? = null
            var isMe: Boolean? = null
            var isCareerImageOpened: Boolean? = null
            var isFeedFollowed: Boolean? = null
            var isFollowingMe: Boolean? = null
            var linked: Boolean? = null
            var followed: Boolean? = null
            var followedPerson: List<FollowedPerson>? = null
            var requestAcceptType: Int? = null
            var isPremium: Boolean? = null
            var photoUrl: String? = null
            var currentJobs: List<Career>? = null

            // Keeps asking the decoder which element comes next until it reports DECODE_DONE. It
            // never assumes the input follows descriptor order.
            loop@ while (true) {
                // The decoder maps each key it reads to its descriptor index. Any index this when
                // does not handle falls to the else branch, which throws UnknownFieldException
                // with that index.
                when (compositeInput.decodeElementIndex(descriptor).also { index = it }) {
                    // The only normal way out of the loop. Missing keys are caught by the bitmask
                    // check below, not here.
                    DECODE_DONE -> break@loop
                    // Read as a primitive long. A JSON null here fails inside the decoder, because
                    // this element is not nullable.
                    0 -> personId = compositeInput.decodeLongElement(descriptor, 0)
                    // The current value is passed as the previous value. If the same key appears
                    // twice, the second read simply replaces the first, and setting the same bit
                    // again changes nothing.
                    1 -> kind = compositeInput.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), kind)
                    2 -> fullName = compositeInput.decodeNullableSerializableElement(descriptor, 2, String.serializer(), fullName)
                    3 -> fullNameReading = compositeInput.decodeNullableSerializableElement(descriptor, 3, String.serializer(), fullNameReading)
                    4 -> companyName = compositeInput.decodeNullableSerializableElement(descriptor, 4, String.serializer(), companyName)
                    5 -> companyNameReading = compositeInput.decodeNullableSerializableElement(descriptor, 5, String.serializer(), companyNameReading)
                    6 -> department = compositeInput.decodeNullableSerializableElement(descriptor, 6, String.serializer(), department)
                    7 -> title = compositeInput.decodeNullableSerializableElement(descriptor, 7, String.serializer(), title)
                    8 -> email = compositeInput.decodeNullableSerializableElement(descriptor, 8, String.serializer(), email)
                    9 -> source = compositeInput.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), source)
                    10 -> companyPhoneNumber =
                       compositeInput.decodeNullableSerializableElement(descriptor, 10, String.serializer(), companyPhoneNumber)
                    11 -> companyFaxNumber =
                       compositeInput.decodeNullableSerializableElement(descriptor, 11, String.serializer(), companyFaxNumber)
                    12 -> departmentNumber =
                       compositeInput.decodeNullableSerializableElement(descriptor, 12, String.serializer(), departmentNumber)
                    13 -> directLineNumber =
                       compositeInput.decodeNullableSerializableElement(descriptor, 13, String.serializer(), directLineNumber)
                    14 -> mobilePhoneNumber =
                       compositeInput.decodeNullableSerializableElement(descriptor, 14, String.serializer(), mobilePhoneNumber)
                    15 -> postalCode = compositeInput.decodeNullableSerializableElement(descriptor, 15, String.serializer(), postalCode)
                    16 -> address = compositeInput.decodeNullableSerializableElement(descriptor, 16, String.serializer(), address)
                    17 -> url = compositeInput.decodeNullableSerializableElement(descriptor, 17, String.serializer(), url)
                    18 -> entryStatus = compositeInput.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), entryStatus)
                    19 -> mailtoBody = compositeInput.decodeNullableSerializableElement(descriptor, 19, String.serializer(), mailtoBody)
                    20 -> rawMailtoBody = compositeInput.decodeNullableSerializableElement(descriptor, 20, String.serializer(), rawMailtoBody)
                    21 -> isMe = compositeInput.decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), isMe)
                    22 -> isCareerImageOpened =
                       compositeInput.decodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), isCareerImageOpened)
                    23 -> isFeedFollowed =
                       compositeInput.decodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), isFeedFollowed)
                    24 -> isFollowingMe =
                       compositeInput.decodeNullableSerializableElement(descriptor, 24, Boolean.serializer(), isFollowingMe)
                    25 -> linked = compositeInput.decodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), linked)
                    26 -> followed = compositeInput.decodeNullableSerializableElement(descriptor, 26, Boolean.serializer(), followed)
                    // Each list is decoded with its element class's serializer. An explicit null
                    // yields a null list, while an empty array yields an empty list.
                    27 -> followedPerson =
                       compositeInput.decodeNullableSerializableElement(descriptor, 27, ListSerializer(FollowedPerson.serializer()), followedPerson)
                    28 -> requestAcceptType =
                       compositeInput.decodeNullableSerializableElement(descriptor, 28, Int.serializer(), requestAcceptType)
                    29 -> isPremium = compositeInput.decodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), isPremium)
                    30 -> photoUrl = compositeInput.decodeNullableSerializableElement(descriptor, 30, String.serializer(), photoUrl)
                    31 -> currentJobs =
                       compositeInput.decodeNullableSerializableElement(descriptor, 31, ListSerializer(Career.serializer()), currentJobs)
                    else -> throw UnknownFieldException(index)
                }
                // Marks the element as seen. Because there are exactly 32 elements, all 32 bits of
                // the Int are used: index 31 sets the sign bit (1 shl 31 is Int.MIN_VALUE), so a
                // complete set of bits equals -1.
                seen = seen or (1 shl index)
            }
            // Called before the missing-field check, so the whole structure is consumed even when
            // the check then throws.
            compositeInput.endStructure(descriptor)
            // every one of the 32 elements is required
            if (seen != -1) {
                // Compares the seen mask with the required mask -1 and throws an exception naming
                // the missing keys. For example, if only "kind" (index 1) is absent, seen is -1
                // with bit 1 cleared, which is -3, so the check fails and reports that one key.
                throwArrayMissingFieldException(intArrayOf(seen, 0), intArrayOf(-1, 0), descriptor)
            }
            // Reached only when every bit is set, so each local, including personId, holds a value
            // that came from the input, even if that value was null.
            return FriendCardProfile(
                personId = personId,
                kind = kind,
                fullName = fullName,
                fullNameReading = fullNameReading,
                companyName = companyName,
                companyNameReading = companyNameReading,
                department = department,
                title = title,
                email = email,
                source = source,
                companyPhoneNumber = companyPhoneNumber,
                companyFaxNumber = companyFaxNumber,
                departmentNumber = departmentNumber,
                directLineNumber = directLineNumber,
                mobilePhoneNumber = mobilePhoneNumber,
                postalCode = postalCode,
                address = address,
                url = url,
                entryStatus = entryStatus,
                mailtoBody = mailtoBody,
                rawMailtoBody = rawMailtoBody,
                isMe = isMe,
                isCareerImageOpened = isCareerImageOpened,
                isFeedFollowed = isFeedFollowed,
                isFollowingMe = isFollowingMe,
                linked = linked,
                followed = followed,
                followedPerson = followedPerson,
                requestAcceptType = requestAcceptType,
                isPremium = isPremium,
                photoUrl = photoUrl,
                currentJobs = currentJobs
            )
        }
    }
}
