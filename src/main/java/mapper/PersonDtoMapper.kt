/*
 * Builds the domain profile from the network profile DTO in one stateless pass. Values are read
 * from the nested profile object. Nullable text becomes an empty string, nullable booleans become
 * false, nullable lists become empty lists, and raw codes become enums with UNKNOWN-style
 * fallbacks. Career records from the wrapped careers list and from the direct currentJobs list
 * both go through CompanyDtoMapper, so they share its defaults.
 */
package mapper

import career.model.EntryStatus
import retrofit.model.MyProfile2
import education.NordaTorData
import education.SchoolKind
import enums.IntentType
import enums.Timeframe
import enums.UserRelation
import json.parseDate
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import option.SomeOption
import app.person2.ProfileCardType
import profile.Gender
import profile.UrlLink

/**
 * Person DTO (dto.*) → domain モデル (profile.*) 変換。
 */
object PersonDtoMapper {

    fun toPersonDetail(dto: MyProfile2): profile.MyProfile2 {
        val rawProfile = dto.profile

        // URL
        val profileUrl = rawProfile.profileUrl
        val identifier: String = profileUrl?.identifier ?: ""
        // True only when a profile URL object exists and its flag equals exactly 1; a missing
        // object or any other value, say 0 or 2, gives false.
        val manually: Boolean = profileUrl != null && profileUrl.manually == 1

        // CompanyId
        val companyIdOrNone: Option<CompanyId> = if (rawProfile.companyId != null) {
            // The company id stays optional here and is NONE when the nested object is absent,
            // unlike careers, where an absent id turns into an empty string.
            SomeOption(CompanyId(rawProfile.companyId.companyId))
        } else {
            NoneOption.NONE
        }

        // UserRelation: isMe が true なら ME、それ以外は kind から判定
        val userRelation: UserRelation =
            if (rawProfile.isMe == true) {
                // isMe wins over kind. A null isMe counts as false, and when kind is also null the
                // relation falls back to EIGHT_USER.
                UserRelation.ME
            } else {
                rawProfile.kind?.let { UserRelation.of(it) } ?: UserRelation.EIGHT_USER
            }

        val jobChangeIntention = rawProfile.jobChangeIntention
        // Status and timing come from one intention object, so when it is missing both are UNKNOWN
        // together; otherwise each raw field is passed to its enum's of.
        val intentType: IntentType =
            if (jobChangeIntention == null) IntentType.UNKNOWN else IntentType.of(jobChangeIntention.status)
        val timeframe: Timeframe =
            if (jobChangeIntention == null) Timeframe.UNKNOWN else Timeframe.of(jobChangeIntention.timing)
        val gender = rawProfile.gender?.let { Gender.fromRawValue(it) } ?: Gender.UNKNOWN

        // Careers（currentJobs）
        val currentJobs = rawProfile.currentJobs?.map { CompanyDtoMapper.toDomain(it) } ?: emptyList()

        // DisplayCardConditions
        val displayCardConditions = rawProfile.displayCardConditions?.mapNotNull { condition ->
            ProfileCardType.entries.find { it.value == condition }
        } ?: emptyList()

        // Display conditions keep only raw values equal to some ProfileCardType value, in their
        // original order; unmatched values are dropped silently rather than failing. personId is
        // wrapped with no fallback, and this mapper always sets
        // isUseManualProfileCardAsPrimaryCard to false.
        return profile.MyProfile2(
            name = rawProfile.fullName ?: "",
            photoURL = rawProfile.photoUrl ?: "",
            companyName = rawProfile.companyName ?: "",
            department = rawProfile.department ?: "",
            title = rawProfile.title ?: "",
            careers = rawProfile.careers?.map { CompanyDtoMapper.toDomain(it.career) } ?: emptyList(),
            links = rawProfile.links?.map {
                // Each link's id is turned into its string form; url and title pass through
                // unchanged.
                UrlLink(
                    id = it.link.id.toString(),
                    url = it.link.url,
                    title = it.link.title
                )
            } ?: emptyList(),
            educationalRecords = rawProfile.educationalRecords?.map {
                // School kind is resolved through fromParam, and both dates go through parseDate
                // as they do for careers.
                NordaTorData(
                    id = it.nordaTor.id.toString(),
                    school = it.nordaTor.school,
                    schoolKind = SchoolKind.fromParam(it.nordaTor.kind),
                    faculty = it.nordaTor.faculty,
                    degree = it.nordaTor.degree,
                    dateFrom = parseDate(it.nordaTor.dateFrom),
                    dateTo = parseDate(it.nordaTor.dateTo)
                )
            } ?: emptyList(),
            profileUrlIdentifier = identifier,
            isProfileUrlManually = manually,
            nameReading = rawProfile.fullNameReading ?: "",
            companyNameReading = rawProfile.companyNameReading ?: "",
            email = rawProfile.email ?: "",
            companyPhoneNumber = rawProfile.companyPhoneNumber ?: "",
            departmentNumber = rawProfile.departmentNumber ?: "",
            directLineNumber = rawProfile.directLineNumber ?: "",
            companyFaxNumber = rawProfile.companyFaxNumber ?: "",
            mobilePhoneNumber = rawProfile.mobilePhoneNumber ?: "",
            postalCode = rawProfile.postalCode ?: "",
            address = rawProfile.address ?: "",
            url = rawProfile.url ?: "",
            entryStatus = rawProfile.entryStatus?.let { EntryStatus.of(it) } ?: EntryStatus.UNKNOWN,
            jobDescription = rawProfile.jobDescription ?: "",
            careerSummary = rawProfile.careerSummary?.content ?: "",
            birthday = parseDate(rawProfile.birthday),
            isPremium = rawProfile.isPremium == true,
            hasActivatedEmailEver = rawProfile.hasActivatedEmailEver == true,
            personId = PersonId(rawProfile.personId),
            companyId = companyIdOrNone,
            personKind = userRelation,
            jobChangeIntentionStatus = intentType,
            jobChangeIntentionTiming = timeframe,
            gender = gender,
            currentJobs = currentJobs,
            displayCardConditions = displayCardConditions,
            isUseManualProfileCardAsPrimaryCard = false,
        )
    }
}
