/*
 * Stores the PersonProfile in Realm and combines it with the display card conditions store to
 * produce MyProfile2 values. update writes the profile in a Realm transaction and then saves its
 * card list. updateStatus changes only the intent status. buildProfile reads one stored
 * PersonProfile and the card list into a MyProfile2. getStream merges change signals from the
 * Realm query and from the card store, maps each signal through DelegatingMapper, and starts with
 * buildProfile's result.
 */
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
import option.Option
import option.Options
import option.SomeOption
import enums.IntentType
import enums.Timeframe
import profile.Gender
import profile.MyProfile2
import profile.UrlLink
import app.companylist.RealmEventWriter
import ixrolia.asChangesetObservable
import io.realm.Realm
import io.realm.RealmResults
import app.realm.RealmEntityStore
import app.realm.LiveRealm
import app.usersync.DelegatingMapper
import util.requireNonNullValue
import io.reactivex.rxjava3.schedulers.Schedulers

class MyProfileLocalRepositoryImpl(
    private val realmManager: LiveRealm,
    private val displayCardConditionsRepository: DisplayCardConditionsStore,
) : MyProfileLocalRepository {

    override suspend fun update(profile: MyProfile2): Result<Unit> {
        // Both writes run on the IO dispatcher, with the Realm transaction first; an exception
        // thrown by the transaction skips the card save and leaves update as that exception
        // instead of a returned Result.
        withContext(Dispatchers.IO) {
            realmManager.executeTransaction { RealmEventWriter(profile, 1)(this, it) }
            displayCardConditionsRepository.saveConditions(profile.displayCardConditions)
        }
        return Result.success(Unit)
    }

    fun buildProfile(): MyProfile2? {
        // ProfileQueryFunction kind 0 returns the copy of the default entity, or null when there
        // is none, and a null result makes buildProfile return null.
        val profile = (realmManager.read(ProfileQueryFunction(0)) as PersonProfile?)
        if (profile != null) {
            // The card list is read here and again for displayCardConditions below, so the card
            // store is read twice for each build.
            val displayManualProfileCard = displayCardConditionsRepository.get().contains(ProfileCardType.MANUAL_PROFILE_CARD)
            // An empty companyId maps to NoneOption.
            return MyProfile2(
                name = profile.fullName,
                photoURL = profile.photoUrl,
                companyName = profile.companyName,
                department = profile.department,
                title = profile.title,
                careers = profile.careers.map { it!!.toPlain() },
                links = profile.links.map {
                    // The !! throws if the Realm list holds a null element; the same applies to
                    // the careers, records and currentJobs lists.
                    val link = it!!
                    val primary = requireNonNullValue(link.primary)
                    val secondary = requireNonNullValue(link.secondary)
                    UrlLink(primary, secondary, link.tertiary)
                },
                educationalRecords = profile.educationalRecords.map {
                    val record = it!!
                    NordaTorData(
                        id = record.id,
                        school = record.school,
                        schoolKind = SchoolKind.fromParam(record.kind),
                        faculty = record.faculty,
                        degree = record.degree,
                        dateFrom = record.dateFrom,
                        dateTo = record.dateTo
                    )
                },
                profileUrlIdentifier = profile.profileUrl,
                isProfileUrlManually = profile.isManuallyAdded,
                nameReading = profile.fullNameReading,
                companyNameReading = profile.companyNameReading,
                email = profile.email,
                companyPhoneNumber = profile.companyPhoneNumber,
                departmentNumber = profile.departmentNumber,
                directLineNumber = profile.directLineNumber,
                companyFaxNumber = profile.companyFaxNumber,
                mobilePhoneNumber = profile.mobilePhoneNumber,
                postalCode = profile.postalCode,
                address = profile.address,
                url = profile.url,
                entryStatus = EntryStatus.of(profile.entryStatus),
                jobDescription = profile.jobDescription,
                careerSummary = profile.careerSummary,
                birthday = profile.birthday,
                isPremium = profile.isPremium,
                hasActivatedEmailEver = profile.hasActivatedEmailEver,
                personId = profile.personId,
                companyId = if (profile.companyId.length == 0) NoneOption else SomeOption(CompanyId(profile.companyId)),
                personKind = profile.kindType,
                jobChangeIntentionStatus = IntentType.of(profile.statusRaw),
                jobChangeIntentionTiming = Timeframe.of(profile.level),
                gender = Gender.fromRawValue(profile.status),
                currentJobs = profile.currentJobs.map { it!!.toPlain() },
                displayCardConditions = displayCardConditionsRepository.get(),
                isUseManualProfileCardAsPrimaryCard = displayManualProfileCard,
            )
        } else {
            // getStream wraps this result with Options.ofNullable before IsDefinedFilter runs.
            return null
        }
    }

    /**
     * buildProfile runs once, synchronously, on the caller's thread when getStream is called, and
     * its result is emitted first. After that, each merged signal is mapped on the IO scheduler by
     * DelegatingMapper, whose result is cast to Option. Only SomeOption items pass IsDefinedFilter
     * before UnwrapProfileMapper extracts the profile.
     */
    override fun getStream(): Flow<MyProfile2> {
        // The first source is changes to the profiles whose personKindRaw equals UserRelation.ME's
        // raw value, subscribed on the main thread; the second is card-list emissions with repeats
        // removed. Each is turned into Unit.
        return Observable.merge(
            realmManager.asChangesetObservable(
                QueryOrMergeFunction(0) as (RealmEntityStore, Realm) -> RealmResults<PersonProfile>
            )
                .map(DiscardResultMapper).subscribeOn(AndroidSchedulers.mainThread()),
            displayCardConditionsRepository.read().distinctUntilChanged().map(DiscardListMapper)
        )
            .observeOn(Schedulers.io())
            .map { DelegatingMapper(this, 1).apply(it) as Option<*> }
            .startWithItem(Options.ofNullable(buildProfile()))
            .filter(IsDefinedFilter)
            .map(UnwrapProfileMapper)
            .asFlow()
    }

    override fun updateStatus(status: IntentType): Single<Unit> {
        // fromCallable defers the transaction until subscription, and subscribeOn runs it on the
        // IO scheduler.
        return Single.fromCallable { realmManager.executeTransaction(UpdateStatusTransaction(status)) }
            .subscribeOn(Schedulers.io())
    }
}
