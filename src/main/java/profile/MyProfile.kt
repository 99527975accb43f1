/*
 * Bundles one person's own profile into a single value: identity, contact and current company
 * fields, lists of careers, current jobs, links and education records, plus job-change intent and
 * profile-card display settings. As a data class it compares by content, and changes are made by
 * creating a new instance with copy.
 */
package profile

import app.person2.ProfileCardType
import career.model.EntryStatus
import education.NordaTorData
import enums.IntentType
import enums.Timeframe
import enums.UserRelation
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import option.Option
import java.util.Date

/**
 * Only isProfileUrlManually and birthday are nullable, while companyId is wrapped in Option.
 * entryStatus is typed EntryStatus here, but Career holds a raw Int.
 */
data class MyProfile(
    val name: String,
    val photoURL: String,
    val companyName: String,
    val department: String,
    val title: String,
    val careers: List<Career>,
    val links: List<UrlLink>,
    val educationalRecords: List<NordaTorData>,
    val profileUrlIdentifier: String,
    val isProfileUrlManually: Boolean?,
    val nameReading: String,
    val companyNameReading: String,
    val email: String,
    val companyPhoneNumber: String,
    val departmentNumber: String,
    val directLineNumber: String,
    val companyFaxNumber: String,
    val mobilePhoneNumber: String,
    val postalCode: String,
    val address: String,
    val url: String,
    val entryStatus: EntryStatus,
    val jobDescription: String,
    val careerSummary: String,
    val birthday: Date?,
    val isPremium: Boolean,
    val hasActivatedEmailEver: Boolean,
    val personId: PersonId,
    val companyId: Option<CompanyId>,
    val personKind: UserRelation,
    val jobChangeIntentionStatus: IntentType,
    val jobChangeIntentionTiming: Timeframe,
    val gender: Gender,
    val currentJobs: List<Career>,
    val displayCardConditions: List<ProfileCardType>,
    val isUseManualProfileCardAsPrimaryCard: Boolean,
)
