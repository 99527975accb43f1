package app.myprofile2

import app.company.mapping.toPlain
import app.person2.ProfileCardType
import education.NordaTorData
import education.SchoolKind
import career.model.EntryStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withContext
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.company.CompanyId
import option.NoneOption
import option.Options
import option.SomeOption
import enums.IntentType
import enums.Timeframe
import profile.Gender
import profile.MyProfile2
import profile.UrlLink
import app.companylist.RealmEventWriter
import realmobserve.asChangesetObservable
import app.realm.LiveRealm
import rxmapping.MemberReferenceMapper
import util.requireNonNullValue
import io.reactivex.rxjava3.schedulers.Schedulers

class MyProfileLocalRepositoryImpl(
    private val realmManager: LiveRealm,
    private val displayCardConditionsRepository: DisplayCardConditionsStore,
) : MyProfileLocalRepository {

    override suspend fun update(profile: MyProfile2): Result<Unit> {
        // Both writes run on the IO dispatcher; the Realm write finishes before the conditions are
        // saved.
        withContext(Dispatchers.IO) {
            realmManager.execute(RealmEventWriter(profile, 1))
            displayCardConditionsRepository.saveConditions(profile.displayCardConditions)
        }
        // Reached only when both writes return without throwing.
        return Result.success(Unit)
    }

    /**
     * Returns null when no default profile is stored.
     */
    fun buildProfile(): MyProfile2? {
        val profile = (realmManager.read(ProfileQueryFunction(0)) as PersonProfile?)
        if (profile != null) {
            // True only when MANUAL_PROFILE_CARD is among the stored conditions.
            val displayManualProfileCard = displayCardConditionsRepository.get().contains(ProfileCardType.MANUAL_PROFILE_CARD)
            // An empty companyId maps to NoneOption and a null isSharedLastName maps to false.
            return MyProfile2(
                manualCareerId = profile.manualCareerId,
                membershipNumber = profile.membershipNumber,
                organization = profile.organization,
                divisionName = profile.divisionName,
                division = profile.division,
                positionCode = profile.positionCode,
                headOfSection = profile.headOfSection,
                personLabel = profile.personLabel,
                managerLabel = profile.managerLabel,
                leaderCandidate = profile.leaderCandidate,
                captainCandidate = profile.captainCandidate,
                title = profile.title,
                familyName = profile.familyName,
                givenName = profile.givenName,
                organizationNameKana = profile.organizationNameKana,
                divisionNameKana = profile.divisionNameKana,
                familyNameKana = profile.familyNameKana,
                givenNameKana = profile.givenNameKana,
                entryStatus = EntryStatus.fromValue((profile.entryStatusRaw)),
                phoneNumber = profile.phoneNumber,
                phoneNumberAdditional = profile.phoneNumberAdditional,
                birthDate = profile.birthDate,
                isSharedLastName = profile.isSharedLastName ?: false,
                doSharePhoneWithMigrationRelation = profile.doSharePhoneWithMigrationRelation,
                personId = profile.personId,
                companyId = if (profile.companyId.length == 0) NoneOption else SomeOption(CompanyId(profile.companyId)),
                kindType = profile.kindType,
                personKindRaw = IntentType.fromValue(profile.statusRaw),
                timeframe = Timeframe.fromValue(profile.timeframeRaw),
                gender = Gender.fromRawValue(profile.genderRaw),
                career = profile.careers.map { it!!.toPlain() },
                urlLink = profile.urlLinks.map {
                    // A null list entry throws NullPointerException here.
                    val link = it!!
                    val primary = link.primary
                    requireNonNullValue(primary)
                    val secondary = link.secondary
                    requireNonNullValue(secondary)
                    // tertiary is passed unchecked, while primary and secondary go through
                    // requireNonNullValue first.
                    UrlLink(primary, secondary, link.tertiary)
                },
                nordaTor = profile.educationalRecords.map {
                    val record = it!!
                    NordaTorData(
                        id = record.id,
                        school = record.school,
                        kind = SchoolKind.fromParam(record.kind),
                        faculty = record.faculty,
                        degree = record.degree,
                        dateFrom = record.dateFrom,
                        dateTo = record.dateTo
                    )
                },
                internalCareer = profile.internalCareers.map { it!!.toPlain() },
                displayCardConditions = displayCardConditionsRepository.get(),
                displayManualProfileCard = displayManualProfileCard,
            )
        } else {
            return null
        }
    }

    /**
     * Any change to the user's Realm profile or to the condition list triggers a full rebuild. The
     * Realm changes are subscribed on the main thread. buildProfile runs once, when getStream is
     * called rather than on subscription, and its result is emitted first. Null builds are
     * filtered out, so nothing is emitted while no profile is stored.
     */
    override fun getStream(): Flow<MyProfile2> {
        return Observable.merge(
            realmManager.asChangesetObservable(QueryOrMergeFunction(0))
                .map(DiscardResultMapper).subscribeOn(AndroidSchedulers.mainThread()),
            displayCardConditionsRepository.read().distinctUntilChanged().map(DiscardListMapper)
        )
            .observeOn(Schedulers.io())
            .map(MemberReferenceMapper(this, 1))
            .startWithItem(Options.ofNullable(buildProfile()))
            .filter(IsDefinedFilter)
            .map(UnwrapProfileMapper)
            .asFlow()
    }

    override fun updateStatus(status: IntentType): Single<Unit> {
        // fromCallable defers the write until subscription; nothing is written if the Single is
        // never subscribed.
        return Single.fromCallable { realmManager.execute(UpdateStatusTransaction(status)) }
            .subscribeOn(Schedulers.io())
    }
}
